/*
 * Holds the two navigation actions the start screen can take, to the auth screen or the chess
 * screen; neither carries arguments.
 */
package biz.fenrerel.app.ui.screen.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sibnik.com.kostyarooms.R

class StartFragmentDirections private constructor() {
    
    companion object {
        fun actionStartFragmentToAuthFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startFragment_to_authFragment)
        
        fun actionStartFragmentToChessFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startFragment_to_chessFragment)
    }
    
}
