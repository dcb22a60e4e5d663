package biz.fenrerel.app.ui.screen.calculation

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter
import biz.fenrerel.app.ui.screen._base.BaseListFragment
import biz.fenrerel.domain.entity.calculations.Formula
import app.viewmodel.ViewModelFactory

// the constructor argument is a string resource id
class FormulasListFragment : BaseListFragment<Formula>(2132017638) {

    private lateinit var viewModel: PriceCalculationViewModel
    override fun isOptionBar(): Boolean = false

    override fun initialize() {
        // The view model is scoped to the activity, so it outlives this fragment and the choice
        // made by setFormula stays available after navigating.
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory { PriceCalculationViewModel(requireActivity().application) }).get(PriceCalculationViewModel::class.java)
        viewModel.mainEventsDispatcher = mainEventsDispatcher
    }

    override fun createViewHolderFactory(): ListItemAdapter = FormulaHVH()

    override fun getDataList() = viewModel.loadData()

    override fun addObserverToUpdateData() {
        viewModel.formulasListLiveData.observe {
            updateData(it)
        }
    }

    override fun getNewNavDirection(): NavDirections {
        // -1 stands in for a formula id to start a new formula. Both directions use the same
        // action.
        viewModel.setFormula(-1)
        return FormulasListFragmentDirections.actionFormulasListFragmentToPriceCalculationFragment()
    }

    override fun getEditNavDirection(idFormula: Int): NavDirections {
        // BaseListFragment passes the tapped formula's id.
        viewModel.setFormula(idFormula)
        return FormulasListFragmentDirections.actionFormulasListFragmentToPriceCalculationFragment()
    }

}
