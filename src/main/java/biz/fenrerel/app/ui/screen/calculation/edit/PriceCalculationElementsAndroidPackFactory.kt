/*
 * Builds the element registry for the price-calculation edit screen by adding four text elements
 * to a new pack in display order, all tied to one CalculationFormulaMediator. The name and
 * description box and the variables box come first. The formula box follows; each edit in it sends
 * the new text and then a RUN_CALCULATIONS event into the mediator. The result box comes last. The
 * same mediator is then set on the pack, so the elements and any reader of the returned registry
 * work against one shared state.
 */
package biz.fenrerel.app.ui.screen.calculation.edit

import android.content.Context

import androidx.annotation.StringRes

import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen.booking.AbstractElementsPackFactory

import calc.expr.Calculator
import app.res2.ElementRegistry
import app.element.ElementType.CALCULATION_FORMULA_TEXT
import app.element.ElementType.KEYWORDS_FORMULA_TEXT
import calculation.CalculationFormulaTextBox
import app.calculation.mediator.CalculationFormulaMediator
import app.calculation.mediator.CalculationFormulaMediator.CalculationEvent.CALC_RESULT
import app.calculation.mediator.CalculationFormulaMediator.CalculationEvent.CHANGE_FORMULA_TEXT
import app.calculation.mediator.CalculationFormulaMediator.CalculationEvent.CHANGE_VARIABLES_TEXT
import app.calculation.mediator.CalculationFormulaMediator.CalculationEvent.RUN_CALCULATIONS
import app.calculation.mediator.CalculationFormulaMediator.CalculationEvent.SET_CALC_GIVEN
import app.calculation.mediator.CalculationFormulaMediator.CalculationEvent.SET_FORMULA_DESC
import app.calculation.mediator.CalculationFormulaMediator.CalculationEvent.SET_FORMULA_NAME
import app.calculation.mediator.EventBus
import app.calculation.mediator.EventBus.Event
import app.strings.StringResourcesProvider
import r2.MultiTextBox

class PriceCalculationElementsAndroidPackFactory(val context: Context) :
        AbstractElementsPackFactory {
    /**
     * This is created once per factory instance, so every pack returned by invoke shares this
     * mediator and its calculator.
     */
    private val calculationFormulaMediator = CalculationFormulaMediator(Calculator())
    override fun invoke(baseMediator: EventBus): ElementRegistry {

        val pack = AndroidConsistPack(false)

        // A single box carries both SET_FORMULA_NAME and SET_FORMULA_DESC, so name and description
        // go through one element to the shared mediator.
        pack.add(MultiTextBox(
                StringResourcesProvider.getStringByName("Name"),
                CALCULATION_FORMULA_TEXT,
                SET_FORMULA_NAME,
                null,
                SET_FORMULA_DESC,
                StringResourcesProvider.getStringByName("Description"),
                calculationFormulaMediator
        ))

        // The variables box gets a positional false in the same slot the formula box fills with
        // enabled = true. Its callback sends only CHANGE_VARIABLES_TEXT and requests no
        // RUN_CALCULATIONS itself.
        pack.add(CalculationFormulaTextBox(
                StringResourcesProvider.getStringByName("Variables"),
                null,
                KEYWORDS_FORMULA_TEXT,
                CHANGE_VARIABLES_TEXT,
                false,
                onValueChange = {calculationFormulaMediator.toModel(Event(CHANGE_VARIABLES_TEXT, it))},
                calculationFormulaMediator = calculationFormulaMediator
        ))

        // The formula text reaches the model before RUN_CALCULATIONS, so the run sees the current
        // expression. Only this box is editable.
        pack.add(CalculationFormulaTextBox(
                StringResourcesProvider.getStringByName("\u0421alculation_formula"),
                StringResourcesProvider.getStringByName("Expression"),
                CALCULATION_FORMULA_TEXT,
                CHANGE_FORMULA_TEXT,
                enabled = true,
                onValueChange = {
                    calculationFormulaMediator.toModel(Event(CHANGE_FORMULA_TEXT, it))
                    calculationFormulaMediator.toModel(Event(CHANGE_FORMULA_TEXT, it))
                    calculationFormulaMediator.toModel(Event(RUN_CALCULATIONS, it))
                },
                calculationFormulaMediator = calculationFormulaMediator
        ))

        // The result box is tied to SET_CALC_GIVEN and CALC_RESULT, with its label, result
        // placeholder and list of available functions taken from string resources, and a trailing
        // false.
        pack.add(MultiTextBox(
                StringResourcesProvider.get(R.string.format__format),
                CALCULATION_FORMULA_TEXT,
                SET_CALC_GIVEN,
                StringResourcesProvider.get(R.string.format__result_placeholder),
                CALC_RESULT,
                StringResourcesProvider.get(R.string.format__available_functions),
                calculationFormulaMediator,
                false
        ))

        // With this set, code holding the registry reaches the same mediator the four elements
        // write to.
        pack.mediator = calculationFormulaMediator
        return pack
    }

    /**
     * This resolves a resource id through the constructor's context, while the labels above come
     * from StringResourcesProvider instead.
     */
    private fun getString(@StringRes id: Int) = context.getString(id)

}
