/*
 * Fills a print-form element tree with receipt data. For each element it picks a value by the
 * element's dataBinding name, writing a timestamp into date elements and text into text elements,
 * then repeats the walk over the element's children. Text values come either from ReceiptData
 * fields or from localized captions looked up in AppStrings for the requested language, some with
 * a colon appended. deliver is the PrintFormCallback entry point and hands off to fillElements.
 */
package app.receipt

import app.print.PrintFormCallback
import app.strings.AppStrings
import com.elmelin.printforms.ReceiptData
import com.elmelin.printforms.ReceiptData.ReceiptStatus
import com.elmelin.printforms.elements.DateTextElement
import com.elmelin.printforms.elements.TextElement
import com.elmelin.printforms.entity.Element

class ReceiptTextFiller(private val receiptAppStrings: AppStrings) : PrintFormCallback {

    /**
     * This when is an expression, so it must cover every ReceiptStatus; a new status needs a
     * branch here.
     */
    private fun statusText(status: ReceiptStatus, lang: String): String{
        val key = when(status){
            ReceiptStatus.BOOKED -> AppStrings.Key.BOOKED
            ReceiptStatus.PAID -> AppStrings.Key.PAID
        }
        return getAppString(key, lang)
    }
    private fun getAppString(key: AppStrings.Key, lang: String): String {
        return receiptAppStrings.get(key, lang)
    }
    private fun getAppStringWithSuffix(key: AppStrings.Key, lang: String,
                                       suffix: String): String {
        return receiptAppStrings.get(key, lang) + suffix
    }

    override fun deliver(data: Any, elements: List<Element>,
                         lang: String) {
        // Any data object that is not a ReceiptData makes the cast throw a ClassCastException.
        fillElements(data as ReceiptData, elements, lang)
    }

    fun fillElements(data: ReceiptData, elements: List<Element>, lang: String) {
        elements.forEach { element ->
            when (element) {
                is DateTextElement -> {
                    // Stores the Date's epoch milliseconds; an unknown binding gets 0L.
                    element.unixDate = when (element.dataBinding) {
                        "dateCheckIn" -> data.dateCheckIn.time
                        "dateCheckOut" -> data.dateCheckOut.time
                        "dateReceipt" -> data.dateReceipt.time
                        else -> 0L

                    }
                }
                is TextElement -> {
                    // An unknown binding keeps the element's current text. Labels ending in an
                    // underscore get a colon, so "address_" becomes the Address string followed by
                    // ":".
                    element.text = when (element.dataBinding) {
                        "numReceipt" -> data.numReceipt
                        "timeCheckIn" -> data.timeCheckIn
                        "timeCheckOut" -> data.timeCheckOut
                        "fullNameGuest" -> data.fullNameGuest
                        "countGuests" -> data.guestCount
                        "numOfBooking" -> data.nights
                        "contactNumber" -> data.contactNumber
                        "rentObjectAddress" -> data.rentObjectAddress
                        "rentObjectName" -> data.rentObjectName
                        "totalCost" -> data.totalCost
                        "prepayment" -> data.prepayment
                        "arrowRight" -> ">"
                        "captionReceipt" -> getAppString(AppStrings.Key.Receipt, lang)
                        "stamp" -> statusText(data.stamp, lang)
                        "captionArrival" -> getAppString(AppStrings.Key.Arrival, lang)
                        "captionDeparture" -> getAppString(AppStrings.Key.Departure, lang)
                        "guests_" -> getAppStringWithSuffix(AppStrings.Key.Guest, lang, ":")
                        "guests_count_" -> getAppStringWithSuffix(AppStrings.Key.GuestsCount, lang, ":")
                        "accommodation_" -> getAppStringWithSuffix(AppStrings.Key.Accommodation, lang, ":")
                        "address_" -> getAppStringWithSuffix(AppStrings.Key.Address, lang, ":")
                        "contact_number_" -> getAppStringWithSuffix(AppStrings.Key.ContactNumber, lang, ":")
                        "total_cost_" -> getAppStringWithSuffix(AppStrings.Key.TotalCost, lang, ":")
                        "prepayment_" -> getAppStringWithSuffix(AppStrings.Key.Prepayment, lang, ":")
                        else -> element.text
                    }.toString()
                }
            }

            // Children are filled after their parent, depth first, with the same data and
            // language. This runs for every element, including ones of neither handled type.
            element.childElements?.let {
                fillElements(data, it, lang)
            }
        }
    }
}
