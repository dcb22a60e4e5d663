/*
 * Data for a yes/no dialog: title, message, and a callback receiving the chosen Result.
 */
package biz.fenrerel.app.ui.screen._base

class SchemeYesNoDialog(
    val title: String,
    val message: String,
    val callback: (Result) -> Unit,
) {
    enum class Result {
        YES,
        NO,
    }
}
