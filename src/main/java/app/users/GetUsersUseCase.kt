package app.users

import app.invoice.UsersSource
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.user.User

/**
 * Loads the company's users; the chess screen keeps them as the agents list in DataLists.
 */
class GetUsersUseCase(private val repository: UsersSource) {
    suspend operator fun invoke(): UseCaseResult<List<User>> = repository.getUsers()
}
