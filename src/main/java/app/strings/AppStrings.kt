package app.strings

/**
 * Receipt captions in a language chosen per call, so a receipt can be printed in a language other
 * than the app's.
 */
interface AppStrings {
    fun get(key: Key, lang: String): String

    enum class Key {
        BOOKED, PAID, Receipt, Arrival, Departure, Guest, GuestsCount, Accommodation, Address,
        ContactNumber, TotalCost, Prepayment
    }
}
