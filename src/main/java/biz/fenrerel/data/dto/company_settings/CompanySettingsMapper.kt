/*
 * Copies the two booking-permission flags of CompanySettings into a CompanySettingsDTO, passed
 * positionally in constructor order.
 */
package biz.fenrerel.data.dto.company_settings

import biz.fenrerel.domain.entity.settings.CompanySettings

fun CompanySettings.toDTO(): CompanySettingsDTO {
    return CompanySettingsDTO(this.isBanChangeOthersBookings, this.isBanOpenOthersBookings)
}
