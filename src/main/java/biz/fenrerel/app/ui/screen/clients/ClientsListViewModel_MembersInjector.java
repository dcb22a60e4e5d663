/*
 * Fills the single GetClientByIdUseCase field of a ClientsListViewModel. On every call,
 * injectMembers takes one value from the stored provider and assigns it through the static
 * injectGetClientByIdUseCase, which can also be used alone.
 */
package biz.fenrerel.app.ui.screen.clients;

import dagger.MembersInjector;

import javax.inject.Provider;

import clients.GetClientByIdUseCase;

public final class ClientsListViewModel_MembersInjector implements MembersInjector<ClientsListViewModel> {
  private final Provider<GetClientByIdUseCase> getClientByIdUseCaseProvider;

  public ClientsListViewModel_MembersInjector(
      Provider<GetClientByIdUseCase> getClientByIdUseCaseProvider) {
    this.getClientByIdUseCaseProvider = getClientByIdUseCaseProvider;
  }

  public static MembersInjector<ClientsListViewModel> create(
      Provider<GetClientByIdUseCase> getClientByIdUseCaseProvider) {
    return new ClientsListViewModel_MembersInjector(getClientByIdUseCaseProvider);
  }

  @Override
  public void injectMembers(ClientsListViewModel instance) {
    injectGetClientByIdUseCase(instance, getClientByIdUseCaseProvider.get());
  }

  public static void injectGetClientByIdUseCase(ClientsListViewModel instance,
      GetClientByIdUseCase getClientByIdUseCase) {
    // Requires the field to stay non-private in this package. The value, null included, is stored
    // unchanged.
    instance.getClientByIdUseCase = getClientByIdUseCase;
  }
}
