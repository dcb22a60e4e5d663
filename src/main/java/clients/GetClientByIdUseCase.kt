package clients

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.clients.ClientEntity

/**
 * Looks up a client by id. There is no client store yet (neither a server action nor a table), so
 * the lookup finds nothing: a successful result without data.
 */
class GetClientByIdUseCase {
    suspend fun execute(id: Int): UseCaseResult<ClientEntity?> = UseCaseResult(status = UseCaseResult.Status.SUCCESS)
}
