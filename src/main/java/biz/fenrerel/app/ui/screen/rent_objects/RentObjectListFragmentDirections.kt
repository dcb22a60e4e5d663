/*
 * Builds the navigation action from the rent object list to the edit screen, carrying the chosen
 * object id. The private constructor and private data class leave the companion factory as the
 * only way to obtain this NavDirections.
 */
package biz.fenrerel.app.ui.screen.rent_objects

import android.os.Bundle
import androidx.navigation.NavDirections
import biz.fenrerel.app.R

class RentObjectListFragmentDirections private constructor() {
  private data class ActionRentObjectListFragmentToRentObjectEditFragment(
    val idRentObject: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rentObjectListFragment_to_rentObjectEditFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every access, holding the id under the key "id_rent_object".
        result.putInt("id_rent_object", this.idRentObject)
        return result
      }
  }

  public companion object {
    public fun actionRentObjectListFragmentToRentObjectEditFragment(idRentObject: Int):
        NavDirections = ActionRentObjectListFragmentToRentObjectEditFragment(idRentObject)
  }
}
