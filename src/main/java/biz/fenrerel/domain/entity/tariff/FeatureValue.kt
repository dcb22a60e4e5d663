/*
 * Holds a single feature's value, as a string, for one tariff type.
 */
package biz.fenrerel.domain.entity.tariff

class FeatureValue(
    val tariffType: TariffType,
    val valueFeature: String
)
