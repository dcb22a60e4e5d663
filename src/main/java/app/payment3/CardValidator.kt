/*
 * Checks card payment fields given as plain strings. A card number must be all digits, have one of
 * the lengths CardScheme allows for the scheme it derives from that number, and pass the Luhn
 * checksum. An expiry must be two-digit month, any separator, then two-digit year, not earlier
 * than the current month. A CVC must be exactly three digits, and all pattern checks go through
 * RegexHelper.matches2.
 */
package app.payment3

import cards.CardScheme
import app.payment3.RegexHelper.matches2
import java.util.Calendar

object CardValidator {

    private fun luhnCheck(number: String): Boolean {
        var checkSum = 0
        // Walks from the rightmost digit and doubles every second one counting from the right. A
        // doubled value above 9 has its digits summed, so 7 becomes 14 and then 5.
        for (i in number.length - 1 downTo 0) {
            val value: Int = Character.getNumericValue(number[i])
            // -1: no numeric value, -2: not a non-negative whole number
            if (value == -1 || value == -2) {
                return false
            }
            val n = if ((number.length - i) % 2 == 0) {
                val x: Int = value * 2
                if (x > 9) {
                    // x is at most 18 here, so x % 10 + 1 equals the sum of its two digits.
                    x % 10 + 1
                } else {
                    x
                }

            } else value
            checkSum += n
        }
        return checkSum % 10 == 0
    }

    fun isValidCardNumber(cardNumber: String): Boolean {
        if (!matches2(cardNumber, "^[0-9]+$")) {
            return false
        } else {
            val cardLengths: IntArray = CardScheme.validLengths(CardScheme.fromNumber(cardNumber))
            var lengthFound = false
            for (length: Int in cardLengths) {
                if (cardNumber.length == length) lengthFound = true
            }
            return lengthFound && luhnCheck(cardNumber)
        }
    }

    fun isValidExpiry(expiryDate: String): Boolean {
        if (expiryDate.isEmpty() || expiryDate.isBlank() || expiryDate.length != 5)
            return false

        val member: Int
        val expr2: Int
        val c: Int
        try {
            member = expiryDate.substring(0, 2).toInt()
            // The character at index 2 is never checked, so "12/30" and "12-30" are read the same
            // way.
            expr2 = expiryDate.substring(3, 5).toInt()
            if (member !in 1..12) {
                return false
            }

        } catch (nfe: NumberFormatException) {
            return false
        }
        val cal = Calendar.getInstance()

        // substring(2) drops the century from the four-digit year and keeps its last two digits.
        val curYear: String = (cal.get(Calendar.YEAR)).toString().substring(2)

        val curMonth: Int = cal.get(Calendar.MONTH) + 1
        c = curYear.toInt()
        // With c as the current two-digit year, year c passes only from the current month on, and
        // years c+1 through c+20 pass for any month.
        if (expr2 == c && member >= curMonth || expr2 > c && expr2 <= c + 20) {
            return true
        }
        return false
    }

    fun isValidCvc(cvc: String): Boolean {
        if (cvc.isEmpty()) {
            return false
        }
        return matches2(cvc, "^[0-9]{3}$")
    }
}
