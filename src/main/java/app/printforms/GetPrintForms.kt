package app.printforms

import app.query.QueryStore

/**
 * Loads the print forms offered for a booking receipt.
 */
class GetPrintForms(private val queryStore: QueryStore) {
    fun execute() = queryStore.execute()
}
