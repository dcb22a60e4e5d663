package app.di3

import contract.ReportContract.Store as RensaLiaMapper
import booking.facade.GetReportDaysUseCase

class BookingDataModule {
    /**
     * GetReportDaysUseCase is built on RensaLiaMapper, not on a repository.
     */
    fun provideBookingDataUseCase(repository: RensaLiaMapper) : GetReportDaysUseCase {
        return GetReportDaysUseCase(repository)
    }
}
