/*
 * Supplies LogoutUseCase objects from a SetAuthTokenUseCase and an Android Context, both pulled
 * from providers on each request. They are passed to AuthModule.provideLogoutUseCase. The
 * SetAuthTokenUseCase is the type SetAuthTokenUseCaseFactory produces, and a null module result
 * ends in an exception.
 */
package app.di3;

import android.content.Context;
import app.auth.LogoutUseCase;
import app.auth.SetAuthTokenUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogoutUseCaseFactory implements Provider<LogoutUseCase> {
  private final AuthModule module;

  private final Provider<SetAuthTokenUseCase> setAuthTokenUseCaseProvider;

  /**
   * Provides the Android Context; which Context is supplied is decided by whoever builds this
   * factory.
   */
  private final Provider<Context> contextProvider;

  public LogoutUseCaseFactory(AuthModule module, Provider<SetAuthTokenUseCase> setAuthTokenUseCaseProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.setAuthTokenUseCaseProvider = setAuthTokenUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  public static LogoutUseCaseFactory create(AuthModule module, Provider<SetAuthTokenUseCase> setAuthTokenUseCaseProvider, Provider<Context> contextProvider) {
    return new LogoutUseCaseFactory(module, setAuthTokenUseCaseProvider, contextProvider);
  }

  /**
   * Arguments go to the module in the order token use case, then context; NullPointerException if
   * the module returns null.
   */
  public static LogoutUseCase provideInstance(AuthModule module, SetAuthTokenUseCase setAuthTokenUseCase, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideLogoutUseCase(setAuthTokenUseCase, context));
  }

  /**
   * Both providers are queried on every call; nothing is reused between calls.
   */
  @Override
  public LogoutUseCase get() {
    return provideInstance(module, setAuthTokenUseCaseProvider.get(), contextProvider.get());
  }
}
