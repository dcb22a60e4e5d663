/*
 * Checks that ReceiptTextFiller writes ReceiptData values into elements by their dataBinding,
 * walking child elements as well.
 */
package app.receipt

import app.strings.AppStrings
import com.elmelin.printforms.ReceiptData
import com.elmelin.printforms.elements.DateTextElement
import com.elmelin.printforms.elements.TextElement
import com.elmelin.printforms.entity.Element
import com.elmelin.printforms.entity.Element.Attraction
import com.elmelin.printforms.entity.Element.Margin
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class ReceiptTextFillerTest {
    /**
     * Returns "lang:key", so each filled caption shows which key and which language were asked
     * for.
     */
    private val strings = object : AppStrings {
        override fun get(key: AppStrings.Key, lang: String) = "$lang:$key"
    }

    /**
     * Every text starts as "keep", so an element the filler leaves alone still reads "keep".
     */
    private fun text(binding: String) = TextElement(0, "keep", 10, margin = Margin(), attraction = Attraction(), dataBinding = binding)

    @Test
    fun fillsBoundTextsCaptionsAndDatesAtAnyDepth() {
        val guests = text("countGuests")
        val stamp = text("stamp")
        val address = text("address_")
        val unknown = text("nothing")
        val checkIn = DateTextElement(0, "", 10, margin = Margin(), attraction = Attraction(), dataBinding = "dateCheckIn", unixDate = 5L, format = "f")
        val parent = Element(9, Margin(), Attraction(), childElements = listOf(stamp, address, checkIn))
        val data = ReceiptData(Date(1), "7", 2, Date(1000), Date(2000), "14:00", "12:00", "Ann", 3, "Flat", "Main st", "+1", "10", "20",
            ReceiptData.ReceiptStatus.PAID)
        ReceiptTextFiller(strings).deliver(data, listOf(guests, unknown, parent), "fr")
        // countGuests gets "3", stamp gets the translated status and address_ a translated
        // caption. The nested date gets the millis of Date(1000), and the unknown binding is left
        // untouched.
        assertEquals(listOf("3", "keep", "fr:PAID", "fr:Address:", 1000L), listOf(guests.text, unknown.text, stamp.text, address.text, checkIn.unixDate))
    }
}
