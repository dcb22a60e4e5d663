package app.settings

import params.LocalParamsRepository

/** The chess cell width in dp for landscape orientation, as stored locally (20..50, see SettingsFragment). */
class GetChessCellWidthDpInLandscapeUseCase(private val repository: LocalParamsRepository) {
    fun execute(): Int = repository.readInt(KEY_CHESS_CELL_WIDTH_DP_IN_LANDSCAPE, DEFAULT_CHESS_CELL_WIDTH_DP)

    /** The chess screen reads the width as a property. */
    val value: Int get() = execute()
}
