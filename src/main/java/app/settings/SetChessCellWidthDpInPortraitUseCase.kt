/*
 * Writes any int under the key that GetChessCellWidthDpInPortraitUseCase reads; no range check
 * happens here.
 */
package app.settings

import params.LocalParamsRepository

const val KEY_CHESS_CELL_WIDTH_DP_IN_PORTRAIT = "chess_cell_width_dp_in_portrait"

class SetChessCellWidthDpInPortraitUseCase(private val repository: LocalParamsRepository) {
    fun execute(widthDp: Int) = repository.writeInt(KEY_CHESS_CELL_WIDTH_DP_IN_PORTRAIT, widthDp)
}
