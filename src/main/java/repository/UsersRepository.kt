package repository

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.requests.UserRequest

/** Company users on the server: enabling or disabling one user's access. */
interface UsersRepository {
    suspend fun setUserEnabled(enabled: UserRequest.UserEnabled): UseCaseResult<Unit>
}
