/*
 * Supplies a GetClientByIdUseCase to Dagger by delegating to
 * AppModule.provideGetClientByIdUseCase. get() has no dependencies to resolve and calls the module
 * method again on every call.
 */
package di;

import clients.GetClientByIdUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideGetClientByIdUseCaseFactory implements Provider<GetClientByIdUseCase> {
  private final AppModule module;

  public AppModule_ProvideGetClientByIdUseCaseFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideGetClientByIdUseCaseFactory create(AppModule module) {
    return new AppModule_ProvideGetClientByIdUseCaseFactory(module);
  }

  public static GetClientByIdUseCase provideInstance(AppModule module) {
    // checkNotNullFromProvides throws if the module method returns null, so a consumer never
    // receives null.
    return Preconditions.checkNotNullFromProvides(module.provideGetClientByIdUseCase());
  }

  @Override
  public GetClientByIdUseCase get() {
    return provideInstance(module);
  }
}
