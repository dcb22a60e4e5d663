package di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.InvoiceSource;
import usecase.GetProfileUseCase;

public final class AppModule_ProvideGetProfileUseCaseFactory implements Provider<GetProfileUseCase> {
  private final AppModule module;

  private final Provider<InvoiceSource> repositoryProvider;

  public AppModule_ProvideGetProfileUseCaseFactory(AppModule module, Provider<InvoiceSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModule_ProvideGetProfileUseCaseFactory create(AppModule module, Provider<InvoiceSource> repositoryProvider) {
    return new AppModule_ProvideGetProfileUseCaseFactory(module, repositoryProvider);
  }

  public static GetProfileUseCase provideInstance(AppModule module, InvoiceSource repository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetProfileUseCase(repository));
  }

  @Override
  public GetProfileUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
