/*
 * Supplies the registration pager with one new page fragment per RegPage value, using the value's
 * ordinal as its position. getRegPage and getPosition convert between the two in opposite
 * directions. The item count equals the number of enum values. Because the when has no else
 * branch, adding a RegPage value will not compile until it is mapped to a page here.
 */
package biz.fenrerel.app.ui.screen.registration

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import biz.fenrerel.app.ui.screen.registration.pages.AmountObjectsPageFragment
import biz.fenrerel.app.ui.screen.registration.pages.CheckObjectsPageFragment
import biz.fenrerel.app.ui.screen.registration.pages.CompanyUserPageFragment
import biz.fenrerel.app.ui.screen.registration.pages.EmailUserPageFragment
import biz.fenrerel.app.ui.screen.registration.pages.NameUserPageFragment
import biz.fenrerel.app.ui.screen.registration.pages.SelectCompanyPageFragment
import biz.fenrerel.app.ui.screen.registration.pages.WelcomePageFragment

class RegistrationFragmentAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    private fun getPageByPosition(position: Int): Fragment {
        return when (val regPage = getRegPage(position)) {
            RegPage.WELCOME -> WelcomePageFragment()
            RegPage.USER_EMAIL -> EmailUserPageFragment()
            RegPage.USER_NAME -> NameUserPageFragment()
            RegPage.CHECK_OBJECTS -> CheckObjectsPageFragment()
            RegPage.AMOUNT_OBJECTS -> AmountObjectsPageFragment()
            RegPage.COMPANY_NAME -> CompanyUserPageFragment()
            RegPage.SELECT_COMPANY -> SelectCompanyPageFragment()
        }
    }

    override fun createFragment(position: Int): Fragment = getPageByPosition(position)
    override fun getItemCount() = RegPage.values().size

    /**
     * A position outside the enum's range throws ArrayIndexOutOfBoundsException.
     */
    fun getRegPage(position: Int): RegPage = RegPage.values()[position]
    fun getPosition(regPage: RegPage): Int = regPage.ordinal
}
