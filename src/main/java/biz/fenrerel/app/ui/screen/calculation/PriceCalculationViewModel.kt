/*
 * Loads the list of formulas, then loads one chosen formula, converts it and hands it to the
 * element registry's mediator as a series of events, and later saves it back. Two private fields
 * carry state between calls. `setFormula` must run before `loadFormula`, and `loadFormula` must
 * finish before `saveFormula` has anything to save.
 */
package biz.fenrerel.app.ui.screen.calculation

import android.app.Application
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.calculations.Formula
import biz.fenrerel.domain.entity.calculations.FormulaState
import calc.expr.Calc as Expression
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.livedata.LiveDataWrapper
import app.livedata.MutableValueSource
import app.calculation.mediator.CalculationFormulaMediator
import app.calculation.mediator.EventBus
import app.res2.ElementRegistry
import app.usecase.CalculateFormula
import app.usecase.FetchFormulas
import app.usecase.GetFormulaByLevel
import app.usecase.SaveFormula

class PriceCalculationViewModel(application: Application) : BaseFragmentViewModel(application) {
    /**
     * Starts as an empty list, so observers see no formulas until `loadData` delivers its result.
     */
    private val _formulasListLiveData = MutableValueSource<List<Formula>>(listOf())
    val formulasListLiveData: LiveDataWrapper<List<Formula>> = _formulasListLiveData
    /**
     * Despite the name, this is a plain nullable Int that nothing observes. While it is null,
     * `loadFormula` does nothing.
     */
    private var _selectedFormulaIdLiveData: Int? = null
    /**
     * Set only in `loadFormula`'s finish callback and read by `saveFormula`. It stays null until a
     * load completes, so saving before then does nothing.
     */
    private var state: FormulaState? = null

    @Inject
    lateinit var consistPack: ElementRegistry

    @Inject
    lateinit var getFormulasListUseCase: FetchFormulas

    @Inject
    lateinit var getFormulaByIdUseCase: GetFormulaByLevel

    @Inject
    lateinit var addFormula: CalculateFormula

    @Inject
    lateinit var updateFormula: SaveFormula

    init {
        // Fills the lateinit fields below at construction, so every method can use them.
        domainComponent.inject(this)
    }

    fun loadData() {
        // Each call replaces the whole list with the fetched result.
        runProcess({
            getFormulasListUseCase.execute()
        }, processFinish = { data, _ ->
            _formulasListLiveData.set(data)
        })
    }

    fun loadFormula() {
        _selectedFormulaIdLiveData?.let { formulaId ->
            runProcess(
                { getFormulaByIdUseCase.execute(formulaId) },
                processFinish = { data, _ ->
                    withContext(Dispatchers.Main) {
                        PriceCalculationViewModelKt.toCalculationFormula(data)
                            .let {
                                // Stored before any event is sent, so `saveFormula` works on the
                                // formula that was just converted.
                                state = it
                                // The formula's own variables go out first as key words, then the
                                // formula, then the value list.
                                consistPack.mediator.toModel(
                                    EventBus.Event(
                                        CalculationFormulaMediator.CalculationEvent.SET_KEY_WORDS,
                                        it.variables
                                    )
                                )
                                // The same converted object is sent here and kept in `state`, so
                                // changes made to it through the mediator are what gets saved.
                                consistPack.mediator.toModel(
                                    EventBus.Event(
                                        CalculationFormulaMediator.CalculationEvent.SET_FORMULA,
                                        it
                                    )
                                )
                                // Preset variable values
                                consistPack.mediator.toModel(
                                    EventBus.Event(
                                        CalculationFormulaMediator.CalculationEvent.SET_VARIABLES,
                                        listOf(
                                            Expression.Variable("days", "", 10.0),
                                            Expression.Variable("cost", "", 200.0),
                                            Expression.Variable("guests", "", 2.0),
                                            Expression.Variable("breakfast", "", 1.0),
                                            Expression.Variable("lunch", "", 0.0),
                                            Expression.Variable("dinner", "", 1.0),
                                        )
                                    )
                                )
                            }
                    }
                }
            )
        }
    }

    fun saveFormula() {
        state?.let { formula ->
            // Existing formulas (positive id) are updated, new ones are added
            runProcess({
                // The id decides the use case. For example, id 5 goes to `updateFormula`, while id
                // 0 or any negative id goes to `addFormula`.
                if (formula.id > 0) {
                    updateFormula.execute(PriceCalculationViewModelKt.toEntity(formula))
                } else {
                    addFormula.execute(PriceCalculationViewModelKt.toEntity(formula))
                }
            })
        }
    }

    fun setFormula(id: Int) {
        // Only records the id. No loading happens until `loadFormula` is called.
        this._selectedFormulaIdLiveData = id
    }
}
