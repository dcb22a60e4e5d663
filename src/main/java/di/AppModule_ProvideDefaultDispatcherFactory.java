/*
 * A provider with no dependencies: each get asks AppModule for a new DefaultDispatcher holder
 * around Dispatchers.Default.
 */
package di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideDefaultDispatcherFactory implements Provider<DefaultDispatcher> {
  private final AppModule module;

  public AppModule_ProvideDefaultDispatcherFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideDefaultDispatcherFactory create(AppModule module) {
    return new AppModule_ProvideDefaultDispatcherFactory(module);
  }

  /**
   * Needs only the module. A null from the module throws rather than reaching the caller.
   */
  public static DefaultDispatcher provideInstance(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultDispatcher());
  }

  @Override
  public DefaultDispatcher get() {
    return provideInstance(module);
  }
}
