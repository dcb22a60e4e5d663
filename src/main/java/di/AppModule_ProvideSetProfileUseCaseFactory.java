package di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.InvoiceSource;
import usecase.SetProfileUseCase;

public final class AppModule_ProvideSetProfileUseCaseFactory implements Provider<SetProfileUseCase> {
  private final AppModule module;

  private final Provider<InvoiceSource> repositoryProvider;

  public AppModule_ProvideSetProfileUseCaseFactory(AppModule module, Provider<InvoiceSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModule_ProvideSetProfileUseCaseFactory create(AppModule module, Provider<InvoiceSource> repositoryProvider) {
    return new AppModule_ProvideSetProfileUseCaseFactory(module, repositoryProvider);
  }

  public static SetProfileUseCase provideInstance(AppModule module, InvoiceSource repository) {
    return Preconditions.checkNotNullFromProvides(module.provideSetProfileUseCase(repository));
  }

  @Override
  public SetProfileUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
