package calendar.view

/** The way the chess grid last moved. */
enum class ScrollDirection { LEFT, RIGHT }
