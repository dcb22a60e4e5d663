package app.booking

/**
 * The check-in/check-out time slots of a day: 48 half hours, "00:00" .. "23:30". Bookings keep a
 * slot index, so 28 is 14:00 (default check-in) and 24 is 12:00 (default check-out).
 */
class BookingTimeRepository private constructor() {

    private val times: List<String> = (0 until 48).map { "%02d:%02d".format(it / 2, it % 2 * 30) }

    fun getTimes(): List<String> = times

    /** Null for an index outside the slots. */
    fun getTimeString(index: Int): String? = times.getOrNull(index)

    companion object {
        private val instance = BookingTimeRepository()

        @JvmStatic
        fun getInstance(): BookingTimeRepository = instance
    }
}
