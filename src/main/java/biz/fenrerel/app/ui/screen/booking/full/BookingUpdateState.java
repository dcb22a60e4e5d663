/*
 * Declares setters for booking edit values: days, meal flags, guests and payment applied against a
 * BookingState, and nutrition from a BookingState with CalendarOptions.
 */
package biz.fenrerel.app.ui.screen.booking.full;

import app.booking.model.BookingState;
import app.booking.model.CalendarOptions;

public interface BookingUpdateState {

    void setDays(int value);

    void setGuests(BookingState state, int value);

    void setPayment(BookingState state, int value);

    void setBreakfast(boolean value);

    void setLunch(boolean value);

    void setDinner(boolean value);

    void setNutrition(BookingState state, CalendarOptions options);

}
