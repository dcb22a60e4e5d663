/*
 * Holds the argument-free navigation action from registration to the chess screen, used when the
 * view model fires openChess.
 */
package biz.fenrerel.app.ui.screen.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import biz.fenrerel.app.R

class RegistrationFragmentDirections private constructor() {
  companion object {
    fun actionRegistrationFragmentToChessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationFragment_to_chessFragment)
  }
}
