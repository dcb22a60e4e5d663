package biz.fenrerel.app.ui.screen.registration;

import push.GetFirebaseTokenUseCase;

import C6.a_2;

import company.GetJoinedCompaniesUseCase;
import company.GetRentObjectsTypesUseCase;

import app.net.ServerRequestSender;

import auth.RegisterAndJoinCompanyUseCase;
import auth.RegisterUserUseCase;

import auth.SetAuthTokenUseCase;

/**
 * Sets seven fields of RegistrationViewModel by direct assignment, so each must remain non-private
 * and non-final.
 */
public final class RegistrationViewModel_MembersInjector implements a_2<RegistrationViewModel> {
  private final R6.a_2<RegisterUserUseCase> registrationUseCaseProvider;

  private final R6.a_2<RegisterAndJoinCompanyUseCase> registrationToCompanyUseCaseProvider;

  private final R6.a_2<GetRentObjectsTypesUseCase> getRentObjectsTypesUseCaseProvider;

  private final R6.a_2<GetJoinedCompaniesUseCase> getJoinedCompaniesUseCaseProvider;

  private final R6.a_2<SetAuthTokenUseCase> setAuthTokenUseCaseProvider;

  /**
   * Field names here follow the view model's field names rather than the types, so
   * netConnectionFactoryProvider supplies a ServerRequestSender.
   */
  private final R6.a_2<ServerRequestSender> netConnectionFactoryProvider;

  private final R6.a_2<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  /**
   * Only stores the seven providers; none is called until injectMembers runs.
   */
  public RegistrationViewModel_MembersInjector(
      R6.a_2<RegisterUserUseCase> registrationUseCaseProvider,
      R6.a_2<RegisterAndJoinCompanyUseCase> registrationToCompanyUseCaseProvider,
      R6.a_2<GetRentObjectsTypesUseCase> getRentObjectsTypesUseCaseProvider,
      R6.a_2<GetJoinedCompaniesUseCase> getJoinedCompaniesUseCaseProvider,
      R6.a_2<SetAuthTokenUseCase> setAuthTokenUseCaseProvider,
      R6.a_2<ServerRequestSender> netConnectionFactoryProvider,
      R6.a_2<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider) {
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.registrationToCompanyUseCaseProvider = registrationToCompanyUseCaseProvider;
    this.getRentObjectsTypesUseCaseProvider = getRentObjectsTypesUseCaseProvider;
    this.getJoinedCompaniesUseCaseProvider = getJoinedCompaniesUseCaseProvider;
    this.setAuthTokenUseCaseProvider = setAuthTokenUseCaseProvider;
    this.netConnectionFactoryProvider = netConnectionFactoryProvider;
    this.getFirebaseTokenUseCaseProvider = getFirebaseTokenUseCaseProvider;
  }

  /**
   * Argument order must match the constructor's. All seven types differ, so a swap fails to
   * compile.
   */
  public static a_2<RegistrationViewModel> create(
      R6.a_2<RegisterUserUseCase> registrationUseCaseProvider,
      R6.a_2<RegisterAndJoinCompanyUseCase> registrationToCompanyUseCaseProvider,
      R6.a_2<GetRentObjectsTypesUseCase> getRentObjectsTypesUseCaseProvider,
      R6.a_2<GetJoinedCompaniesUseCase> getJoinedCompaniesUseCaseProvider,
      R6.a_2<SetAuthTokenUseCase> setAuthTokenUseCaseProvider,
      R6.a_2<ServerRequestSender> netConnectionFactoryProvider,
      R6.a_2<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider) {
    return new RegistrationViewModel_MembersInjector(registrationUseCaseProvider, registrationToCompanyUseCaseProvider, getRentObjectsTypesUseCaseProvider, getJoinedCompaniesUseCaseProvider, setAuthTokenUseCaseProvider, netConnectionFactoryProvider, getFirebaseTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(RegistrationViewModel instance) {
    // Each provider is asked once per injection, top to bottom. A throwing provider stops the
    // sequence, leaving the later fields, down to getFirebaseTokenUseCase, unset.
    injectRegistrationUseCase(instance, registrationUseCaseProvider.get());
    injectRegistrationToCompanyUseCase(instance, registrationToCompanyUseCaseProvider.get());
    injectGetRentObjectsTypesUseCase(instance, getRentObjectsTypesUseCaseProvider.get());
    injectGetJoinedCompaniesUseCase(instance, getJoinedCompaniesUseCaseProvider.get());
    injectSetAuthTokenUseCase(instance, setAuthTokenUseCaseProvider.get());
    // netConnectionFactory is injected like the use cases, and its value is stored as returned,
    // null included.
    injectNetConnectionFactory(instance, netConnectionFactoryProvider.get());
    injectGetFirebaseTokenUseCase(instance, getFirebaseTokenUseCaseProvider.get());
  }

  public static void injectRegistrationUseCase(RegistrationViewModel instance,
      RegisterUserUseCase registrationUseCase) {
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
    instance.netConnectionFactory = netConnectionFactory;
  }

  public static void injectGetFirebaseTokenUseCase(RegistrationViewModel instance,
      GetFirebaseTokenUseCase getFirebaseTokenUseCase) {
    instance.getFirebaseTokenUseCase = getFirebaseTokenUseCase;
  }
}
