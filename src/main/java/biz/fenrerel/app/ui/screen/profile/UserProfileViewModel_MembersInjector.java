/*
 * Sets a UserProfileViewModel's GetProfileUseCase and SetProfileUseCase fields through Dagger's
 * MembersInjector contract. Each injectMembers call takes fresh values from the two Providers
 * stored at construction and passes them to the static inject methods, which write the fields
 * directly and can also be called alone.
 */
package biz.fenrerel.app.ui.screen.profile;

import dagger.MembersInjector;

import usecase.GetProfileUseCase;
import usecase.SetProfileUseCase;

public final class UserProfileViewModel_MembersInjector implements MembersInjector<UserProfileViewModel> {
  private final javax.inject.Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final javax.inject.Provider<SetProfileUseCase> setProfileUseCaseProvider;

  public UserProfileViewModel_MembersInjector(javax.inject.Provider<GetProfileUseCase> getProfileUseCaseProvider,
      javax.inject.Provider<SetProfileUseCase> setProfileUseCaseProvider) {
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.setProfileUseCaseProvider = setProfileUseCaseProvider;
  }

  public static MembersInjector<UserProfileViewModel> create(
      javax.inject.Provider<GetProfileUseCase> getProfileUseCaseProvider,
      javax.inject.Provider<SetProfileUseCase> setProfileUseCaseProvider) {
    return new UserProfileViewModel_MembersInjector(getProfileUseCaseProvider, setProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(UserProfileViewModel instance) {
    // The get-profile field is written first; if the set-profile Provider then throws, only that
    // first field is set.
    injectGetProfileUseCase(instance, getProfileUseCaseProvider.get());
    injectSetProfileUseCase(instance, setProfileUseCaseProvider.get());
  }

  public static void injectGetProfileUseCase(UserProfileViewModel instance,
      GetProfileUseCase getProfileUseCase) {
    // Assigns without checks, so null is stored as is. The direct write relies on the field being
    // visible within this package.
    instance.getProfileUseCase = getProfileUseCase;
  }

  public static void injectSetProfileUseCase(UserProfileViewModel instance,
      SetProfileUseCase setProfileUseCase) {
    instance.setProfileUseCase = setProfileUseCase;
  }
}
