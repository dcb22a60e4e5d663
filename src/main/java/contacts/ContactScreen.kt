package contacts

import app.form.ContactElement
import app.forms.ContactField
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import strings.MultiStrings

/**
 * The client card: the client's name and phone in one contact element, whose call and message
 * buttons go to the bound callback. [pack] is what the card's view shows.
 */
class ContactScreen {
    enum class ElementID { CONTACT }

    val pack = AndroidConsistPack()

    fun bind(strings: MultiStrings, callback: ContactElement.ContactCallback) {
        pack.removeAll()
        pack.add(ContactElement(
            strings.translate("CLIENT"), ElementID.CONTACT,
            ContactField(strings.translate("CAPTION_FULL_NAME"), ContactField.FieldType.FULL_NAME, "", ""),
            ContactField(strings.translate("PHONE_NUMBER"), ContactField.FieldType.PHONE, "", ""),
            callback, ElementID.CONTACT))
    }
}
