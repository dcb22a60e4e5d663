/*
 * Fills the three user-management use-case fields of a UsersListViewModel. The constructor or
 * create keeps one provider per field. injectMembers then gets an instance from each provider in
 * turn and passes it to the static setter, which writes the field directly.
 */
package biz.fenrerel.app.ui.screen.users;

import companyusers.GetCompanyUsersUseCase;

import usermanagement.InviteUserUseCase;
import usermanagement.SetUserAccessUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UsersListViewModel_MembersInjector implements MembersInjector<UsersListViewModel> {
  private final Provider<GetCompanyUsersUseCase> getCompanyUsersUseCaseProvider;

  private final Provider<SetUserAccessUseCase> setUserAccessUseCaseProvider;

  private final Provider<InviteUserUseCase> inviteUserUseCaseProvider;

  public UsersListViewModel_MembersInjector(
      Provider<GetCompanyUsersUseCase> getCompanyUsersUseCaseProvider,
      Provider<SetUserAccessUseCase> setUserAccessUseCaseProvider,
      Provider<InviteUserUseCase> inviteUserUseCaseProvider) {
    this.getCompanyUsersUseCaseProvider = getCompanyUsersUseCaseProvider;
    this.setUserAccessUseCaseProvider = setUserAccessUseCaseProvider;
    this.inviteUserUseCaseProvider = inviteUserUseCaseProvider;
  }

  /**
   * Factory taking providers in the same order as the constructor: company users, user access,
   * then invite.
   */
  public static MembersInjector<UsersListViewModel> create(
      Provider<GetCompanyUsersUseCase> getCompanyUsersUseCaseProvider,
      Provider<SetUserAccessUseCase> setUserAccessUseCaseProvider,
      Provider<InviteUserUseCase> inviteUserUseCaseProvider) {
    return new UsersListViewModel_MembersInjector(getCompanyUsersUseCaseProvider, setUserAccessUseCaseProvider, inviteUserUseCaseProvider);
  }

  @Override
  public void injectMembers(UsersListViewModel instance) {
    injectGetCompanyUsersUseCase(instance, getCompanyUsersUseCaseProvider.get());
    injectSetUserAccessUseCase(instance, setUserAccessUseCaseProvider.get());
    injectInviteUserUseCase(instance, inviteUserUseCaseProvider.get());
  }

  /**
   * Assigns without a null check; the field must be visible to this class within the package.
   */
  public static void injectGetCompanyUsersUseCase(UsersListViewModel instance,
      GetCompanyUsersUseCase getCompanyUsersUseCase) {
    instance.getCompanyUsersUseCase = getCompanyUsersUseCase;
  }

  public static void injectSetUserAccessUseCase(UsersListViewModel instance,
      SetUserAccessUseCase setUserAccessUseCase) {
    instance.setUserAccessUseCase = setUserAccessUseCase;
  }

  /**
   * Calling this alone replaces only the invite use case and leaves the other two fields
   * untouched.
   */
  public static void injectInviteUserUseCase(UsersListViewModel instance,
      InviteUserUseCase inviteUserUseCase) {
    instance.inviteUserUseCase = inviteUserUseCase;
  }
}
