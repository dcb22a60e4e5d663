/*
 * Connects the profile form elements to UserProfileViewModel by element ID in both directions.
 * updateProfile pushes each field of a loaded profile into its element. observable receives
 * element edits and copies a new user name into the profile object the view model currently holds,
 * changing it in place without posting a new value.
 */
package biz.fenrerel.app.ui.screen.profile

import biz.fenrerel.domain.entity.user.UserProfile
import app.element.ConsistMediator
import app.element.ElementName
import app.element.ViewElement
import app.res2.ElementRegistry

class UserProfileMediator(private val viewModel: UserProfileViewModel, consistPack: ElementRegistry) : ConsistMediator() {

    enum class ElementID { LOGIN, USER_NAME, COMPANY_NAME, COMPANY_TARIFF }

    /**
     * Edits arriving before any profile is loaded are dropped, and only USER_NAME is copied back.
     */
    override val observable: (Enum<*>, Any) -> Unit = { elementID, data ->
        viewModel.userProfileLiveData.value?.let { profile ->
            when (elementID as ElementID) {
                ElementID.USER_NAME -> profile.userName = data.asString()
                else -> {}
            }
        }
    }

    init {
        this.consistPack = consistPack
    }

    override fun initElement(nameElement: ElementName, element: ViewElement) {
        TODO("Not yet implemented")
    }

    fun updateProfile(userProfile: UserProfile) {
        updateData(ElementID.LOGIN, userProfile.userLogin)
        updateData(ElementID.USER_NAME, userProfile.userName)
        updateData(ElementID.COMPANY_NAME, userProfile.companyName)
        // Passes the whole profile because the tariff element's formatter needs two of its fields.
        updateData(ElementID.COMPANY_TARIFF, userProfile)
    }

}
