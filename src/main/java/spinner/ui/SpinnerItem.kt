/*
 * Holds a caption to display plus an arbitrary, possibly null payload.
 */
package spinner.ui

class SpinnerItem(val caption: String, val data: Any?)
