/*
 * Builds argument-free navigation actions from the start screen to the auth and chess
 * destinations; the private constructor leaves only the companion functions.
 */
package biz.fenrerel.app.ui.screen._start

import biz.fenrerel.app.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class StartFragmentDirections private constructor() {
    companion object {
        fun actionStartFragmentToAuthFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startFragment_to_authFragment)

        fun actionStartFragmentToChessFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startFragment_to_chessFragment)
    }
}
