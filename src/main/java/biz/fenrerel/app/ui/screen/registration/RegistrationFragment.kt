/*
 * Runs registration as a wizard of pages in a ViewPager2 whose swiping and tab taps are disabled,
 * so only the two image buttons move between pages. The back button steps one page down, or leaves
 * the screen from the welcome page. The forward button first checks the current page's input in
 * the view model and shows a toast if it fails. On the company-name page, and when joining an
 * existing company, it hands off to the view model instead of paging, and the view model's
 * openChess event then navigates away. The view model is set up in onCreateView, before
 * onViewCreated builds the pager and the listeners that use it.
 */
package biz.fenrerel.app.ui.screen.registration

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen.registration.pages.PageFragment
import biz.fenrerel.domain.entity.reg.RegistrationObject
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabPagerBinding

class RegistrationFragment : PageFragment() {

    private lateinit var adapter: RegistrationFragmentAdapter
    private lateinit var viewPager: ViewPager2
    private lateinit var viewBinding: TabPagerBinding

    /**
     * Also returns true for an empty list, since the loop then finds no checked item.
     */
    private fun isNothingChecked(items: List<RegistrationObject>): Boolean {
        for (item in items) {
            if (item.isChecked) return false
        }
        return true
    }

    /**
     * Empty text fails before the pattern is tried; the caller passes the login already trimmed.
     */
    private fun isValidEmail(email: String) =
        !TextUtils.isEmpty(email)
                && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    private fun setPrevPositionPage(currentPage: RegPage, targetPage: RegPage) {
        // The welcome page has no earlier page, so back leaves the registration screen instead of
        // changing the pager.
        if (currentPage == RegPage.WELCOME) {
            onBackPressed()
        } else {
            viewPager.currentItem = targetPage.ordinal
        }
    }

    private fun setNextPositionPage(currentPage: RegPage, targetPage: RegPage) {
        // Because this starts true, pages without a branch, and SELECT_COMPANY when a new company
        // is being created, advance without any check.
        var isOk = true
        var error: String? = null

        when (currentPage) {
            RegPage.USER_EMAIL-> {
                if (isValidEmail(viewModel.login.value.trim())) {
                    isOk = true
                } else {
                    isOk = false
                    error = getString(R.string.error_enter_email)
                }
            }
            RegPage.USER_NAME -> {
                if (viewModel.userName.value.isNotEmpty()) {
                    isOk = true
                } else {
                    isOk = false
                    error = getString(R.string.empty_name)
                }
            }
            RegPage.CHECK_OBJECTS -> {
                // A list not loaded yet counts as nothing checked.
                val result = viewModel.registrationObjectsLiveData.value ?: emptyList()
                if (!isNothingChecked(result)) {
                    isOk = true
                } else {
                    isOk = false
                    error = getString(R.string.empty_checked_object)
                }
            }
            RegPage.COMPANY_NAME -> {
                if (viewModel.companyName.value.isNotEmpty()) {
                    isOk = true
                } else {
                    isOk = false
                    error = getString(R.string.empty_name)
                }
            }
            RegPage.SELECT_COMPANY -> {
                if (!viewModel.isCreateNewCompany) {
                    if (viewModel.idInvitation.value == null) {
                        isOk = false
                        error = getString(R.string.error_company_not_selected)
                    } else {
                        // Joining an existing company: navigation is driven by the view model
                        viewModel.regAndJoinToCompany()
                        // Set false only to stop paging; with no error set, no toast is shown
                        // either.
                        isOk = false
                    }
                }
            }
            else -> {}
        }

        if (isOk) {
            // A valid company name starts registration instead of paging, so targetPage is not
            // used here.
            if (currentPage == RegPage.COMPANY_NAME) {
                viewModel.registration()
            } else {
                viewPager.currentItem = targetPage.ordinal
            }
        } else {
            if (error != null) {
                showToast(error, 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initViewModel()

        viewBinding = TabPagerBinding.inflate(layoutInflater)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarSelect.initCaption()

        viewPager = viewBinding.viewPager
        adapter = RegistrationFragmentAdapter(this)
        viewPager.adapter = adapter
        // With swiping off, a page can't be skipped past the checks in setNextPositionPage.
        viewPager.isUserInputEnabled = false

        val tabLayout = viewBinding.tabLayout
        // The empty configuration leaves the tabs without text or icons; they only mirror the
        // pager position.
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()

        // Removing the listeners stops a tab tap from selecting its page.
        tabLayout.clearOnTabSelectedListeners()
        // Tabs only indicate progress; pages are switched with the buttons
        for (i in tabLayout.touchables) {
            i.isEnabled = false
        }
        viewBinding.badgeImage.setOnClickListener {
            val prevPosition = viewPager.currentItem
            // Clamped at zero: from position 3 the target is 2, and from 0 it stays 0.
            val newPosition = if (prevPosition > 0) prevPosition - 1 else 0

            val page = adapter.getRegPage(prevPosition)
            val targetPage = adapter.getRegPage(newPosition)

            setPrevPositionPage(page, targetPage)
        }
        viewBinding.iconImage.setOnClickListener {
            val prevPosition = viewPager.currentItem
            // Clamped at the last index, so on the last page the target equals the current page
            // and the forward button only runs that page's check or action.
            val newPosition = if (prevPosition < adapter.itemCount - 1) prevPosition + 1 else prevPosition

            val page = adapter.getRegPage(prevPosition)
            val targetPage = adapter.getRegPage(newPosition)

            setNextPositionPage(page, targetPage)
        }

        // Observed with the activity as lifecycle owner, not the fragment's view.
        viewModel.eventsDispatcher.observe(
            requireActivity(),
            object : RegistrationViewModel.EventsListener {
                override fun openChess() {
                    this@RegistrationFragment.findNavController().navigate(
                        RegistrationFragmentDirections.actionRegistrationFragmentToChessFragment()
                    )
                }
            }
        )
    }
}
