package app.invoice

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.user.User

/**
 * Server side of the company's user lists (the agents a booking names by idAgent).
 */
interface UsersSource {
    suspend fun getUsers(): UseCaseResult<List<User>>
}
