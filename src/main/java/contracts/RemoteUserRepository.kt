package contracts

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.company.CompanyUser

/** The users of the current company (CompanyUsersRepository). */
interface RemoteUserRepository {
    suspend fun getCompanyUsers(): UseCaseResult<List<CompanyUser>>
}
