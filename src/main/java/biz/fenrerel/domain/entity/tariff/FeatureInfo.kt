/*
 * Groups one named feature with a list of values per tariff type.
 */
package biz.fenrerel.domain.entity.tariff

class FeatureInfo(
    val name: String,
    val featuresValues: List<FeatureValue>
)
