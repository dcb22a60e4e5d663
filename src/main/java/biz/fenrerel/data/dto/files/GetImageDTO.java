/*
 * Immutable BaseDbo carrying two int identifiers, id and id_photo_doc.
 */
package biz.fenrerel.data.dto.files;

import biz.fenrerel.data._base.database.BaseDbo;

public final class GetImageDTO extends BaseDbo {
    private final int id;

    private final int id_photo_doc;

    public final int getId() {
        return this.id;
    }

    public final int getId_photo_doc() {
        return this.id_photo_doc;
    }

    /**
     * Takes id_photo_doc first and id second; both are ints, so swapped arguments compile without
     * error.
     */
    public GetImageDTO(final int id_photo_doc, final int id) {
        this.id_photo_doc = id_photo_doc;
        this.id = id;
    }
}
