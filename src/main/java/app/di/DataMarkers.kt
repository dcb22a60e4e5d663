package app.di

import javax.inject.Qualifier

/** The rent objects' data manager among the RensaLiaRepository bindings. */
@Qualifier
annotation class RentObjectMarker

/** The bookings' data manager among the RensaLiaRepository bindings. */
@Qualifier
annotation class BookingMarker

/** The booking sources' data manager among the RensaLiaRepository bindings. */
@Qualifier
annotation class RensaLiaMarker
