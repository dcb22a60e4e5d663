package biz.fenrerel.app.ui.screen._start

import biz.fenrerel.app.R
import app.navigation.a_2
import app.navigation.p_2

/**
 * Not instantiable. Each function gives one navigation action away from the start screen.
 */
class StartFragmentDirections private constructor() {
    companion object {
        fun actionStartFragmentToAuthFragment(): p_2 = a_2(R.id.action_startFragment_to_authFragment)

        fun actionStartFragmentToChessFragment(): p_2 = a_2(R.id.action_startFragment_to_chessFragment)
    }
}
