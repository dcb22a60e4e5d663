package app.navigation

/**
 * What MainEvents.showDialog is asked to show; no caller reads a member of it yet.
 */
class DialogData
