/*
 * A single suspend call that returns the remote data source's UseCaseResult from
 * loadBanChangeOthersBookings unchanged, without caching or retrying.
 */
package app.settings

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.settings.CompanySettings
import datasource.CompanySettingsRemoteDataSource

/** Reads the company setting from the server. */
class GetBanChangeOthersBookingsUseCase(private val repository: CompanySettingsRemoteDataSource) {
    suspend fun execute(): UseCaseResult<CompanySettings> = repository.loadBanChangeOthersBookings()
}
