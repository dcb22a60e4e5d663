package app.di3

import profile.InvoiceSource
import app.users.ReportExportUseCase
import app.users.ReportUseCase

class ReportModule {
    /**
     * ReportUseCase and ReportExportUseCase read the same InvoiceSource type.
     */
    fun provideReportUseCase(repository: InvoiceSource) : ReportUseCase {
        return ReportUseCase(repository)
    }

    fun provideReportExportUseCase(repository: InvoiceSource) : ReportExportUseCase {
        return ReportExportUseCase(repository)
    }
}
