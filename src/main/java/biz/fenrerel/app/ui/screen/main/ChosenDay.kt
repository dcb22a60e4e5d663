package biz.fenrerel.app.ui.screen.main

import calendar.cells.MultiEventCell

/**
 * Информация о выбранной ячейке с бронированиями.
 */
class ChosenDay(
    val cell: MultiEventCell,
    val day: Int,
    val idRentObject: Int
)
