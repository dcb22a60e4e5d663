/*
 * Pairs an array of tariff types with a list of feature descriptions.
 */
package biz.fenrerel.domain.entity.tariff

class TariffsInfo(
    val tariffs: Array<TariffType>,
    val features: List<FeatureInfo>
)
