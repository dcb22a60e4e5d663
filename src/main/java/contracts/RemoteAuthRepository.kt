package contracts

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.company.CommonCompany

/** The companies a user is bound to, and logging into one of them (CompanyBindingRepository). */
interface RemoteAuthRepository {
    suspend fun chooseBookingPlan(company: CommonCompany): UseCaseResult<AuthResult>
    suspend fun getBindUsers(): UseCaseResult<List<CommonCompany>>
}
