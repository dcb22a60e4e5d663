/*
 * Builds the argument-free navigation action that leads from the formula list to the price
 * calculation screen.
 */
package biz.fenrerel.app.ui.screen.calculation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FormulasListFragmentDirections private constructor() {
    companion object {
        fun actionFormulasListFragmentToPriceCalculationFragment(): NavDirections {
            return ActionOnlyNavDirections(2131361938)
        }
    }
}
