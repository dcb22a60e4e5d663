/*
 * Provides a SetFirebaseTokenUseCase. AppModule.provideSetFirebaseTokenUseCase receives the
 * LocalParamsRepository fetched from repositoryProvider on each get(). The use case class writes
 * the token to its repository under the key firebase_token, the same key GetFirebaseTokenUseCase
 * reads, and the reader falls back to an empty string when the key is missing.
 */
package di;

import dagger.internal.Preconditions;
import firebase.SetFirebaseTokenUseCase;
import javax.inject.Provider;
import params.LocalParamsRepository;

public final class AppModule_ProvideSetFirebaseTokenUseCaseFactory implements Provider<SetFirebaseTokenUseCase> {
  private final AppModule module;

  private final Provider<LocalParamsRepository> repositoryProvider;

  public AppModule_ProvideSetFirebaseTokenUseCaseFactory(AppModule module, Provider<LocalParamsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModule_ProvideSetFirebaseTokenUseCaseFactory create(AppModule module, Provider<LocalParamsRepository> repositoryProvider) {
    return new AppModule_ProvideSetFirebaseTokenUseCaseFactory(module, repositoryProvider);
  }

  public static SetFirebaseTokenUseCase provideInstance(AppModule module, LocalParamsRepository repository) {
    // A null result throws here.
    return Preconditions.checkNotNullFromProvides(module.provideSetFirebaseTokenUseCase(repository));
  }

  @Override
  public SetFirebaseTokenUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
