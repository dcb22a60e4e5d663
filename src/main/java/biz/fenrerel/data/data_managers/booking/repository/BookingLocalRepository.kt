/*
 * Serves bookings from the local Room cache and writes server results back into it. Each request
 * or response carries an action name, which getAction turns into an ApiAction; that value picks
 * which DAO query runs or whether results are stored. Reads turn rows into domain bookings through
 * dboMapper.dataToEntity, and writes turn bookings into rows through entityToData before
 * insertOrUpdate, so both directions rely on the same mapper. When a list response carries sync
 * info, it is saved through the accessor's summary DAO after the bookings.
 */
package biz.fenrerel.data.data_managers.booking.repository

import repository.LocalRepositoryBase
import booking.dao.BookingDao
import app.booking.api.ApiAction
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.DatabaseAccessor
import biz.fenrerel.data.data_managers.booking.database.BookingDbo
import biz.fenrerel.data.mappers._base.DBOMapper
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.usecases.booking.params.BookingParams

class BookingLocalRepository (
        override val daoProvider: DatabaseAccessor<BookingDao>,
        val dboMapper: DBOMapper<Booking, BookingDbo>
) : LocalRepositoryBase<ApiAction, Booking, BookingDbo, BookingDao>() {

    // Unknown action names map to null
    override fun getAction(action: String): ApiAction? {
        // Only the input is uppercased, so "get_booking_by_id" becomes GET_BOOKING_BY_ID before
        // valueOf, and an enum constant matches only if its name is all upper case.
        return try {
            ApiAction.valueOf(action.uppercase())
        } catch (e: IllegalArgumentException) {
            null
        }
    }


    override fun requestListToCache(apiRequest: ApiRequest<*>): ApiResponse<List<Booking>> {

        // An unrecognised action gets a 400 response with null data and never reaches the DAO.
        val action = getAction(apiRequest.action) ?: return ApiResponse(apiRequest.action, "UNKNOWN action '${apiRequest.action}' in REQUEST ", null, 400)

        return when(action) {
            // Each branch answers 200 with an empty message; mapNotNull drops rows the mapper
            // returns null for, and drops every row when dataToEntity itself is null, instead of
            // failing the call.
            ApiAction.GET_LIST_FULL_BOOKING ->
                ApiResponse(apiRequest.action, "",
                        getDao().getAll().mapNotNull { dboMapper.dataToEntity?.invoke(it) }, 200)
            ApiAction.GET_CALENDAR_BOOKING_DAYS_NEW -> {
                // The params must be the subtype that matches the action, otherwise this cast
                // throws ClassCastException.
                val params = apiRequest.params as BookingParams.DaysPeriod
                ApiResponse(apiRequest.action, "",
                        (getDao() as BookingDao).getBookingsBetween(params.start_day,
                                params.end_day).mapNotNull { dboMapper.dataToEntity?.invoke(it) }, 200)
            }
            ApiAction.GET_CALENDAR_BOOKING_DAYS_BY_RENT_OBJECT -> {
                val params = apiRequest.params as BookingParams.DaysPeriodWithRentObject
                ApiResponse(apiRequest.action, "",
                        (getDao() as BookingDao).getBookingsForRoomBetween(
                                params.start_day,
                                params.end_day,
                                params.rent_object
                        ).mapNotNull { dboMapper.dataToEntity?.invoke(it) }, 200)
            }
            // getById yields a collection here, so a lookup by id still returns a list, which is
            // empty when no row maps.
            ApiAction.GET_BOOKING_BY_ID ->
                ApiResponse(apiRequest.action, "",
                        getDao().getById((apiRequest.params as BookingParams.BookingById).id).mapNotNull
                            {
                                System.out.println(it)
                                dboMapper.dataToEntity?.invoke(it)
                            }, 200)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun saveRequest(apiRequest: ApiRequest<*>) {
        TODO("Not yet implemented")
    }

    override fun saveResponseList(apiResponse: ApiResponse<List<Booking>>) {

        // A response with an unknown action name is skipped without an error, unlike a read, which
        // answers 400.
        when (
                getAction(apiResponse.action) ?: return
        ) {
            ApiAction.GET_LIST_FULL_BOOKING,
            ApiAction.GET_CALENDAR_BOOKING_DAYS_NEW,
            ApiAction.GET_CALENDAR_BOOKING_DAYS_BY_RENT_OBJECT,
            ApiAction.GET_BOOKING_BY_ID
            -> {
                // Null result data skips both the booking writes and the sync info write.
                apiResponse.result_data?.let { resultData ->
                    resultData.forEach {
                        dboMapper.entityToData?.invoke(it)?.let {
                            getDao().insertOrUpdate(it)
                        }
                    }
                    // Sync info is stored only after every booking in the list has been written,
                    // and only when the accessor provides a summary DAO.
                    apiResponse.sync_info?.let {
                        daoProvider.summaryDataInfoDao?.insertOrReplace(it.toDBO())
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun saveResponseSingle(apiResponse: ApiResponse<Booking>) {
        when (
                getAction(apiResponse.action) ?: return
        ) {
            ApiAction.GET_LIST_FULL_BOOKING          -> TODO()
            ApiAction.GET_CALENDAR_BOOKING_DAYS_NEW   -> TODO()
            ApiAction.GET_CALENDAR_BOOKING_DAYS_BY_RENT_OBJECT -> TODO()
            // Only a by-id response stores its single booking; a null mapper or a null mapped row
            // leaves the cache unchanged.
            ApiAction.GET_BOOKING_BY_ID -> { dboMapper.entityToData?.invoke(apiResponse.result_data)?.let {
                        getDao().insertOrUpdate(it)
                    }
            }
            else                              -> throw NoWhenBranchMatchedException()
        }
    }
}
