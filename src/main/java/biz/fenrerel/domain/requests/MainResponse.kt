/*
 * A response payload that holds a single idBooking value.
 */
package biz.fenrerel.domain.requests

sealed class MainResponse {
    class ResultId(val idBooking: Int)
}
