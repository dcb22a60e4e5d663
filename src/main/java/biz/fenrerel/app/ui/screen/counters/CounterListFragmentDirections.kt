/*
 * Holds the navigation action from the counter list to the counter edit screen, and the private
 * constructor leaves only the companion factory.
 */
package biz.fenrerel.app.ui.screen.counters

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import biz.fenrerel.app.R

class CounterListFragmentDirections private constructor() {
    companion object {
        fun actionCounterListFragmentToCounterEditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_counterListFragment_to_counterEditFragment)
    }
}
