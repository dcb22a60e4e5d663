package app.network

import java.util.Calendar
import java.util.regex.Pattern

object CardValidator {

    /**
     * Accepted card number lengths, 13 to 19 characters inclusive.
     */
    private val validLengths : IntArray = intArrayOf(13, 14, 15, 16, 17, 18, 19)

    private object RegexMatcher {
        fun matches(string : CharSequence, regexp : String) : Boolean {
            // The pattern is compiled again on every call.
            return Pattern.compile(regexp).matcher(string).matches()
        }
    }

    /**
     * Validates a card number: rejects all-zero numbers, checks the length
     * and applies the Luhn algorithm.
     * @param cardNumber the card number to be validated
     * @return true if the number represents a valid card, false otherwise
     */
    fun isValidCardNumber(cardNumber : String?) : Boolean {
        if (cardNumber == null) return false
        // A string of only zeros has a Luhn sum of 0 and would otherwise pass.
        if (RegexMatcher.matches(cardNumber, "[0]{1,}")) return false
        if (!validLengths.any { validLength -> cardNumber.length == validLength } || !this.luhnCheck(cardNumber)) return false
        return true
    }
    
    /**
     * Checks the card number's check digit with the Luhn algorithm.
     */
    private fun luhnCheck(cardNumber : String) : Boolean {
        var totalWholeNumberValue = 0
        var currentCharAsInt0 : Int
        var currentCharAsInt1 : Int
        // Walks from the rightmost digit; digits at even positions from the right (2nd, 4th, ...)
        // are doubled.
        for (ix in (cardNumber.length - 1).downTo(0)) {
            currentCharAsInt1 = Character.getNumericValue(cardNumber[ix])
            // getNumericValue gives -1 for characters with no numeric value, -2 for non-integer
            // ones and 10 to 35 for letters; only 0 to 9 are digits.
            if (currentCharAsInt1 < 0 || currentCharAsInt1 > 9) {
                return false
            }
            if ((cardNumber.length - ix) % 2 == 0) {
                currentCharAsInt0 = 2 * currentCharAsInt1
                // A doubled digit lies in 10..18, so its digit sum is value % 10 + 1. Example: 7
                // -> 14 -> 4 + 1 = 5.
                currentCharAsInt1 = if (currentCharAsInt0 > 9) {
                    val currentCharAsInt2 = currentCharAsInt0 % 10
                    currentCharAsInt2 + 1
                } else {
                    currentCharAsInt0
                }
            }
            totalWholeNumberValue += currentCharAsInt1
        }
        if (totalWholeNumberValue % 10 != 0) {
            return false
        }
        return true
    }

    /**
     * Checks whether a CVC is in a valid format.
     * Returns false for empty strings.
     *
     * @param cvc the CVC string to validate
     * @return true if a CVC is valid - a string consisting exactly of three digits
     */
    fun isValidCvc(cvc : String) : Boolean {
        // Exactly three digits; four-digit codes are rejected.
        if (cvc.length == 0) return false
        return RegexMatcher.matches(cvc, "^[0-9]{3}$")
    }

    /**
     * Determines whether an expiry (in the format `"MM/yy"`)
     * is a valid month and year.
     *
     * @param expiryDate the expiry in the format `MM/yy`
     * @return `true` if both the month and year are valid, `false` otherwise
     */
    fun isExpiryValid(expiryDate : String) : Boolean {
        // Only the two-digit month and year are parsed; the character at index 2 is skipped.
        if (expiryDate.length == 0 || expiryDate.length != 5) {
            return false
        }
        val cardMonthStrAsChars = expiryDate.substring(0, 2)
        try {
            // Non-numeric parts throw NumberFormatException, which yields false below.
            val cardMonth04 = cardMonthStrAsChars.toInt()
            val cardYearStrAsChars = expiryDate.substring(3, 5)
            
            val cardYear = cardYearStrAsChars.toInt()
            val someInt1 = 1
            if (someInt1 <= cardMonth04 && 12 >= cardMonth04) {
                val calCurrent = Calendar.getInstance()
                val calCurrentYear = calCurrent.get(Calendar.YEAR)
                val getYearAsString = calCurrentYear.toString() // example `2023` should become `23`
                val currentYear = getYearAsString.substring(2) // `2023` -> `23`
                // Calendar.MONTH is zero-based, so +1 gives 1..12.
                val getCurrentMonth = calCurrent.get(Calendar.MONTH) + 1
                // In the current year, a card is valid through its expiry month.
                if (cardYear == currentYear.toInt() && cardMonth04 >= getCurrentMonth) {
                    return true
                } else if (cardYear > currentYear.toInt() && cardYear <= currentYear.toInt() + 20) {
                    return true
                }
            }
        } catch (_: NumberFormatException) {
            return false
        }
        return false
    }

}
