/*
 * Supplies the navigation targets from the login screen: each factory method wraps one action ID
 * in a directions object that carries no arguments.
 */
package biz.fenrerel.app.ui.screen.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import biz.fenrerel.app.R

class AuthFragmentDirections private constructor() {

    companion object {
        fun actionAuthFragmentToRegistrationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_authFragment_to_registrationFragment)
        fun actionAuthFragmentToChessFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_authFragment_to_chessFragment)
    }
}
