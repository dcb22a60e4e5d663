/*
 * Holds the chosen id_tariff and sku, and is_russian_pay may be null.
 */
package biz.fenrerel.data.repositories.dto

class SetTariffDTO
(
    val id_tariff: Int,
    val sku: String,
    val is_russian_pay: Boolean?
)
