/*
 * Fetches a short booking report for a period of days. The mapper given to the constructor is
 * passed to BaseRepository as its converter. toDataTransferObject turns the period into the
 * request parameters. The response is parsed into a BookingShortReport on the injected dispatcher.
 */
package usecase

import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.BaseDbo as DataTransferObject
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.reports.BookingShortReport
import biz.fenrerel.domain.entity.reports.DaysPeriodForReport
import com.google.gson.reflect.TypeToken
import app.booking.DomainEntity
import contract.ReportContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.net.ServerRequestSender
import repository.BaseRepository

class ReportRepository(
    httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher,
    mapper: (Any) -> DataTransferObject
): BaseRepository(httpNetConnectionFactory, converter = mapper), ReportContract.Store {


    override suspend fun fetchShortReport(
        report: DaysPeriodForReport
    ): UseCaseResult<BookingShortReport> = withContext(dispatcher) {
        val apiRequest = ApiRequest<DomainEntity>(
            "get_booking_short_report",
            toDataTransferObject(report)
        )

        // The anonymous subclass keeps ApiResponse<BookingShortReport> available at runtime so
        // that Gson can build the nested report type.
        val type = object : TypeToken<ApiResponse<BookingShortReport>>() {}.type

        handleRequest<BookingShortReport>(apiRequest, type)
            .toResult()
    }

}
