/*
 * Builds the navigation directions that leave the chess screen. Each companion factory returns a
 * NavDirections holding a resource action id; only the edit-booking route also carries three
 * integer arguments. The constructor is private, so only the companion factories are ever used.
 */
package biz.fenrerel.app.ui.screen.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import biz.fenrerel.app.R

class ChessFragmentDirections private constructor() {
  companion object {
    /**
     * Every argument defaults to -1, so a call with no arguments builds a route whose bundle holds
     * -1 under all three keys. Values passed here reach the destination unchanged.
     */
    fun actionChessFragmentToBookingEditFragment(
      idBooking: Int = -1,
      idRentObject: Int = -1,
      day: Int = -1
    ): NavDirections = ActionChessFragmentToBookingEditFragment(idBooking, idRentObject, day)

    /**
     * This and each factory below take no arguments and wrap only an action id, so their
     * destinations receive no arguments from this class.
     */
    fun actionChessFragmentToBookingFastEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_bookingFastEditFragment)

    fun actionChessFragmentToBookingReportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_bookingReportFragment)

    fun actionChessFragmentToRensaLiaListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_booking_source_list_fragment)

    fun actionChessFragmentToBookingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_BookingsFragment)

    fun actionChessFragmentToClientEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_clientEditFragment)

    fun actionChessFragmentToClientsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_clients_list)

    fun actionChessFragmentToCounterListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_counter_list)

    fun actionChessFragmentToFormulasListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_formulas_list)

    fun actionChessFragmentToRentObjectListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_rent_object_list)

    fun actionChessFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_SettingsFragment)

    fun actionChessFragmentToUserProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_UserProfileFragment)

    fun actionChessFragmentToUsersListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChessFragment_to_users_list_fragment)
  }

  /**
   * As a data class, two instances holding the same three values compare equal.
   */
  private data class ActionChessFragmentToBookingEditFragment(
    val idBooking: Int = -1,
    val idRentObject: Int = -1,
    val day: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_ChessFragment_to_bookingEditFragment

    /**
     * A new Bundle is built on every read, so editing a returned bundle does not change this
     * object. The keys id_booking, id_rent_object and day are the names the destination must read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id_booking", this.idBooking)
        result.putInt("id_rent_object", this.idRentObject)
        result.putInt("day", this.day)
        return result
      }
  }
}
