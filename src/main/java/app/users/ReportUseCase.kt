package app.users

import profile.ProfileSource

/** Bound by ReportModule; nothing calls it yet. */
class ReportUseCase(repository: ProfileSource)
