/*
 * One tariff comparison row: a feature name with its free and pro values as text.
 */
package biz.fenrerel.app.ui.screen.subscribes

data class TariffsRow(
    val name: String,
    val freeValue: String,
    val proValue: String
)
