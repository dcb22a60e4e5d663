package contracts

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.JoinCompany
import biz.fenrerel.domain.entity.company.Company
import biz.fenrerel.domain.requests.UserRequest

/** Company membership: switching the local database to a company, invitations (CompanyMembershipRepository). */
interface BookingDbSource {
    suspend fun removeCompany(company: Company): UseCaseResult<Nothing>
    suspend fun getInvitations(companies: UserRequest.JoinCompanies): UseCaseResult<List<JoinCompany>>
    suspend fun sendInvite(email: String): UseCaseResult<Nothing>
}
