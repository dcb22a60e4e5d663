/*
 * Hands Dagger the IoDispatcher that AppModule.provideIoDispatcher returns. get() takes no
 * dependencies and calls the module method each time, and checkNotNullFromProvides rejects a null
 * result.
 */
package di;

import app.dispatch.DispatcherHolder.IoDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideIoDispatcherFactory implements Provider<IoDispatcher> {
  private final AppModule module;

  public AppModule_ProvideIoDispatcherFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideIoDispatcherFactory create(AppModule module) {
    return new AppModule_ProvideIoDispatcherFactory(module);
  }

  public static IoDispatcher provideInstance(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideIoDispatcher());
  }

  @Override
  public IoDispatcher get() {
    return provideInstance(module);
  }
}
