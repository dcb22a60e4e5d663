/*
 * Shows the company's users in a list and lets each one be enabled or disabled from a row
 * checkbox. A new user can be invited by e-mail from a dialog. onCreateView builds the view model
 * and the binding. onViewCreated creates the adapter, subscribes to the users LiveData and then
 * asks the view model to load, so each emitted list replaces the adapter contents. The invite
 * dialog checks the address locally and passes only valid ones to the view model.
 */
package biz.fenrerel.app.ui.screen.users

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentUsersListBinding
import viewmodel.ViewModelFactory
import biz.fenrerel.app.ui.screen._adapters.CompanyUserHVH
import adapter.ItemAdapter
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.domain.entity.company.CompanyUser
import biz.fenrerel.domain.requests.UserRequest
import sibnik.com.kostyarooms.R

class UsersListFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentUsersListBinding
    private lateinit var viewModel: UsersListViewModel
    private lateinit var userAdapter: ItemAdapter<CompanyUser>

    private fun isEmailValid(email: String): Boolean {
        return !TextUtils.isEmpty(email) &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun showDialogInvite() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.Invite))
        builder.setMessage(R.string.invite_message)

        val input = EditText(activity)
        val p = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        p.setMargins(
            dpToPx(16f),
            dpToPx(0f),
            dpToPx(16f),
            dpToPx(0f)
        )
        // The EditText is wrapped in a LinearLayout so the 16 dp side margins take effect inside
        // the dialog view.
        val lin = LinearLayout(activity)
        lin.layoutParams = p
        lin.addView(input, p)
        input.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        builder.setView(lin)
        input.setHint(R.string.example_email)
        input.isFocusable = true
        // An invalid address only shows a toast and the dialog still closes, so the user has to
        // open it again to retry.
        builder.setPositiveButton(
            "OK"
        ) { _, _ ->
            hideSoftKeyboard()
            val email = input.text.toString()
            if (isEmailValid(email)) {
                viewModel.sendInviteToUser(email)
            } else {
                Toast.makeText(requireContext(), getString(R.string.invalid_email_format), Toast.LENGTH_SHORT).show()
            }
        }
        builder.setNegativeButton(
            getString(R.string.Cancel)
        ) { dialog, _ ->
            hideSoftKeyboard()
            dialog.cancel()
        }
        val alertDialog = builder.create()
        // The soft input mode is set before show so the keyboard opens together with the dialog.
        alertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        alertDialog.show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The factory creates the view model with the application, and the provider keeps one
        // instance for this fragment across view recreation.
        viewModel = ViewModelProvider(
                this,
                ViewModelFactory { UsersListViewModel(requireActivity().application) })
                .get(UsersListViewModel::class.java)

        viewBinding = FragmentUsersListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateData(data: List<CompanyUser>) {

        // Each user becomes an unselected item keyed by its id; notifyDataSetChanged then redraws
        // every row.
        val items = data.map { ItemAdapter.Item(it.id, isSelected = false, it) }
        userAdapter.submitList(items)
        userAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarSelect.setup(null, null)
        // The adapter has to exist before the observer is registered, because updateData writes
        // into it.
        userAdapter = ItemAdapter(requireContext(), companyUserHVH)
        viewBinding.recList.adapter = this.userAdapter
        viewBinding.fabNewElement.visibility = View.VISIBLE
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // the new view.
        viewModel.usersListLiveData.observe(viewLifecycleOwner,  {
            updateData(it)
        })
        viewModel.getCompanyUsers()
        viewBinding.fabNewElement.visibility = View.VISIBLE
        viewBinding.fabNewElement.setOnClickListener {
            showDialogInvite()
        }
        viewBinding.progressBar.visibility = View.GONE
        userAdapter.setLoading(false)
    }


    /**
     * viewModel is read only when a row is toggled, after onCreateView has set it; the user's id
     * and new state go straight to the view model without changing the list here.
     */
    private val companyUserHVH = CompanyUserHVH(object : CompanyUserHVH.OnChangedListener {

        override fun onChecked(companyUser: CompanyUser, isChecked: Boolean) {
            viewModel.setUserEnabled(UserRequest.UserEnabled(companyUser.id, isChecked))
        }
    })
}
