package app.users

import profile.InvoiceSource

/** Bound by ReportModule; nothing calls it yet. */
class ReportExportUseCase(repository: InvoiceSource)
