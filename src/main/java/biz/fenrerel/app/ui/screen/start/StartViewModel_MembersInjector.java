/*
 * Supplies a StartViewModel with its LoginByTokenUseCase. The provider stored at construction is
 * asked for an instance on each injectMembers call, and the static setter assigns that instance to
 * the view model's field.
 */
package biz.fenrerel.app.ui.screen.start;

import usecase.LoginByTokenUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StartViewModel_MembersInjector implements MembersInjector<StartViewModel> {
  private final Provider<LoginByTokenUseCase> loginByTokenUseCaseProvider;

  public StartViewModel_MembersInjector(
      Provider<LoginByTokenUseCase> loginByTokenUseCaseProvider) {
    this.loginByTokenUseCaseProvider = loginByTokenUseCaseProvider;
  }

  public static MembersInjector<StartViewModel> create(
      Provider<LoginByTokenUseCase> loginByTokenUseCaseProvider) {
    return new StartViewModel_MembersInjector(loginByTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(StartViewModel instance) {
    injectLoginByTokenUseCase(instance, loginByTokenUseCaseProvider.get());
  }

  public static void injectLoginByTokenUseCase(StartViewModel instance,
      LoginByTokenUseCase loginByTokenUseCase) {
    instance.loginByTokenUseCase = loginByTokenUseCase;
  }
}
