package app.settings

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.settings.CompanySettings
import datasource.CompanySettingsRemoteDataSource

/** Writes the company setting on the server; the reply carries the settings as stored. */
class SetBanChangeOthersBookingsUseCase(private val repository: CompanySettingsRemoteDataSource) {
    suspend fun execute(settings: CompanySettings): UseCaseResult<CompanySettings> =
        repository.saveBanChangeOthersBookings(settings)
}
