/*
 * Supplies PhoneCallUseCase objects built by MessagingModule.provideSystemCallUseCase from a
 * SystemCaller. The SystemCaller provider is stored, not resolved, until get() runs.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.messaging.PhoneCallUseCase;
import app.messaging.SystemCaller;

public final class PhoneCallUseCaseFactory implements Provider<PhoneCallUseCase> {
  private final MessagingModule module;

  private final Provider<SystemCaller> provider;

  public PhoneCallUseCaseFactory(MessagingModule module, Provider<SystemCaller> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PhoneCallUseCaseFactory create(MessagingModule module,
      Provider<SystemCaller> provider) {
    return new PhoneCallUseCaseFactory(module, provider);
  }

  /**
   * Static path for a caller already holding a SystemCaller; NullPointerException follows if the
   * module returns null.
   */
  public static PhoneCallUseCase provideInstance(MessagingModule module, SystemCaller systemCaller) {
    return Preconditions.checkNotNullFromProvides(module.provideSystemCallUseCase(systemCaller));
  }

  @Override
  public PhoneCallUseCase get() {
    return provideInstance(module, provider.get());
  }
}
