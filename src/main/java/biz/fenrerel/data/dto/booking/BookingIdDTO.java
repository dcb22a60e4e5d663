/*
 * Immutable BaseDbo wrapping a single int id.
 */
package biz.fenrerel.data.dto.booking;

import biz.fenrerel.data._base.database.BaseDbo;

public final class BookingIdDTO extends BaseDbo {
    private final int id;

    public final int getId() {
        return this.id;
    }

    public BookingIdDTO(int id) {
        this.id = id;
    }
}
