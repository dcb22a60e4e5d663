package datasource

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.settings.CompanySettings

/** The company's bans on opening and changing other users' bookings, read and written on the server. */
interface CompanySettingsRemoteDataSource {
    suspend fun loadBanChangeOthersBookings(): UseCaseResult<CompanySettings>
    suspend fun loadBanOpenOthersBookings(): UseCaseResult<CompanySettings>
    suspend fun saveBanChangeOthersBookings(companySettings: CompanySettings): UseCaseResult<CompanySettings>
    suspend fun saveBanOpenOthersBookings(companySettings: CompanySettings): UseCaseResult<CompanySettings>
}
