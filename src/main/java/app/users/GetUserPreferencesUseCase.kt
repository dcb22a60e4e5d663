package app.users

import app.invoice.UsersSource

/**
 * Bound by UserModule; nothing in the app calls it yet.
 */
class GetUserPreferencesUseCase(private val repository: UsersSource)
