/*
 * Supplies a SetProfileUseCase, built by AppModule.provideSetProfileUseCase from a ProfileSource
 * that repositoryProvider resolves when get() runs. The GetProfileUseCase factory asks for the
 * same unqualified ProfileSource type, so reading and updating the profile go through one binding.
 */
package di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.ProfileSource;
import usecase.SetProfileUseCase;

public final class AppModule_ProvideSetProfileUseCaseFactory implements Provider<SetProfileUseCase> {
  private final AppModule module;

  private final Provider<ProfileSource> repositoryProvider;

  public AppModule_ProvideSetProfileUseCaseFactory(AppModule module, Provider<ProfileSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModule_ProvideSetProfileUseCaseFactory create(AppModule module, Provider<ProfileSource> repositoryProvider) {
    return new AppModule_ProvideSetProfileUseCaseFactory(module, repositoryProvider);
  }

  public static SetProfileUseCase provideInstance(AppModule module, ProfileSource repository) {
    // Throws rather than handing out null.
    return Preconditions.checkNotNullFromProvides(module.provideSetProfileUseCase(repository));
  }

  @Override
  public SetProfileUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
