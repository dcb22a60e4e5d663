/*
 * Holds only the public constant $stable, fixed at 0, and nothing else.
 */
package biz.fenrerel.app.ui.screen.booking.full;

public final class BookingFullDefaultUiState {

    public static final int $stable = 0;

}
