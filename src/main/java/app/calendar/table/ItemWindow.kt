/*
 * Pairs a start and end bound with a list of items.
 */
package app.calendar.table

class ItemWindow(val start : Int, val end : Int, val items: List<out Any>) {

}
