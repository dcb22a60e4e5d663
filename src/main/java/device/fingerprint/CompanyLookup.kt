package device.fingerprint

import app.booking.data.BookingDbSource
import biz.fenrerel.domain.entity.company.Company

class CompanyLookup(
    private val companiesRepository: BookingDbSource,
) {
    /**
     * Returns whatever the data source returns for this company; nothing is cached here.
     */
    suspend fun loadCompany(company: Company) = companiesRepository.getCompany(company)
}
