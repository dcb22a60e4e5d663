/*
 * Immutable BaseDbo carrying two company-level boolean flags, one for changing and one for opening
 * others' bookings. It also implements DomainEntity, so it can be passed wherever that type is
 * expected.
 */
package biz.fenrerel.data.dto.company_settings;

import app.booking.DomainEntity;

import biz.fenrerel.data._base.database.BaseDbo;

public final class CompanySettingsDTO extends BaseDbo implements DomainEntity {

    private final boolean isBanChangeOthersBookings;

    private final boolean isBanOpenOthersBookings;

    public final boolean isBanChangeOthersBookings() {
        return this.isBanChangeOthersBookings;
    }

    public final boolean isBanOpenOthersBookings() {
        return this.isBanOpenOthersBookings;
    }

    /**
     * Both parameters are booleans, so swapping their order compiles without error and inverts the
     * two permissions.
     */
    public CompanySettingsDTO(boolean isBanChangeOthersBookings, boolean isBanOpenOthersBookings) {
        this.isBanChangeOthersBookings = isBanChangeOthersBookings;
        this.isBanOpenOthersBookings = isBanOpenOthersBookings;
    }
}
