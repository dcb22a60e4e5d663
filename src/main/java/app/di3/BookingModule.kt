/*
 * Wires booking, booking-source, counter, tariff, image-file, notification and parameter use cases
 * to the data sources they take; the class holds no state and each call builds a new object. Most
 * methods pass one source straight to one constructor. provideRentCounterUseCase also reads a
 * resource array and needs GetRentObjectsCacheUseCase from RentObjectModule, and
 * provideDeviceBookingUseCase needs DeviceFingerprintProvider from MessagingModule. The
 * GetFirebaseTokenUseCase made here is an input of RefreshAuthUseCase in AuthModule. When a caller
 * passes the same source instance to several methods, the use cases built from them share it.
 */
package app.di3

import android.content.Context
import biz.fenrerel.app.R
import app.booking.BookingRepository
import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.booking_source.RensaLia
import app.rensalia.data.RensaLiaAdder
import app.rensalia.data.RensaLiaListLoader
import app.rensalia.data.RensaLiaUpdater
import app.counters.CounterDataSource
import app.counters2.CounterRecordsLoader
import app.counters2.CountersReportBuilder
import tariffs.TariffDataSource
import app.files.GetBookingDocImageFileUseCase
import app.files.GetRentObjectImageFileUseCase
import app.files.SaveBookingDocImageFileUseCase
import app.files.SaveRentObjectImageFileUseCase
import app.firebase.GetBookingTagUseCase
import firebase.GetFirebaseTokenUseCase
import app.notifications.GetAppNotificationsUseCase
import app.notifications.SendUserActionUseCase
import params.LocalParamsRepository
import photo.PhotoSource as SourceH
import message.AppMessageSource as RentSourceD
import app.rentobjects.GetRentObjectsCacheUseCase
import app.usecase.GetTariffsUseCase
import app.usecase.SetTariffsUseCase
import booking.facade.BookingRepositoryDelegate
import booking.facade.BookingUseCase
import device.fingerprint.DeviceFingerprintProvider

class BookingModule {
    /**
     * Callers get the BookingUseCase interface, and BookingRepositoryDelegate is the
     * implementation behind it, wrapping the repository.
     */
    fun provideBookingRepositoryUseCase(repository: BookingRepository): BookingUseCase {
        return BookingRepositoryDelegate(repository)
    }

    fun provideBookingCountUseCase(repository: RentSourceD): GetAppNotificationsUseCase {
        return GetAppNotificationsUseCase(repository)
    }

    /**
     * RensaLiaListLoader, RensaLiaAdder and RensaLiaUpdater share
     * RensaLiaRepository.
     */
    fun provideRensaLiaUseCase(repository: RensaLiaRepository<RensaLia>): RensaLiaListLoader {
        return RensaLiaListLoader(repository)
    }

    fun provideRentCounterUseCase(repository: CounterDataSource, context: Context, getRentObjectsCacheUseCase : GetRentObjectsCacheUseCase) : CountersReportBuilder {
        // The counter type names come from the list_type_counters string array and are read once,
        // when the builder is made. Adding a type means editing that resource, and the array stays
        // fixed for the life of the builder.
        val counterTypes = context.resources.getStringArray(R.array.list_type_counters)
        return CountersReportBuilder(repository, getRentObjectsCacheUseCase, counterTypes)
    }

    fun provideBookingStatusUseCase(repository: LocalParamsRepository): GetFirebaseTokenUseCase {
        return GetFirebaseTokenUseCase(repository)
    }

    /**
     * The four image-file use cases, get and save for both booking documents and rent objects, all
     * take the photo source aliased as SourceH.
     */
    fun provideBookingPriceUseCase(repository: SourceH): GetBookingDocImageFileUseCase {
        return GetBookingDocImageFileUseCase(repository)
    }

    fun provideBookingDetailsUseCase(repository: SourceH): GetRentObjectImageFileUseCase {
        return GetRentObjectImageFileUseCase(repository)
    }

    /**
     * GetTariffsUseCase also takes the device fingerprint, while SetTariffsUseCase below takes
     * only TariffDataSource.
     */
    fun provideDeviceBookingUseCase(repository: TariffDataSource, getDeviceFingerPrintUseCase: DeviceFingerprintProvider): GetTariffsUseCase {
        return GetTariffsUseCase(repository, getDeviceFingerPrintUseCase)
    }

    fun provideRensaLiaListUseCase(repository: RensaLiaRepository<RensaLia>): RensaLiaAdder {
        return RensaLiaAdder(repository)
    }

    fun provideBookingListUseCase(repository: CounterDataSource): CounterRecordsLoader {
        return CounterRecordsLoader(repository)
    }

    fun provideBookingFilterUseCase(repository: SourceH): SaveBookingDocImageFileUseCase {
        return SaveBookingDocImageFileUseCase(repository)
    }

    fun provideBookingSearchUseCase(repository: SourceH): SaveRentObjectImageFileUseCase {
        return SaveRentObjectImageFileUseCase(repository)
    }

    fun provideBookingNoteUseCase(repository: RentSourceD): SendUserActionUseCase {
        return SendUserActionUseCase(repository)
    }

    fun provideBookingTagUseCase(repository: LocalParamsRepository): GetBookingTagUseCase {
        return GetBookingTagUseCase(repository)
    }

    fun provideDeviceSyncUseCase(repository: TariffDataSource): SetTariffsUseCase {
        return SetTariffsUseCase(repository)
    }

    fun provideRensaLiaSyncUseCase(repository: RensaLiaRepository<RensaLia>): RensaLiaUpdater {
        return RensaLiaUpdater(repository)
    }
}
