package biz.fenrerel.app.ui.screen.profile;

import C6.a_2;

import users.GetProfileUseCase;
import users.SetProfileUseCase;

/**
 * Sets getProfileUseCase and setProfileUseCase on UserProfileViewModel. Both fields must stay
 * non-private and non-final for these assignments to compile.
 */
public final class UserProfileViewModel_MembersInjector implements a_2<UserProfileViewModel> {
  private final R6.a_2<GetProfileUseCase> getProfileUseCaseProvider;

  private final R6.a_2<SetProfileUseCase> setProfileUseCaseProvider;

  public UserProfileViewModel_MembersInjector(R6.a_2<GetProfileUseCase> getProfileUseCaseProvider,
      R6.a_2<SetProfileUseCase> setProfileUseCaseProvider) {
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.setProfileUseCaseProvider = setProfileUseCaseProvider;
  }

  public static a_2<UserProfileViewModel> create(
      R6.a_2<GetProfileUseCase> getProfileUseCaseProvider,
      R6.a_2<SetProfileUseCase> setProfileUseCaseProvider) {
    return new UserProfileViewModel_MembersInjector(getProfileUseCaseProvider, setProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(UserProfileViewModel instance) {
    // The two calls are independent; each provider is asked once, and its result is stored as
    // returned.
    injectGetProfileUseCase(instance, getProfileUseCaseProvider.get());
    injectSetProfileUseCase(instance, setProfileUseCaseProvider.get());
  }

  public static void injectGetProfileUseCase(UserProfileViewModel instance,
      GetProfileUseCase getProfileUseCase) {
    instance.getProfileUseCase = getProfileUseCase;
  }

  public static void injectSetProfileUseCase(UserProfileViewModel instance,
      SetProfileUseCase setProfileUseCase) {
    instance.setProfileUseCase = setProfileUseCase;
  }
}
