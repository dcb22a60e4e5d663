package biz.fenrerel.domain.entity.settings

import app.booking.DomainEntity

/**
 * Company-wide bans: whether users may change, and may open, bookings made by others.
 */
class CompanySettings(
    val isBanChangeOthersBookings: Boolean,
    val isBanOpenOthersBookings: Boolean
) : DomainEntity
