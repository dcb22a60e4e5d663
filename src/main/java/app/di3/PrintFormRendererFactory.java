/*
 * Supplies PrintFormRenderer objects straight from LayoutModule.provideLayoutDriver, with no other
 * dependencies, and rejects a null result with an exception.
 */
package app.di3;

import app.print.PrintFormRenderer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrintFormRendererFactory implements Provider<PrintFormRenderer> {
  private final LayoutModule module;

  public PrintFormRendererFactory(LayoutModule module) {
    this.module = module;
  }

  public static PrintFormRendererFactory create(LayoutModule module) {
    return new PrintFormRendererFactory(module);
  }

  public static PrintFormRenderer provideInstance(LayoutModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLayoutDriver());
  }

  /**
   * Calls the module on each request; no renderer is kept between calls.
   */
  @Override
  public PrintFormRenderer get() {
    return provideInstance(module);
  }
}
