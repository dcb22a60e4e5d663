package device.fingerprint

import contracts.BookingDbSource
import biz.fenrerel.domain.entity.company.Company

class CompanyLookup(
    private val companiesRepository: BookingDbSource,
) {
    /**
     * Switches the local database to this company (the source's removeCompany does the switch).
     */
    suspend fun loadCompany(company: Company) = companiesRepository.removeCompany(company)
}
