/*
 * Gives the navigation action that opens the client edit screen from the clients list; the action
 * passes no arguments.
 */
package biz.fenrerel.app.ui.screen.clients

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import biz.fenrerel.app.R

class ClientsListFragmentDirections private constructor() {
    
    companion object {
        fun actionClientsListFragmentToClientEditFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_clientsListFragment_to_clientEditFragment)
    }
    
}
