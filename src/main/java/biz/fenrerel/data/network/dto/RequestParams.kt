/*
 * Groups small request parameter holders; RemindPassword and ChooseCommonCompany extend BaseDbo,
 * BookingDays does not.
 */
package biz.fenrerel.data.network.dto

import biz.fenrerel.data._base.database.BaseDbo

class RequestParams {

    class RemindPassword(val login: String) : BaseDbo()

    class BookingDays(val start_day: Int, val end_day: Int)

    class ChooseCommonCompany(val id_booking_plan: Int) : BaseDbo()

}
