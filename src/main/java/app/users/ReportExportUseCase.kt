package app.users

import profile.ProfileSource

/** Bound by ReportModule; nothing calls it yet. */
class ReportExportUseCase(repository: ProfileSource)
