/*
 * Bundles tariffs with two nullable flags, so either flag may be unknown.
 */
package biz.fenrerel.domain.entity.tariff

class TariffList(
    val isRussianPay: Boolean?,
    val isNearRussianUser: Boolean?,
    val tariffs: List<Tariff>
)
