/*
 * Dagger members injector that sets two use-case fields of StartViewModel from providers held
 * since construction. On each call, injectMembers takes one value from each provider. It assigns
 * the RefreshAuthUseCase first and the SetFirebaseTokenUseCase second. The static inject methods
 * let a caller set a single field directly.
 */
package biz.fenrerel.app.ui.screen._start;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.auth.RefreshAuthUseCase;
import firebase.SetFirebaseTokenUseCase;

public final class StartViewModel_MembersInjector implements MembersInjector {
    /**
     * This is a raw Provider, so its type is checked only by the RefreshAuthUseCase cast in
     * injectMembers.
     */
    private final Provider loginByTokenUseCaseProvider;

    private final Provider setFirebaseTokenUseCaseProvider;

    public StartViewModel_MembersInjector(Provider loginByTokenUseCaseProvider,
            Provider setFirebaseTokenUseCaseProvider) {
        this.loginByTokenUseCaseProvider = loginByTokenUseCaseProvider;
        this.setFirebaseTokenUseCaseProvider = setFirebaseTokenUseCaseProvider;
    }

    public static MembersInjector create(Provider loginByTokenUseCaseProvider,
            Provider setFirebaseTokenUseCaseProvider) {
        return new StartViewModel_MembersInjector(loginByTokenUseCaseProvider, setFirebaseTokenUseCaseProvider);
    }

    public static void injectLoginByTokenUseCase(StartViewModel instance,
            RefreshAuthUseCase loginByTokenUseCase) {
        // Assigns the field directly with no null check. The field must therefore be visible from
        // this package, which StartViewModel shares.
        instance.loginByTokenUseCase = loginByTokenUseCase;
    }

    public static void injectSetFirebaseTokenUseCase(StartViewModel instance,
            SetFirebaseTokenUseCase setFirebaseTokenUseCase) {
        instance.setFirebaseTokenUseCase = setFirebaseTokenUseCase;
    }

    public void injectMembers(StartViewModel instance) {
        injectLoginByTokenUseCase(instance, (RefreshAuthUseCase) loginByTokenUseCaseProvider.get());
        injectSetFirebaseTokenUseCase(instance, (SetFirebaseTokenUseCase) setFirebaseTokenUseCaseProvider.get());
    }

    @Override
    public void injectMembers(Object instance) {
        // Bridges the raw MembersInjector interface; an argument that is not a StartViewModel
        // throws ClassCastException.
        injectMembers((StartViewModel) instance);
    }
}
