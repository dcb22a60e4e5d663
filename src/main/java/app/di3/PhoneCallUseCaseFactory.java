package app.di3;

import D6.b_2;
import R6.a_2;
import app.messaging.PhoneCallUseCase;
import communication.SystemCaller;

/**
 * Supplies PhoneCallUseCase objects. The SystemCaller provider is held unresolved until get().
 */
public final class PhoneCallUseCaseFactory implements a_2<PhoneCallUseCase> {
  private final MessagingModule module;

  private final a_2<SystemCaller> provider;

  public PhoneCallUseCaseFactory(MessagingModule module, a_2<SystemCaller> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PhoneCallUseCaseFactory create(MessagingModule module,
      a_2<SystemCaller> provider) {
    return new PhoneCallUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a SystemCaller the caller already holds.
   */
  public static PhoneCallUseCase provideInstance(MessagingModule module, SystemCaller systemCaller) {
    return b_2.d(module.provideSystemCallUseCase(systemCaller));
  }

  /**
   * Asks the provider on every call. Nothing is kept here.
   */
  @Override
  public PhoneCallUseCase get() {
    return provideInstance(module, provider.get());
  }
}
