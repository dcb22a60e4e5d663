/*
 * Wraps a plain function as a DataSource; each request goes straight to that function and its
 * result is returned.
 */
package app.producer

import app.datasource.DataRequest
import app.datasource.DataSource

class FunctionDataSource(private val produceNewData: (request: DataRequest) -> Any?):
    DataSource {
    override suspend fun produceNewData(request: DataRequest): Any? {
        return produceNewData.invoke(request)
    }
}
