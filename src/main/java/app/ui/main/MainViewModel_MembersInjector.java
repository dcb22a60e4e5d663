/*
 * Implements Dagger's MembersInjector for MainViewModel. It holds one Provider per injected field,
 * and injectMembers takes a value from each provider and writes it straight into the view model's
 * field through the matching static inject method. The static methods also let one field be set on
 * its own. Direct assignment needs those MainViewModel fields to be reachable from this package,
 * and the fields are written in the same order every time, component first and inviteUserUseCase
 * last.
 */
package app.ui.main;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.auth.LogoutUseCase;
import app.invite.InviteUserUseCase;
import app.net.ServerRequestSender;
import app.notifications.GetAppNotificationsUseCase;
import app.notifications.SendUserActionUseCase;
import app.purchases.GooglePurchaseSaver;
import app.purchases.TinkoffPurchaseSaver;
import app.usecase.GetTariffsUseCase;
import app.usecase.SetTariffsUseCase;
import app.usecase2.RemoteAuthUseCase;
import app.usecase2.SwitchCompanyUseCase;

/**
 * Sets MainViewModel's injected fields directly, one provider per field, in declaration order.
 */
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
    /**
     * Each provider is kept rather than its value, so every injectMembers call asks it again;
     * whether that gives a fresh object or a shared one depends on its binding.
     */
    private final Provider<ServerRequestSender> componentProvider;
    /**
     * Yields a RemoteAuthUseCase that lands in the field getCommonCompaniesUseCase.
     */
    private final Provider<RemoteAuthUseCase> getCommonCompaniesUseCaseProvider;
    /**
     * Yields a SwitchCompanyUseCase for the field setChooseCompanyUseCase.
     */
    private final Provider<SwitchCompanyUseCase> setChooseCompanyUseCaseProvider;
    private final Provider<GetTariffsUseCase> getTariffsUseCaseProvider;
    private final Provider<SetTariffsUseCase> setTariffsUseCaseProvider;
    /**
     * The two purchase savers go into googlePurchaseUseCase and tinkoffPurchaseUseCase.
     */
    private final Provider<GooglePurchaseSaver> googlePurchaseUseCaseProvider;
    private final Provider<TinkoffPurchaseSaver> tinkoffPurchaseUseCaseProvider;
    private final Provider<GetAppNotificationsUseCase> getAppNotificationsUseCaseProvider;
    private final Provider<SendUserActionUseCase> sendUserActionUseCaseProvider;
    private final Provider<LogoutUseCase> logoutUserUseCaseProvider;
    private final Provider<InviteUserUseCase> inviteUserUseCaseProvider;

    /**
     * Only stores the providers; none is called until injectMembers, so building this injector
     * creates no use case.
     */
    public MainViewModel_MembersInjector(Provider<ServerRequestSender> componentProvider, Provider<RemoteAuthUseCase> getCommonCompaniesUseCaseProvider, Provider<SwitchCompanyUseCase> setChooseCompanyUseCaseProvider, Provider<GetTariffsUseCase> getTariffsUseCaseProvider, Provider<SetTariffsUseCase> setTariffsUseCaseProvider, Provider<GooglePurchaseSaver> googlePurchaseUseCaseProvider, Provider<TinkoffPurchaseSaver> tinkoffPurchaseUseCaseProvider, Provider<GetAppNotificationsUseCase> getAppNotificationsUseCaseProvider, Provider<SendUserActionUseCase> sendUserActionUseCaseProvider, Provider<LogoutUseCase> logoutUserUseCaseProvider, Provider<InviteUserUseCase> inviteUserUseCaseProvider) {
        this.componentProvider = componentProvider;
        this.getCommonCompaniesUseCaseProvider = getCommonCompaniesUseCaseProvider;
        this.setChooseCompanyUseCaseProvider = setChooseCompanyUseCaseProvider;
        this.getTariffsUseCaseProvider = getTariffsUseCaseProvider;
        this.setTariffsUseCaseProvider = setTariffsUseCaseProvider;
        this.googlePurchaseUseCaseProvider = googlePurchaseUseCaseProvider;
        this.tinkoffPurchaseUseCaseProvider = tinkoffPurchaseUseCaseProvider;
        this.getAppNotificationsUseCaseProvider = getAppNotificationsUseCaseProvider;
        this.sendUserActionUseCaseProvider = sendUserActionUseCaseProvider;
        this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
        this.inviteUserUseCaseProvider = inviteUserUseCaseProvider;
    }

    /**
     * Does the same as the constructor, argument for argument. Since all eleven provider types
     * differ, a swapped argument fails to compile rather than filling the wrong field.
     */
    public static MainViewModel_MembersInjector create(Provider<ServerRequestSender> componentProvider, Provider<RemoteAuthUseCase> getCommonCompaniesUseCaseProvider, Provider<SwitchCompanyUseCase> setChooseCompanyUseCaseProvider, Provider<GetTariffsUseCase> getTariffsUseCaseProvider, Provider<SetTariffsUseCase> setTariffsUseCaseProvider, Provider<GooglePurchaseSaver> googlePurchaseUseCaseProvider, Provider<TinkoffPurchaseSaver> tinkoffPurchaseUseCaseProvider, Provider<GetAppNotificationsUseCase> getAppNotificationsUseCaseProvider, Provider<SendUserActionUseCase> sendUserActionUseCaseProvider, Provider<LogoutUseCase> logoutUserUseCaseProvider, Provider<InviteUserUseCase> inviteUserUseCaseProvider) {
        return new MainViewModel_MembersInjector(componentProvider, getCommonCompaniesUseCaseProvider, setChooseCompanyUseCaseProvider, getTariffsUseCaseProvider, setTariffsUseCaseProvider, googlePurchaseUseCaseProvider, tinkoffPurchaseUseCaseProvider, getAppNotificationsUseCaseProvider, sendUserActionUseCaseProvider, logoutUserUseCaseProvider, inviteUserUseCaseProvider);
    }

    /**
     * Writes the field directly with no null check, so a null from a provider is stored as is.
     */
    public static void injectComponent(MainViewModel instance, ServerRequestSender component) {
        instance.component = component;
    }

    /**
     * Fills getCommonCompaniesUseCase with a RemoteAuthUseCase; callers may use it alone to
     * replace that one field.
     */
    public static void injectGetCommonCompaniesUseCase(MainViewModel instance, RemoteAuthUseCase getCommonCompaniesUseCase) {
        instance.getCommonCompaniesUseCase = getCommonCompaniesUseCase;
    }

    public static void injectSetChooseCompanyUseCase(MainViewModel instance, SwitchCompanyUseCase setChooseCompanyUseCase) {
        instance.setChooseCompanyUseCase = setChooseCompanyUseCase;
    }

    public static void injectGetTariffsUseCase(MainViewModel instance, GetTariffsUseCase getTariffsUseCase) {
        instance.getTariffsUseCase = getTariffsUseCase;
    }

    public static void injectSetTariffsUseCase(MainViewModel instance, SetTariffsUseCase setTariffsUseCase) {
        instance.setTariffsUseCase = setTariffsUseCase;
    }

    /**
     * Fills googlePurchaseUseCase with the Google purchase saver; each inject method overwrites
     * whatever the field held.
     */
    public static void injectGooglePurchaseUseCase(MainViewModel instance, GooglePurchaseSaver googlePurchaseUseCase) {
        instance.googlePurchaseUseCase = googlePurchaseUseCase;
    }

    public static void injectTinkoffPurchaseUseCase(MainViewModel instance, TinkoffPurchaseSaver tinkoffPurchaseUseCase) {
        instance.tinkoffPurchaseUseCase = tinkoffPurchaseUseCase;
    }

    public static void injectGetAppNotificationsUseCase(MainViewModel instance, GetAppNotificationsUseCase getAppNotificationsUseCase) {
        instance.getAppNotificationsUseCase = getAppNotificationsUseCase;
    }

    public static void injectSendUserActionUseCase(MainViewModel instance, SendUserActionUseCase sendUserActionUseCase) {
        instance.sendUserActionUseCase = sendUserActionUseCase;
    }

    public static void injectLogoutUserUseCase(MainViewModel instance, LogoutUseCase logoutUserUseCase) {
        instance.logoutUserUseCase = logoutUserUseCase;
    }

    /**
     * The last setter; like the others it is static, so it needs no injector instance.
     */
    public static void injectInviteUserUseCase(MainViewModel instance, InviteUserUseCase inviteUserUseCase) {
        instance.inviteUserUseCase = inviteUserUseCase;
    }

    /**
     * Calls get() on every provider exactly once per call, in declaration order. If a provider
     * throws, the fields after it keep their old values while those before it already hold the new
     * ones.
     */
    @Override
    public void injectMembers(MainViewModel instance) {
        // component is set first, before any use case field.
        injectComponent(instance, componentProvider.get());
        injectGetCommonCompaniesUseCase(instance, getCommonCompaniesUseCaseProvider.get());
        injectSetChooseCompanyUseCase(instance, setChooseCompanyUseCaseProvider.get());
        injectGetTariffsUseCase(instance, getTariffsUseCaseProvider.get());
        injectSetTariffsUseCase(instance, setTariffsUseCaseProvider.get());
        injectGooglePurchaseUseCase(instance, googlePurchaseUseCaseProvider.get());
        injectTinkoffPurchaseUseCase(instance, tinkoffPurchaseUseCaseProvider.get());
        injectGetAppNotificationsUseCase(instance, getAppNotificationsUseCaseProvider.get());
        injectSendUserActionUseCase(instance, sendUserActionUseCaseProvider.get());
        injectLogoutUserUseCase(instance, logoutUserUseCaseProvider.get());
        // This is the last write; once it returns, all eleven fields hold values from this call's
        // providers.
        injectInviteUserUseCase(instance, inviteUserUseCaseProvider.get());
    }
}
