/*
 * Builds document creation, booking lookup, calendar and print-form use cases; the class keeps no
 * state and each call creates a new object. Image and PDF creation go through the
 * DocumentsCreatorService built in LayoutModule. Booking lookups read RensaLiaRepository<Booking>,
 * and several of them also need GetRentObjectsCacheUseCase from RentObjectModule, so that cache
 * use case must exist first. provideGetBookingStateUseCase takes the output of
 * provideGetBookingByIdUseCase rather than the repository, so it must be called after it.
 */
package app.di3

import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.booking.Booking
import app.documents.CreateImageDocument
import app.documents.CreatePdfDocument
import app.documents.DocumentsCreatorService
import app.printforms.GetPrintForms
import app.query.QueryStore
import app.rentobjects.GetRentObjectsCacheUseCase
import booking.facade.GetBookingByIdUseCase
import booking.facade.GetBookingDaysUseCase
import booking.facade.GetBookingStateUseCase
import booking.facade.GetCalendarBookingDaysUseCase
import booking.facade.GetDaysByRentObjectUseCase
import booking.facade.GetFullBookingListUseCase
import booking.facade.GetRentObjectCalendarUseCase

class DocumentModule {

    /**
     * The image and PDF creators both take the DocumentsCreatorService type. If one instance is
     * passed to both, they use the same renderer and date formatter from LayoutModule.
     */
    fun provideDocumentCreatorUseCase(documentsCreatorService: DocumentsCreatorService) : CreateImageDocument {
        return CreateImageDocument(documentsCreatorService)
    }

    fun provideCreatePdfDocument(documentsCreatorService: DocumentsCreatorService) : CreatePdfDocument {
        return CreatePdfDocument(documentsCreatorService)
    }

    fun provideGetBookingByIdUseCase(dataManager: RensaLiaRepository<Booking>): GetBookingByIdUseCase {
        return GetBookingByIdUseCase(dataManager)
    }

    /**
     * The full booking list and booking days need the rent object cache from RentObjectModule
     * besides RensaLiaRepository<Booking>. The other booking lookups here use the repository alone.
     */
    fun provideGetFullBookingListUseCase(dataManager: RensaLiaRepository<Booking>, getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase): GetFullBookingListUseCase {
        return GetFullBookingListUseCase(dataManager, getRentObjectsCacheUseCase)
    }

    fun provideGetBookingDaysUseCase(dataManager: RensaLiaRepository<Booking>, getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase): GetBookingDaysUseCase {
        return GetBookingDaysUseCase(dataManager, getRentObjectsCacheUseCase)
    }

    fun provideGetDaysByRentObjectUseCase(dataManager: RensaLiaRepository<Booking>): GetDaysByRentObjectUseCase {
        return GetDaysByRentObjectUseCase(dataManager)
    }

    fun provideGetBookingStateUseCase(getBookingByIdUseCase: GetBookingByIdUseCase,
                                      getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase) : GetBookingStateUseCase {
        return GetBookingStateUseCase(getBookingByIdUseCase, getRentObjectsCacheUseCase)
    }

    fun provideGetCalendarBookingDaysUseCase(dataManager: RensaLiaRepository<Booking>): GetCalendarBookingDaysUseCase {
        return GetCalendarBookingDaysUseCase(dataManager)
    }

    /**
     * The calendar for a rent object depends only on the rent object cache, not on the booking
     * repository.
     */
    fun provideGetRentObjectCalendarUseCase(getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase): GetRentObjectCalendarUseCase {
        return GetRentObjectCalendarUseCase(getRentObjectsCacheUseCase)
    }

    /**
     * Print forms come from QueryStore, a source that no other method in this module uses.
     */
    fun provideGetPrintForms(printFormsRepository: QueryStore) : GetPrintForms {
        return GetPrintForms(printFormsRepository)
    }
}
