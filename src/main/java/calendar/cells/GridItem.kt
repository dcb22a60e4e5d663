package calendar.cells

/**
 * Anything the chess grid can hand out for a position: cells and day headers.
 */
interface GridItem
