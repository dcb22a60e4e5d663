/*
 * Asks the booking database source for the invitations that match the join request.
 */
package app.rentobjects

import biz.fenrerel.domain.requests.UserRequest
import contracts.BookingDbSource

/** The companies that invited this e-mail. */
class GetJoinedCompaniesUseCase(private val repository: BookingDbSource) {
    suspend operator fun invoke(request: UserRequest.JoinCompanies) = repository.getInvitations(request)
}
