/*
 * Builds a profile form from elements held in a consist pack: a login line, an editable user name,
 * a company line and a tariff line. The top bar's right button saves the edited name and leaves
 * the screen. onCreateView inflates the binding and obtains the view model. onViewCreated then
 * sets up the top bar, builds the elements, observes the profile and only then requests it. Each
 * loaded profile goes to UserProfileMediator, which fills the elements by ID, while saving reads
 * the name straight from the EditBox element.
 */
package biz.fenrerel.app.ui.screen.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.domain.entity.user.UserProfile
import consistcard.EditBox
import app.form.HintTextElement
import app.ui.binding.ConsistScrollBinding
import app.element.ElementType
import app.viewmodel.ViewModelFactory

class UserProfileFragment : BaseFragment(2132017642) {

    private lateinit var binding: ConsistScrollBinding
    private lateinit var viewModel: UserProfileViewModel
    private lateinit var userProfileMediator: UserProfileMediator
    /**
     * One pack lives as long as the fragment; initConsistPack empties it first, so a recreated
     * view does not stack duplicate elements.
     */
    private val consistPack = AndroidConsistPack()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConsistScrollBinding.inflate(layoutInflater)
        // ViewModelProvider reuses an existing instance for this fragment, so the factory lambda
        // runs only on first creation, while the dispatcher is reassigned on every view creation.
        viewModel =
            ViewModelProvider(this, ViewModelFactory { UserProfileViewModel(requireActivity().application) }).get(
                UserProfileViewModel::class.java
            ).also {
                it.mainEventsDispatcher = mainEventsDispatcher
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saves the edited user name and leaves the screen
        topBarSelect.setupRightButton(false) {
            // Relies on userName being the pack's EDIT_BOX element; the cast throws if get returns
            // anything else.
            val userName = (consistPack.get(ElementType.EDIT_BOX) as EditBox).text
            viewModel.setProfile(userName)
            onBackPressed()
        }
        topBarSelect.initCaption()
        initConsistPack()

        // The initial null value is skipped, so elements are filled only once a profile has
        // loaded.
        viewModel.userProfileLiveData.observe {
            it?.let {
                userProfileMediator.updateProfile(it)
            }
        }

        // Requested after observing, so the loaded result reaches the observer registered above.
        viewModel.getProfile()
    }

    private fun initConsistPack() {
        consistPack.removeAll()
        // The mediator is built on the same pack that the elements are added to below, so updates
        // it sends by element ID land on these instances.
        userProfileMediator = UserProfileMediator(viewModel, consistPack)
        val conRentalCard = binding.consistView

        // The tariff line receives the whole UserProfile rather than a string and formats tariff
        // name and validity into one string resource.
        val profileCompanyTariff = HintTextElement(
            getString(R.string.tariff),
            ElementType.PROFILE_COMPANY_TARIFF,
            "",
            UserProfileMediator.ElementID.COMPANY_TARIFF
        ) { userProfile: Any ->
            val profile = userProfile as UserProfile
            getString(
                2132017689,
                profile.tariffName,
                profile.tariffValidUntil
            )
        }
        val profileCompany = HintTextElement(
            getString(R.string.company),
            ElementType.PROFILE_COMPANY,
            "",
            UserProfileMediator.ElementID.COMPANY_NAME
        )
        val login = HintTextElement(
            getString(R.string.Login),
            ElementType.MESSAGE,
            "",
            UserProfileMediator.ElementID.LOGIN
        )
        val userName = EditBox(
            getString(R.string.caption_profile_name),
            ElementType.EDIT_BOX,
            "",
            true,
            UserProfileMediator.ElementID.USER_NAME,
            "text"
        )

        consistPack.add(login)
        consistPack.add(userName)
        consistPack.add(profileCompany)
        consistPack.add(profileCompanyTariff)

        // The pack is attached and subscribed only after all four elements are added.
        conRentalCard.setConsistPack(consistPack)
        userProfileMediator.subscribe(consistPack)
    }

}
