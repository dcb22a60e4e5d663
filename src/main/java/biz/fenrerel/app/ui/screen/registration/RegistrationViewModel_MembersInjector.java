/*
 * Fills seven dependency fields of a RegistrationViewModel through Dagger's MembersInjector
 * contract. These are two registration use cases, lookups of rent object types and joined
 * companies, an auth token setter, a ServerRequestSender and a Firebase token getter. The
 * constructor, or create, keeps one javax.inject Provider for each. injectMembers calls get() on
 * every Provider in turn and passes each value to its static inject method, which assigns the view
 * model field directly. Those static methods can be used alone to set one field.
 */
package biz.fenrerel.app.ui.screen.registration;

import firebase.GetFirebaseTokenUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.rentobjects.GetJoinedCompaniesUseCase;
import app.rentobjects.GetRentObjectsTypesUseCase;

import app.net.ServerRequestSender;

import auth.RegisterAndJoinCompanyUseCase;
import auth.RegisterUserUseCase;

import app.auth.SetAuthTokenUseCase;

public final class RegistrationViewModel_MembersInjector implements MembersInjector<RegistrationViewModel> {
  /**
   * Every Provider is final and assigned once. Values are drawn from it only inside injectMembers,
   * so each injection pass calls get() again.
   */
  private final Provider<RegisterUserUseCase> registrationUseCaseProvider;

  private final Provider<RegisterAndJoinCompanyUseCase> registrationToCompanyUseCaseProvider;

  private final Provider<GetRentObjectsTypesUseCase> getRentObjectsTypesUseCaseProvider;

  private final Provider<GetJoinedCompaniesUseCase> getJoinedCompaniesUseCaseProvider;

  private final Provider<SetAuthTokenUseCase> setAuthTokenUseCaseProvider;

  /**
   * Provides a ServerRequestSender, which is stored in the view model field named
   * netConnectionFactory.
   */
  private final Provider<ServerRequestSender> netConnectionFactoryProvider;

  private final Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  public RegistrationViewModel_MembersInjector(
      Provider<RegisterUserUseCase> registrationUseCaseProvider,
      Provider<RegisterAndJoinCompanyUseCase> registrationToCompanyUseCaseProvider,
      Provider<GetRentObjectsTypesUseCase> getRentObjectsTypesUseCaseProvider,
      Provider<GetJoinedCompaniesUseCase> getJoinedCompaniesUseCaseProvider,
      Provider<SetAuthTokenUseCase> setAuthTokenUseCaseProvider,
      Provider<ServerRequestSender> netConnectionFactoryProvider,
      Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider) {
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.registrationToCompanyUseCaseProvider = registrationToCompanyUseCaseProvider;
    this.getRentObjectsTypesUseCaseProvider = getRentObjectsTypesUseCaseProvider;
    this.getJoinedCompaniesUseCaseProvider = getJoinedCompaniesUseCaseProvider;
    this.setAuthTokenUseCaseProvider = setAuthTokenUseCaseProvider;
    this.netConnectionFactoryProvider = netConnectionFactoryProvider;
    this.getFirebaseTokenUseCaseProvider = getFirebaseTokenUseCaseProvider;
  }

  /**
   * Mirrors the constructor's parameter order exactly. Swapping two Providers of different types
   * would not compile, but no null checks are made here.
   */
  public static MembersInjector<RegistrationViewModel> create(
      Provider<RegisterUserUseCase> registrationUseCaseProvider,
      Provider<RegisterAndJoinCompanyUseCase> registrationToCompanyUseCaseProvider,
      Provider<GetRentObjectsTypesUseCase> getRentObjectsTypesUseCaseProvider,
      Provider<GetJoinedCompaniesUseCase> getJoinedCompaniesUseCaseProvider,
      Provider<SetAuthTokenUseCase> setAuthTokenUseCaseProvider,
      Provider<ServerRequestSender> netConnectionFactoryProvider,
      Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider) {
    return new RegistrationViewModel_MembersInjector(registrationUseCaseProvider, registrationToCompanyUseCaseProvider, getRentObjectsTypesUseCaseProvider, getJoinedCompaniesUseCaseProvider, setAuthTokenUseCaseProvider, netConnectionFactoryProvider, getFirebaseTokenUseCaseProvider);
  }

  /**
   * Order is fixed: user registration first, Firebase token getter last. A throwing get() leaves
   * the earlier fields set and the later ones untouched, since nothing is undone.
   */
  @Override
  public void injectMembers(RegistrationViewModel instance) {
    injectRegistrationUseCase(instance, registrationUseCaseProvider.get());
    injectRegistrationToCompanyUseCase(instance, registrationToCompanyUseCaseProvider.get());
    injectGetRentObjectsTypesUseCase(instance, getRentObjectsTypesUseCaseProvider.get());
    injectGetJoinedCompaniesUseCase(instance, getJoinedCompaniesUseCaseProvider.get());
    injectSetAuthTokenUseCase(instance, setAuthTokenUseCaseProvider.get());
    injectNetConnectionFactory(instance, netConnectionFactoryProvider.get());
    injectGetFirebaseTokenUseCase(instance, getFirebaseTokenUseCaseProvider.get());
  }

  public static void injectRegistrationUseCase(RegistrationViewModel instance,
      RegisterUserUseCase registrationUseCase) {
    // Direct assignment with no null check. The view model's field must be visible to this class's
    // package for the write to compile.
    instance.registrationUseCase = registrationUseCase;
  }

  public static void injectRegistrationToCompanyUseCase(RegistrationViewModel instance,
      RegisterAndJoinCompanyUseCase registrationToCompanyUseCase) {
    instance.registrationToCompanyUseCase = registrationToCompanyUseCase;
  }

  public static void injectGetRentObjectsTypesUseCase(RegistrationViewModel instance,
      GetRentObjectsTypesUseCase getRentObjectsTypesUseCase) {
    instance.getRentObjectsTypesUseCase = getRentObjectsTypesUseCase;
  }

  public static void injectGetJoinedCompaniesUseCase(RegistrationViewModel instance,
      GetJoinedCompaniesUseCase getJoinedCompaniesUseCase) {
    instance.getJoinedCompaniesUseCase = getJoinedCompaniesUseCase;
  }

  public static void injectSetAuthTokenUseCase(RegistrationViewModel instance,
      SetAuthTokenUseCase setAuthTokenUseCase) {
    instance.setAuthTokenUseCase = setAuthTokenUseCase;
  }

  public static void injectNetConnectionFactory(RegistrationViewModel instance,
      ServerRequestSender netConnectionFactory) {
    // The ServerRequestSender goes into the field named netConnectionFactory, matching the
    // Provider above.
    instance.netConnectionFactory = netConnectionFactory;
  }

  public static void injectGetFirebaseTokenUseCase(RegistrationViewModel instance,
      GetFirebaseTokenUseCase getFirebaseTokenUseCase) {
    // Stores the use case object only; no token is fetched during injection.
    instance.getFirebaseTokenUseCase = getFirebaseTokenUseCase;
  }
}
