/*
 * Shows the company's users in a list and lets the user invite a new one by email through a
 * floating button. onCreateView builds the view model and binding, then onViewCreated attaches the
 * adapter, observes the user list and asks the view model to load it. Each list update replaces
 * every adapter item. A row's check change sends an enable or disable request, and a valid email
 * from the invite dialog sends an invite that reloads the list.
 */
package biz.fenrerel.app.ui.screen.employees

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
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ScreenListAdapter
import biz.fenrerel.app.ui.screen._adapters.CompanyUserHVH
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.domain.entity.company.CompanyUser
import biz.fenrerel.domain.requests.UserRequest
import app.ui.binding.FabListBinding
import app.viewmodel.ViewModelFactory

class UsersListFragment : BaseFragment(R.string.employees) {
    private lateinit var viewModel: UsersListViewModel
    private lateinit var viewBinding: FabListBinding
    private lateinit var userAdapter: ScreenListAdapter

    /**
     * This is built when the fragment is constructed, before viewModel exists; the callback reads
     * viewModel only when a row reports a change, and by then onCreateView has assigned it.
     */
    private val companyUserHVH = CompanyUserHVH(object : CompanyUserHVH.OnChangedListener {
        override fun onChecked(companyUser: CompanyUser, checked: Boolean) {
            viewModel.setUserEnabled(UserRequest.UserEnabled(companyUser.id, checked))
        }
    })


    /**
     * An empty string fails the first check, so the email pattern runs only on non-empty input.
     */
    private fun isEmailValid(email: String) =
            !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    private fun showDialogInvite() {
        val alertDialog = AlertDialog.Builder(requireActivity())

        // Setting Dialog Title
        alertDialog.setTitle(getString(R.string.new_user))

        // Setting Dialog Message
        alertDialog.setMessage(R.string.dlg_msg_new_user)

        val input = EditText(activity)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins(dpToPx(16f), dpToPx(0f), dpToPx(16f), dpToPx(0f))
        // The EditText is wrapped in a LinearLayout so that the 16 dp side margins in lp take
        // effect inside the dialog's custom view.
        val layout = LinearLayout(activity)
        layout.layoutParams = lp

        layout.addView(input, lp)
        input.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                InputType.TYPE_CLASS_TEXT

        alertDialog.setView(layout)

        input.setHint(R.string.error)
        input.isFocusable = true

        // On pressing OK button
        alertDialog.setPositiveButton("OK") { dialogInterface, _ ->
            hideSoftKeyboard((dialogInterface as AlertDialog).window!!)
            val email = input.text.toString()
            if (isEmailValid(email)) {
                viewModel.sendInviteToUser(email)
            } else {
                showToast(getString(R.string.invalid_email_format))
            }
        }

        // on pressing cancel button
        alertDialog.setNegativeButton(getString(R.string.dlg_btn_cancel)) { dialogInterface, _ ->
            hideSoftKeyboard((dialogInterface as AlertDialog).window!!)
            dialogInterface.cancel()
        }

        // Showing Alert Message
        val alertDlg = alertDialog.create()
        // The window is set to open the soft keyboard with the dialog, so the user can type the
        // address at once.
        alertDlg.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        alertDlg.show()
    }

    /**
     * Every update rebuilds all items, with the user id as item id and false as the second
     * argument, then redraws the whole list; the lint warning about full redraws is suppressed for
     * this reason.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateData(companyUsers: List<CompanyUser>) {
        val users = companyUsers.map {
            ScreenListAdapter.ListItem2(it.id,false, it)
        }
        userAdapter.setItems(users)
        userAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // The provider is scoped to this fragment, so the same view model is reused while the
        // fragment lives. mainEventsDispatcher is passed again each time the view is created.
        viewModel = ViewModelProvider(this, ViewModelFactory {
            UsersListViewModel(requireActivity().application)
        })[UsersListViewModel::class.java]
        viewModel.mainEventsDispatcher = mainEventsDispatcher

        viewBinding = FabListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarSelect.setupRightButton(null)

        topBarSelect.initCaption()

        userAdapter = ScreenListAdapter(requireContext(), companyUserHVH)
        viewBinding.apply {
            recyclerView.adapter = userAdapter
            fab.isVisible = true

            // The observer is tied to the view lifecycle, so it stops receiving updates once the
            // view is destroyed. The load below fills it.
            viewModel.getUsersListLiveData().observe(viewLifecycleOwner) {
                updateData(it)
            }
            viewModel.getCompanyUsers()

            fab.isVisible = true
            fab.setOnClickListener { showDialogInvite() }

            contentLayout.isVisible = false
            userAdapter.setCheckboxesVisible(false)
        }
    }
}
