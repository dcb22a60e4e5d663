package biz.fenrerel.fastcalendar.core

/**
 * Pointer state of CellCalendarView: the last touch, the point the drag is measured from, the
 * scroll offset applied to the grid, and the travel since ACTION_DOWN.
 */
class ScrollTracker {
    var touchX = 0f
    var touchY = 0f
    var lastX = 0f
    var lastY = 0f
    var offsetX = 0f
    var offsetY = 0f
    var deltaX = 0f
    var deltaY = 0f
    var velocityX = 0f
    var velocityY = 0f
}
