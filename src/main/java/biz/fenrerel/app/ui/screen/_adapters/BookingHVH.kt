/*
 * Renders one booking row in a list: the adapter supplies the item_booking layout and creates a
 * HandlerVH. The HandlerVH caches its views, a status-name array and a payment label in bindViews,
 * then fills them from a BookingItem2 in setDataElement. bindViews must run first, since every
 * view field is lateinit. A row shows the room title, the agent's name and formatted login,
 * check-in and check-out dates with times, the status, prepayment over payment, and meals decoded
 * from bit flags, with the meal line hidden when no flag is set.
 */
package biz.fenrerel.app.ui.screen._adapters

import app.booking.BookingTimeRepository
import app.booking.model.BookingItem2
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.res2.ProviderStringResources
import app.calendar.CalendarDate
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter
import biz.fenrerel.domain.entity.DataLists
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import text.TextFormatter

class BookingHVH : ListItemAdapter() {
    override fun getItemResLayout() = R.layout.item_booking

    override fun getHandlerVH() = HandlerVH(providerStringResources)

    /**
     * The string provider is nullable and is used only to look up the meal names.
     */
    class HandlerVH(private val providerStringResources: ProviderStringResources?) : ViewHolder() {
        private lateinit var layoutAdditionalServices: LinearLayout
        private lateinit var textAdditionalServices: TextView
        private lateinit var textBookingRoom: TextView
        private lateinit var textBookingAgent: TextView
        private lateinit var textBookingDates: TextView
        private lateinit var textBookingStatus: TextView
        private lateinit var textBookingPayments: TextView
        private lateinit var arrBookingStatuses : Array<String>
        private lateinit var paymentStr : String

        override fun bindViews(itemView: View) {
            layoutAdditionalServices = itemView.findViewById(R.id.layout_additional_services)
            textAdditionalServices = itemView.findViewById(R.id.text_additional_services)
            textBookingRoom = itemView.findViewById(R.id.text_order_room)
            textBookingAgent = itemView.findViewById(R.id.text_order_agent)
            textBookingDates = itemView.findViewById(R.id.text_order_date_in)
            textBookingStatus = itemView.findViewById(R.id.text_order_status)
            textBookingPayments = itemView.findViewById(R.id.text_order_payments)
            // Loaded once per holder; setDataElement indexes it with a 1-based status.
            arrBookingStatuses = itemView.context.resources.getStringArray(R.array.list_status_booking)
            paymentStr = itemView.context.getString(R.string.payment)
        }

        private val bookingTimeRepository = BookingTimeRepository.getInstance()
        // The formatter uses UTC rather than the device zone, so the day built from a day count
        // does not shift with the device's offset.
        private val simpleDateFormat = SimpleDateFormat("dd MMM", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

        override fun setDataElement(data: Any) = setDataElement(data as BookingItem2)
        fun setDataElement(bookingItem: BookingItem2) {
            textBookingRoom.text = bookingItem.title
            // The agent is looked up by id; if there is no match, the row shows "Not found"
            // instead of the name and login.
            if (DataLists.getAgentById(bookingItem.idAgent) != null) {
                textBookingAgent.text = DataLists.getAgentById(bookingItem.idAgent)?.name + "\n" + TextFormatter.format(DataLists.getAgentById(bookingItem.idAgent)?.login.toString())
            } else {
                textBookingAgent.text = "Not found"
            }
            val startSDutc = bookingTimeRepository.getTimeString(bookingItem.timeCheckIn)
            val endSDutc = bookingTimeRepository.getTimeString(bookingItem.timeCheckOut)
            // Each line pairs a date, built from a day count, with the repository's time string.
            // The line marked ">>" is check-in and the line marked "<<" is check-out.
            textBookingDates.text = ">> ${simpleDateFormat.format(CalendarDate.daysToMillis(bookingItem.dateDaysStart.toInt()))} ($startSDutc)\n<< ${simpleDateFormat.format(CalendarDate.daysToMillis(bookingItem.dateDaysEnd.toInt()))} ($endSDutc) "
            // If the array is empty, the status text is not touched and keeps whatever it showed
            // before.
            if (this.arrBookingStatuses.isNotEmpty()) {
                // Status is 1-based: status 1 shows the first array entry, and 0 or below shows
                // "--".
                textBookingStatus.text = if (bookingItem.status > 0) arrBookingStatuses[bookingItem.status - 1] else "--"
            }

            // For example, prepayment 500 and payment 2000 give the payment label followed by ":
            // 500/2000".
            textBookingPayments.text = "$paymentStr: ${bookingItem.prepayment}/${bookingItem.payment}"

            // Example: nutrition 5 (1 + 4) sets the breakfast and dinner bits and yields breakfast
            // then dinner. A comma is added only when something is already in the string.
            if (bookingItem.nutrition > 0) {
                var strServices = ""
                // Services are bit flags: 1 - breakfast, 2 - lunch, 4 - dinner
                if (bookingItem.nutrition and 1 == 1) {
                    strServices += providerStringResources?.getString(R.string.breakfast_4) ?: ""
                }
                if (bookingItem.nutrition and 2 == 2) {
                    if (strServices.isNotEmpty())
                        strServices += ", "
                    strServices += providerStringResources?.getString(R.string.lunch_6)
                }
                if (bookingItem.nutrition and 4 == 4) {
                    if (strServices.isNotEmpty())
                        strServices += ", "
                    strServices += providerStringResources?.getString(R.string.dinner_3)
                }
                textAdditionalServices.text = strServices
                // Visibility is set in both branches because a reused row may have been hidden or
                // shown for an earlier item.
                layoutAdditionalServices.visibility = View.VISIBLE
            } else {
                layoutAdditionalServices.visibility = View.GONE
            }
        }
    }

    private fun isBreakfast(services: Int): Boolean {
        return services and 1 == 1
    }

    private fun isLunch(services: Int): Boolean {
        return services and 2 == 2
    }

    private fun isDinner(services: Int): Boolean {
        return services and 4 == 4
    }
}
