/*
 * A tariff entry whose only mutable field is the Int selected.
 */
package biz.fenrerel.domain.entity.tariff

class Tariff(
    val id: Int,
    val idSku: String,
    val name: String,
    val description: String,
    var selected: Int
)
