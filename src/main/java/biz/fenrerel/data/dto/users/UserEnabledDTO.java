/*
 * Immutable BaseDbo pairing an int id with a boolean enabled flag.
 */
package biz.fenrerel.data.dto.users;

import biz.fenrerel.data._base.database.BaseDbo;

public final class UserEnabledDTO extends BaseDbo {
    private final boolean enabled;

    private final int id;

    /**
     * The accessor is named getEnabled, not isEnabled, so callers must use that name.
     */
    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getId() {
        return this.id;
    }

    public UserEnabledDTO(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }
}
