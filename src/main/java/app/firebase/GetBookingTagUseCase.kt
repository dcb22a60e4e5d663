package app.firebase

import params.LocalParamsRepository

/**
 * Bound by BookingModule; nothing in the app calls it yet.
 */
class GetBookingTagUseCase(private val repository: LocalParamsRepository)
