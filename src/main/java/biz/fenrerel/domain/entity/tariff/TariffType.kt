/*
 * Names the two tariff kinds, FREE and PRO, as plain enum constants.
 */
package biz.fenrerel.domain.entity.tariff

enum class TariffType {
    FREE,
    PRO
}
