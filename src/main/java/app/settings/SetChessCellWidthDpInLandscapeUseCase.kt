/*
 * Writes any int under the key that GetChessCellWidthDpInLandscapeUseCase reads; no range check
 * happens here.
 */
package app.settings

import params.LocalParamsRepository

const val KEY_CHESS_CELL_WIDTH_DP_IN_LANDSCAPE = "chess_cell_width_dp_in_landscape"

class SetChessCellWidthDpInLandscapeUseCase(private val repository: LocalParamsRepository) {
    fun execute(widthDp: Int) = repository.writeInt(KEY_CHESS_CELL_WIDTH_DP_IN_LANDSCAPE, widthDp)
}
