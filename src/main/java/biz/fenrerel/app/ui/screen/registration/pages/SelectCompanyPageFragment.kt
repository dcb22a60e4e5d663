/*
 * Page where the user chooses between creating a company and joining one, and picks the company to
 * join from a spinner. The radio pair writes isCreateNewCompany, the joinCompanies list fills the
 * spinner, and the selected item's id is posted to idInvitation. onResume asks the view model to
 * reload the join list each time the page comes back to the foreground.
 */
package biz.fenrerel.app.ui.screen.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.ui.binding.RadioSpinnerBinding
import app.forms.JoinCompanySpinnerAdapter

class SelectCompanyPageFragment : PageFragment() {

    private lateinit var viewBinding: RadioSpinnerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initViewModel()
        viewBinding = RadioSpinnerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.getJoinCompanies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val radioCreateCompany = viewBinding.radioCreateCompany
        val radioJoinToCompany = viewBinding.radioJoinToCompany

        // The two radio buttons are kept mutually exclusive
        radioCreateCompany.setOnCheckedChangeListener { _, isChecked ->
            radioJoinToCompany.setChecked(!isChecked)
            // Reads radioCreateCompany rather than isChecked, so both listeners store the same
            // meaning: true means create a new company.
            viewModel.isCreateNewCompany = radioCreateCompany.isChecked
        }

        radioJoinToCompany.setOnCheckedChangeListener { _, isChecked ->
            radioCreateCompany.setChecked(!isChecked)
            viewModel.isCreateNewCompany = radioCreateCompany.isChecked
        }

        // Each non-null list replaces the spinner adapter, and null leaves the previous adapter in
        // place.
        viewModel.joinCompanies.observe { joinCompanies ->
            joinCompanies?.let {
                val adapters = JoinCompanySpinnerAdapter(requireContext(),
                    android.R.layout.simple_spinner_item, android.R.id.text1, it)

                viewBinding.typeSpinner.adapter = adapters
            }
        }

        viewBinding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // postValue hands the value to the main thread later, so idInvitation is updated
                // asynchronously rather than immediately.
                viewModel.idInvitation.postValue(id.toInt())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
