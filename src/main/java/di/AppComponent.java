/*
 * Declares one inject overload per view model class; each call fills the @Inject members of an
 * instance the caller has already made. Java picks the overload from the argument's static type,
 * so the caller must pass a reference typed as one of these classes. A view model with no overload
 * here cannot be filled through this component.
 */
package di;

import app.ui.main.MainViewModel;
import biz.fenrerel.app.ui.screen._start.StartViewModel;
import biz.fenrerel.app.ui.screen.auth.AuthViewModel;
import biz.fenrerel.app.ui.screen.booking.fast.BookingFastEditViewModel;
import biz.fenrerel.app.ui.screen.booking.full.BookingFullEditViewModel;
import biz.fenrerel.app.ui.screen.booking.list.BookingListViewModel;
import biz.fenrerel.app.ui.screen.booking_source.RensaLiaViewModel;
import biz.fenrerel.app.ui.screen.calculation.PriceCalculationViewModel;
import biz.fenrerel.app.ui.screen.clients.ClientEditViewModel;
import biz.fenrerel.app.ui.screen.clients.ClientsListViewModel;
import biz.fenrerel.app.ui.screen.counters.CounterEditViewModel;
import biz.fenrerel.app.ui.screen.counters.CounterListViewModel;
import biz.fenrerel.app.ui.screen.employees.UsersListViewModel;
import biz.fenrerel.app.ui.screen.main.ChessViewModel;
import biz.fenrerel.app.ui.screen.profile.UserProfileViewModel;
import biz.fenrerel.app.ui.screen.registration.RegistrationViewModel;
import biz.fenrerel.app.ui.screen.rent_objects.RentObjectListViewModel;
import biz.fenrerel.app.ui.screen.rent_objects.RentObjectViewModel;
import biz.fenrerel.app.ui.screen.settings.SettingsViewModel;
import biz.fenrerel.app.ui.screen.subscribes.TariffInfoViewModel;

/**
 * The app's component: fills the @Inject members of each view model.
 */
public interface AppComponent {
    /**
     * Nothing here creates or holds the view model. Each call only fills its fields, so it must
     * run before any of those fields are first used.
     */
    void inject(StartViewModel model);

    void inject(TariffInfoViewModel model);

    void inject(BookingFastEditViewModel model);

    void inject(MainViewModel model);

    void inject(SettingsViewModel model);

    void inject(AuthViewModel model);

    void inject(RegistrationViewModel model);

    void inject(CounterListViewModel model);

    void inject(BookingListViewModel model);

    void inject(UsersListViewModel model);

    void inject(ClientsListViewModel model);

    void inject(RentObjectListViewModel model);

    void inject(UserProfileViewModel model);

    void inject(RensaLiaViewModel model);

    void inject(ChessViewModel model);

    /**
     * The fast and full booking editors are separate classes with separate overloads; filling one
     * leaves the other untouched.
     */
    void inject(BookingFullEditViewModel model);

    void inject(ClientEditViewModel model);

    void inject(CounterEditViewModel model);

    void inject(PriceCalculationViewModel model);

    void inject(RentObjectViewModel model);
}
