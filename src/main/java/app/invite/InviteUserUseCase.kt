package app.invite

import contracts.BookingDbSource

/** Sends an invitation to join the user's company to the given email. */
class InviteUserUseCase(private val source: BookingDbSource) {
    suspend fun execute(email: String) = source.sendInvite(email)
}
