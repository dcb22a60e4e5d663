/*
 * Three booking-source operation constants; declared order fixes each ordinal.
 */
package app.booking;

public enum RensaLiaType {
    GET_LIST_BOOKING_SOURCE,
    ADD_BOOKING_SOURCE,
    UPD_BOOKING_SOURCE
}
