/*
 * Hosts the formula edit screen. It inflates the scroll binding and gets an activity-scoped
 * PriceCalculationViewModel. It then gives that view model the registry MainActivity keeps under
 * the view model's class and wires the top bar's right button to saveFormula. Once the view
 * exists, the registry is attached to the ConsistView, and only after that is loadFormula called.
 */
package biz.fenrerel.app.ui.screen.calculation.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import biz.fenrerel.app.MainActivity
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen._base.ConsistView
import biz.fenrerel.app.ui.screen.calculation.PriceCalculationViewModel

import app.res2.ElementRegistry
import app.ui.binding.ConsistScrollBinding
import app.viewmodel.ViewModelFactory

class PriceCalculationFragment : BaseFragment(2132017639) {
    private lateinit var binding: ConsistScrollBinding
    private lateinit var viewModel: PriceCalculationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mainActivity = requireActivity() as MainActivity

        binding = ConsistScrollBinding.inflate(layoutInflater)

        // Because the provider is scoped to the activity, the view model outlives this fragment's
        // recreation. It is also shared with any other fragment of the activity that asks for this
        // class.
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory { PriceCalculationViewModel(requireActivity().application) })[PriceCalculationViewModel::class.java]
        viewModel.mainEventsDispatcher = mainEventsDispatcher

        // If MainActivity has no entry for this class, the !! throws, and the cast throws if the
        // entry is not an ElementRegistry. That registration must exist before this fragment is
        // created.
        val consistPack = mainActivity.factories[viewModel::class.java]!! as ElementRegistry
        viewModel.consistPack = consistPack

        binding = ConsistScrollBinding.inflate(layoutInflater)

        // A tap on the top bar's right button saves the formula through the view model.
        topBarSelect.setupRightButton(false, null) { viewModel.saveFormula() }
        topBarSelect.initCaption()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val consistView = view.findViewById<ConsistView>(R.id.consistView)
        consistView.setConsistPack(viewModel.consistPack)

        // The formula is loaded after the pack is attached to the view, so loading starts with the
        // elements already on screen.
        viewModel.loadFormula()
    }
}
