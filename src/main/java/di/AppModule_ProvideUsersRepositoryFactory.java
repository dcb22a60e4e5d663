/*
 * Assembles a UsersRepository from two dependencies, a ServerRequestSender and a
 * DefaultDispatcher. Each comes from its own provider when get() runs, and both are then passed
 * together to AppModule.provideUsersRepository.
 */
package di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.UsersRepository;

public final class AppModule_ProvideUsersRepositoryFactory implements Provider<UsersRepository> {
  private final AppModule module;

  private final Provider<ServerRequestSender> senderProvider;

  private final Provider<DefaultDispatcher> dispatcherProvider;

  public AppModule_ProvideUsersRepositoryFactory(AppModule module, Provider<ServerRequestSender> senderProvider, Provider<DefaultDispatcher> dispatcherProvider) {
    this.module = module;
    this.senderProvider = senderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static AppModule_ProvideUsersRepositoryFactory create(AppModule module, Provider<ServerRequestSender> senderProvider, Provider<DefaultDispatcher> dispatcherProvider) {
    return new AppModule_ProvideUsersRepositoryFactory(module, senderProvider, dispatcherProvider);
  }

  public static UsersRepository provideInstance(AppModule module, ServerRequestSender sender, DefaultDispatcher dispatcher) {
    // A null repository from the module throws here.
    return Preconditions.checkNotNullFromProvides(module.provideUsersRepository(sender, dispatcher));
  }

  @Override
  public UsersRepository get() {
    // Java evaluates arguments left to right, so senderProvider.get() runs before
    // dispatcherProvider.get() and any work the sender binding does happens first.
    return provideInstance(module, senderProvider.get(), dispatcherProvider.get());
  }
}
