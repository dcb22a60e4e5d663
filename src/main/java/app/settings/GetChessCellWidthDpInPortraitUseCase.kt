package app.settings

import params.LocalParamsRepository

/** The chess cell width in dp for portrait orientation, as stored locally (20..50, see SettingsFragment). */
class GetChessCellWidthDpInPortraitUseCase(private val repository: LocalParamsRepository) {
    fun execute(): Int = repository.readInt(KEY_CHESS_CELL_WIDTH_DP_IN_PORTRAIT, DEFAULT_CHESS_CELL_WIDTH_DP)

    /** The chess screen reads the width as a property. */
    val value: Int get() = execute()
}

/** Until the user picks a width: the middle of the slider's 20..50 range. */
const val DEFAULT_CHESS_CELL_WIDTH_DP = 35
