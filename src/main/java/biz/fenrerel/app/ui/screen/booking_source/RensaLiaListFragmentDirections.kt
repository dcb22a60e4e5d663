package biz.fenrerel.app.ui.screen.booking_source

import android.os.Bundle
import androidx.navigation.NavDirections
import biz.fenrerel.app.R

class RensaLiaListFragmentDirections private constructor() {
    /**
     * idObject defaults to -1, which saveRensaLia treats as a new record. It travels under
     * the "idObject" key, so the receiving screen must read that exact name.
     */
    private data class ActionRensaLiaListFragmentToRensaLiaEditFragment(
        val idObject: Int = -1
    ) : NavDirections {
        override val actionId = R.id.action_rensaLiaListFragment_to_rensaLiaEditFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("idObject", this.idObject)
                return result
            }
    }

    companion object {
        fun actionRensaLiaListFragmentToRensaLiaEditFragment(
            idObject: Int = -1
        ): NavDirections = ActionRensaLiaListFragmentToRensaLiaEditFragment(
            idObject
        )
    }
}
