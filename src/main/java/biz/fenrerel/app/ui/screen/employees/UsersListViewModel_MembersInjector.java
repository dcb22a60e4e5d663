/*
 * Fills three dependency fields of a UsersListViewModel through Dagger's MembersInjector: a
 * RemoteUserUseCase, a SetUserAccessUseCase and an InviteUserUseCase. The constructor, or the
 * create factory, stores one Provider per dependency. injectMembers pulls a value from each
 * Provider and hands it to the matching static inject method, which writes the view model field
 * directly.
 */
package biz.fenrerel.app.ui.screen.employees;

import dagger.MembersInjector;

import app.invite.InviteUserUseCase;
import userusecase.SetUserAccessUseCase;

import app.usecase2.RemoteUserUseCase;

public final class UsersListViewModel_MembersInjector implements MembersInjector<UsersListViewModel> {
  private final javax.inject.Provider<RemoteUserUseCase> getCompanyUsersUseCaseProvider;

  private final javax.inject.Provider<SetUserAccessUseCase> setUserAccessUseCaseProvider;

  private final javax.inject.Provider<InviteUserUseCase> inviteUserUseCaseProvider;

  public UsersListViewModel_MembersInjector(
      javax.inject.Provider<RemoteUserUseCase> getCompanyUsersUseCaseProvider,
      javax.inject.Provider<SetUserAccessUseCase> setUserAccessUseCaseProvider,
      javax.inject.Provider<InviteUserUseCase> inviteUserUseCaseProvider) {
    this.getCompanyUsersUseCaseProvider = getCompanyUsersUseCaseProvider;
    this.setUserAccessUseCaseProvider = setUserAccessUseCaseProvider;
    this.inviteUserUseCaseProvider = inviteUserUseCaseProvider;
  }

  public static MembersInjector<UsersListViewModel> create(
      javax.inject.Provider<RemoteUserUseCase> getCompanyUsersUseCaseProvider,
      javax.inject.Provider<SetUserAccessUseCase> setUserAccessUseCaseProvider,
      javax.inject.Provider<InviteUserUseCase> inviteUserUseCaseProvider) {
    // Passes the Providers through in the constructor's order without checks, so a null Provider
    // fails only when injectMembers calls get() on it.
    return new UsersListViewModel_MembersInjector(getCompanyUsersUseCaseProvider, setUserAccessUseCaseProvider, inviteUserUseCaseProvider);
  }

  @Override
  public void injectMembers(UsersListViewModel instance) {
    // Fields are set in a fixed order: company users, then access, then invite. If a get() throws,
    // the fields already written stay set and the later ones are not touched.
    injectGetCompanyUsersUseCase(instance, getCompanyUsersUseCaseProvider.get());
    injectSetUserAccessUseCase(instance, setUserAccessUseCaseProvider.get());
    injectInviteUserUseCase(instance, inviteUserUseCaseProvider.get());
  }

  public static void injectGetCompanyUsersUseCase(UsersListViewModel instance,
      RemoteUserUseCase getCompanyUsersUseCase) {
    // The getCompanyUsersUseCase field receives a RemoteUserUseCase. The plain write needs the
    // field to be at least package-private.
    instance.getCompanyUsersUseCase = getCompanyUsersUseCase;
  }

  public static void injectSetUserAccessUseCase(UsersListViewModel instance,
      SetUserAccessUseCase setUserAccessUseCase) {
    instance.setUserAccessUseCase = setUserAccessUseCase;
  }

  public static void injectInviteUserUseCase(UsersListViewModel instance,
      InviteUserUseCase inviteUserUseCase) {
    instance.inviteUserUseCase = inviteUserUseCase;
  }
}
