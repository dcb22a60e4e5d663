/*
 * Dagger members injector that fills nine fields of AuthViewModel from nine providers captured at
 * construction. The constructor and create take the providers in one fixed order and store each
 * under its field name. Because all parameters are raw Provider, swapping two arguments still
 * compiles and only fails later at a cast. injectMembers calls get() once on each provider per
 * call and passes each result to a static setter, which assigns the field directly.
 */
package biz.fenrerel.app.ui.screen.auth;

import javax.inject.Provider;

import authstorage.GetAuthFieldsUseCase;
import authstorage.SetAuthFieldsUseCase;
import app.auth.SetAuthTokenUseCase;
import dagger.MembersInjector;
import app.data.ListSupplier;
import app.auth.LoginUseCase;
import app.auth.RegisterDeviceUseCase;
import app.net.ServerRequestSender;
import firebase.GetFirebaseTokenUseCase;
import app.payment.BooleanPreferenceStore;

public final class AuthViewModel_MembersInjector implements MembersInjector {
    /**
     * The providers are raw, so their types are checked only at the casts in injectMembers.
     */
    private final Provider authUseCaseProvider;

    /**
     * Supplies the ServerRequestSender that is assigned to netConnectionFactory.
     */
    private final Provider netConnectionFactoryProvider;

    private final Provider setAuthTokenUseCaseProvider;

    private final Provider getAuthFieldsUseCaseProvider;

    private final Provider setAuthFieldsUseCaseProvider;

    /**
     * Supplies a RegisterDeviceUseCase, which injectMembers stores in the remindPasswordUseCase
     * field.
     */
    private final Provider remindPasswordUseCaseProvider;

    /**
     * Supplies the BooleanPreferenceStore that is assigned to settingsNik.
     */
    private final Provider settingsNikProvider;

    /**
     * Supplies the ListSupplier that is assigned to serverAddresses.
     */
    private final Provider serverAddressesProvider;

    private final Provider getFirebaseTokenUseCaseProvider;

    /**
     * Each argument is stored without a check, so a null provider fails only when injectMembers
     * calls get on it.
     */
    public AuthViewModel_MembersInjector(Provider authUseCaseProvider,
            Provider netConnectionFactoryProvider, Provider setAuthTokenUseCaseProvider,
            Provider getAuthFieldsUseCaseProvider, Provider setAuthFieldsUseCaseProvider,
            Provider remindPasswordUseCaseProvider, Provider settingsNikProvider,
            Provider serverAddressesProvider, Provider getFirebaseTokenUseCaseProvider) {
        this.authUseCaseProvider = authUseCaseProvider;
        this.netConnectionFactoryProvider = netConnectionFactoryProvider;
        this.setAuthTokenUseCaseProvider = setAuthTokenUseCaseProvider;
        this.getAuthFieldsUseCaseProvider = getAuthFieldsUseCaseProvider;
        this.setAuthFieldsUseCaseProvider = setAuthFieldsUseCaseProvider;
        this.remindPasswordUseCaseProvider = remindPasswordUseCaseProvider;
        this.settingsNikProvider = settingsNikProvider;
        this.serverAddressesProvider = serverAddressesProvider;
        this.getFirebaseTokenUseCaseProvider = getFirebaseTokenUseCaseProvider;
    }

    /**
     * Passes its arguments to the constructor in the same order and returns the result typed as
     * the raw MembersInjector interface.
     */
    public static MembersInjector create(Provider authUseCaseProvider,
            Provider netConnectionFactoryProvider, Provider setAuthTokenUseCaseProvider,
            Provider getAuthFieldsUseCaseProvider, Provider setAuthFieldsUseCaseProvider,
            Provider remindPasswordUseCaseProvider, Provider settingsNikProvider,
            Provider serverAddressesProvider, Provider getFirebaseTokenUseCaseProvider) {
        return new AuthViewModel_MembersInjector(authUseCaseProvider, netConnectionFactoryProvider, setAuthTokenUseCaseProvider, getAuthFieldsUseCaseProvider, setAuthFieldsUseCaseProvider, remindPasswordUseCaseProvider, settingsNikProvider, serverAddressesProvider, getFirebaseTokenUseCaseProvider);
    }

    /**
     * Each static setter assigns one field with no null check, so passing null leaves that field
     * null.
     */
    public static void injectAuthUseCase(AuthViewModel instance, LoginUseCase authUseCase) {
        instance.authUseCase = authUseCase;
    }

    public static void injectGetAuthFieldsUseCase(AuthViewModel instance,
            GetAuthFieldsUseCase getAuthFieldsUseCase) {
        instance.getAuthFieldsUseCase = getAuthFieldsUseCase;
    }

    public static void injectGetFirebaseTokenUseCase(AuthViewModel instance,
            GetFirebaseTokenUseCase getFirebaseTokenUseCase) {
        instance.getFirebaseTokenUseCase = getFirebaseTokenUseCase;
    }

    public static void injectNetConnectionFactory(AuthViewModel instance,
            ServerRequestSender netConnectionFactory) {
        instance.netConnectionFactory = netConnectionFactory;
    }

    /**
     * Takes a RegisterDeviceUseCase and stores it in the field named remindPasswordUseCase.
     */
    public static void injectRemindPasswordUseCase(AuthViewModel instance,
            RegisterDeviceUseCase remindPasswordUseCase) {
        instance.remindPasswordUseCase = remindPasswordUseCase;
    }

    public static void injectServerAddresses(AuthViewModel instance, ListSupplier serverAddresses) {
        instance.serverAddresses = serverAddresses;
    }

    public static void injectSetAuthFieldsUseCase(AuthViewModel instance,
            SetAuthFieldsUseCase setAuthFieldsUseCase) {
        instance.setAuthFieldsUseCase = setAuthFieldsUseCase;
    }

    public static void injectSetAuthTokenUseCase(AuthViewModel instance,
            SetAuthTokenUseCase setAuthTokenUseCase) {
        instance.setAuthTokenUseCase = setAuthTokenUseCase;
    }

    public static void injectSettingsNik(AuthViewModel instance,
            BooleanPreferenceStore settingsNik) {
        instance.settingsNik = settingsNik;
    }

    /**
     * Fetches and assigns in the order the providers were declared, not in the order of the
     * setters above. If one get call throws, injection stops: earlier fields are already set and
     * later ones keep their old values.
     */
    public void injectMembers(AuthViewModel instance) {
        injectAuthUseCase(instance, (LoginUseCase) authUseCaseProvider.get());
        injectNetConnectionFactory(instance, (ServerRequestSender) netConnectionFactoryProvider.get());
        injectSetAuthTokenUseCase(instance, (SetAuthTokenUseCase) setAuthTokenUseCaseProvider.get());
        injectGetAuthFieldsUseCase(instance, (GetAuthFieldsUseCase) getAuthFieldsUseCaseProvider.get());
        injectSetAuthFieldsUseCase(instance, (SetAuthFieldsUseCase) setAuthFieldsUseCaseProvider.get());
        injectRemindPasswordUseCase(instance, (RegisterDeviceUseCase) remindPasswordUseCaseProvider.get());
        injectSettingsNik(instance, (BooleanPreferenceStore) settingsNikProvider.get());
        injectServerAddresses(instance, (ListSupplier) serverAddressesProvider.get());
        injectGetFirebaseTokenUseCase(instance, (GetFirebaseTokenUseCase) getFirebaseTokenUseCaseProvider.get());
    }

    @Override
    public void injectMembers(Object instance) {
        // Bridges the raw MembersInjector interface; an argument that is not an AuthViewModel
        // throws ClassCastException.
        injectMembers((AuthViewModel) instance);
    }
}
