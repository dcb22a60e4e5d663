/*
 * Builds a GetProfileUseCase for Dagger. On each get() it first pulls a ProfileSource from
 * repositoryProvider, then passes it to AppModule.provideGetProfileUseCase. The static
 * provideInstance lets a caller that already holds a ProfileSource skip the provider.
 */
package di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.ProfileSource;
import usecase.GetProfileUseCase;

public final class AppModule_ProvideGetProfileUseCaseFactory implements Provider<GetProfileUseCase> {
  private final AppModule module;

  private final Provider<ProfileSource> repositoryProvider;

  public AppModule_ProvideGetProfileUseCaseFactory(AppModule module, Provider<ProfileSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModule_ProvideGetProfileUseCaseFactory create(AppModule module, Provider<ProfileSource> repositoryProvider) {
    return new AppModule_ProvideGetProfileUseCaseFactory(module, repositoryProvider);
  }

  public static GetProfileUseCase provideInstance(AppModule module, ProfileSource repository) {
    // A null from the module method fails here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideGetProfileUseCase(repository));
  }

  @Override
  public GetProfileUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
