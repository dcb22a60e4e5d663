/*
 * Builds the report and report export use cases; the class holds no state and each call returns a
 * new object.
 */
package app.di3

import profile.ProfileSource
import app.users.ReportExportUseCase
import app.users.ReportUseCase

class ReportModule {
    /**
     * ReportUseCase and ReportExportUseCase read the same ProfileSource type.
     */
    fun provideReportUseCase(repository: ProfileSource) : ReportUseCase {
        return ReportUseCase(repository)
    }

    fun provideReportExportUseCase(repository: ProfileSource) : ReportExportUseCase {
        return ReportExportUseCase(repository)
    }
}
