package app.users

import app.invoice.InvoiceRemoteSourceB

/**
 * Bound by UserModule; nothing in the app calls it yet.
 */
class GetUserPreferencesUseCase(private val repository: InvoiceRemoteSourceB)
