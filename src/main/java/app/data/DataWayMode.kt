package app.data

/**
 * Where a data manager answers a request from: the local DB, the server, or the server stored into the DB (COMBO).
 */
enum class DataWayMode {
    LOCAL,
    REMOTE,
    COMBO
}
