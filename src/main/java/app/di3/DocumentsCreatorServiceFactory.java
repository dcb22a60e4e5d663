/*
 * Supplies a DocumentsCreatorService by passing a PrintFormRenderer from layoutDriverProvider to
 * LayoutModule.provideLayoutUseCase. get() performs the lookup and the module call on each
 * invocation.
 */
package app.di3;

import app.documents.DocumentsCreatorService;
import app.print.PrintFormRenderer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DocumentsCreatorServiceFactory implements Provider<DocumentsCreatorService> {
  private final LayoutModule module;

  private final Provider<PrintFormRenderer> layoutDriverProvider;

  public DocumentsCreatorServiceFactory(LayoutModule module, Provider<PrintFormRenderer> layoutDriverProvider) {
    this.module = module;
    this.layoutDriverProvider = layoutDriverProvider;
  }

  public static DocumentsCreatorServiceFactory create(LayoutModule module, Provider<PrintFormRenderer> layoutDriverProvider) {
    return new DocumentsCreatorServiceFactory(module, layoutDriverProvider);
  }

  public static DocumentsCreatorService provideInstance(LayoutModule module, PrintFormRenderer layoutDriver) {
    // A null from provideLayoutUseCase raises NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideLayoutUseCase(layoutDriver));
  }

  @Override
  public DocumentsCreatorService get() {
    // The renderer is resolved at call time, not when the factory is constructed.
    return provideInstance(module, layoutDriverProvider.get());
  }
}
