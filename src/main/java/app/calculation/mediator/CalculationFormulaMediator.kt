/*
 * Connects the formula editor's events to calculation state. Each incoming event goes through
 * toModel, which updates the fields holding the expression, loaded formula, given variables and
 * variable colors, and answers by sending events back through sendEventToListeners. Order matters:
 * RUN_CALCULATIONS reports "No found formula" until CHANGE_FORMULA_TEXT or SET_FORMULA has set an
 * expression. Name and description edits are dropped until SET_FORMULA has loaded a formula.
 * Colors chosen by SET_KEY_WORDS shape every later tokenizing.
 */
package app.calculation.mediator

import androidx.compose.ui.graphics.Color
import biz.fenrerel.domain.entity.calculations.FormulaState
import calc.expr.Calc
import calc.expr.Calculator
import r2.Result as TextResult
import spinner.ui.KeywordTokenizer
import spinner.ui.zipWords

public class CalculationFormulaMediator(
    private val calcService: Calculator,
) : EventBus {

    /**
     * These IDs name both the events handled in toModel and the events sent out;
     * CHANGE_FORMULA_TEXT is both handled and re-sent.
     */
    enum class CalculationEvent
    {CHANGE_VARIABLES_TEXT, CHANGE_FORMULA_TEXT, SET_PART_FIELDS, SET_VARIABLES, CALC_RESULT, SET_CALC_GIVEN, RUN_CALCULATIONS, SET_KEY_WORDS, SET_FORMULA, SET_FORMULA_NAME, SET_FORMULA_DESC, SAVE_FORMULA
    }

    /**
     * RUN_CALCULATIONS evaluates this expression; it stays null until CHANGE_FORMULA_TEXT or
     * SET_FORMULA sets it.
     */
    private var expressionText: Calc.Expression? = null

    /**
     * Six packed color values that SET_KEY_WORDS pairs with variable names through zipWords.
     */
    private val defaultColors = listOf(Color(0xFFFF0000).value, Color(0xFFFFFF00).value, Color(0xFFFF00FF).value, Color(0xFFC0C0C0).value, Color(0xFF00FF00).value, Color(0xFF0000FF).value)
    /**
     * Built from an empty word list, so tokenizing before SET_KEY_WORDS has no variable names to
     * work with.
     */
    private var variableColors = zipWords(listOf(), defaultColors)

    private val formulaParser = KeywordTokenizer()

    /**
     * Formula being edited; while it is null, name and description edits are ignored.
     */
    private var formulaState: FormulaState? = null
    /**
     * Passed to calcService on every RUN_CALCULATIONS; it starts empty and SET_VARIABLES replaces
     * it as a whole.
     */
    private var givenVariables = listOf<Calc.Variable>()

    override val listenersLifecycle = HashMap<Any, MutableList<EventBus.Subscriber>>()

    override fun toModel(viewMediatorEvent: EventBus.Event) {
        // Unchecked cast: an eventID from any other enum throws ClassCastException.
        when(viewMediatorEvent.eventID as CalculationEvent)
        {
            CalculationEvent.CHANGE_VARIABLES_TEXT -> {
                val textValue = viewMediatorEvent.data as String
                // The colored parts are only sent out, never stored.
                val partsWithColors = formulaParser.tokenize(textValue, variableColors)
                sendEventToListeners(CalculationEvent.SET_PART_FIELDS, partsWithColors)
            }
            CalculationEvent.CHANGE_FORMULA_TEXT -> {
                val textValue = viewMediatorEvent.data as String
                val partsWithColors = formulaParser.tokenize(textValue, variableColors)
                val expression = Calc.Expression(textValue)
                // Keeps the loaded formula and expressionText pointing at the same new expression.
                formulaState?.expression = expression
                expressionText = expression
                sendEventToListeners(CalculationEvent.SET_PART_FIELDS, partsWithColors)
                // The raw text is echoed after the colored parts.
                sendEventToListeners(CalculationEvent.CHANGE_FORMULA_TEXT, textValue)
            }
            CalculationEvent.SET_KEY_WORDS -> {
                val textValue = viewMediatorEvent.data as List<Calc.Variable>
                val keyWords = textValue.map{it.name}
                // The color mapping is rebuilt from the names each time and replaces the earlier
                // one.
                val partsWithColors = zipWords(keyWords, defaultColors)
                variableColors = partsWithColors
                // Listeners get one variable per line, each rendered with its toString.
                sendEventToListeners(CalculationEvent.CHANGE_VARIABLES_TEXT, textValue.joinToString("\n"){it.toString()})
            }
            CalculationEvent.SET_FORMULA -> {
                formulaState = viewMediatorEvent.data as FormulaState
                if (formulaState == null)
                    return

                // The loaded formula's expression replaces any expression typed before.
                expressionText = formulaState!!.expression

                // Formula text, then name, then description are sent to listeners in that order.
                sendEventToListeners(CalculationEvent.CHANGE_FORMULA_TEXT, formulaState!!.expression.value)
                sendEventToListeners(CalculationEvent.SET_FORMULA_NAME, TextResult(formulaState!!.name))
                sendEventToListeners(CalculationEvent.SET_FORMULA_DESC, TextResult(formulaState!!.description))
            }
            CalculationEvent.SET_VARIABLES -> {
                givenVariables = viewMediatorEvent.data as List<Calc.Variable>
                // Each variable becomes a line of name=value; a variable named x whose value
                // prints as 2 gives "x=2".
                sendEventToListeners(CalculationEvent.SET_CALC_GIVEN, TextResult(givenVariables.joinToString("\n"){it.name + "=" + it.value.toString()}))
            }
            CalculationEvent.RUN_CALCULATIONS -> {
                // Copying the field to a local lets the null check smart-cast it.
                val expression = expressionText
                if (expression == null) {
                    sendEventToListeners(CalculationEvent.CALC_RESULT, TextResult("No found formula", isError = true))
                    return
                }
                // A null result is reported as "Calculation error".
                val res = calcService.calculate(expression.value, givenVariables)
                if (res != null)
                // The result is shown as a Double, so a result of 5 prints as "5.0".
                sendEventToListeners(CalculationEvent.CALC_RESULT, TextResult(res.toDouble().toString()))
                else
                    sendEventToListeners(CalculationEvent.CALC_RESULT, TextResult("Calculation error", isError = true))
            }
            CalculationEvent.SET_PART_FIELDS -> TODO()
            CalculationEvent.CALC_RESULT -> TODO()
            CalculationEvent.SET_FORMULA_NAME -> {
                if (formulaState == null)
                return

            // The new name is stored but not sent back to listeners.
            formulaState!!.name = viewMediatorEvent.data as String
                }
            CalculationEvent.SET_FORMULA_DESC -> {
                if (formulaState == null)
                    return
                formulaState!!.description = viewMediatorEvent.data as String
            }
            CalculationEvent.SET_CALC_GIVEN -> TODO()

            else -> {}
        }
    }

    /**
     * Required by EventBus; none of this class's own code reads it.
     */
    override val listeners = ArrayList<EventBus.Subscriber>()

    /**
     * Required by EventBus; none of this class's own code reads it.
     */
    override val valuesState = HashMap<Enum<*>, Any>()
}
