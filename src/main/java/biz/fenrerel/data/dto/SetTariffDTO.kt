package biz.fenrerel.data.dto

import app.booking.DomainEntity
import biz.fenrerel.data._base.database.BaseDbo

/**
 * Only is_russian_pay is nullable, so callers may leave it null while id_tariff and sku are
 * required.
 */
class SetTariffDTO(
    val id_tariff: Int,
    val sku: String,
    val is_russian_pay: Boolean?
) : BaseDbo(), DomainEntity
