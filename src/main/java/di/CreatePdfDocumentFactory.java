/*
 * Supplies CreatePdfDocument objects by passing a DocumentsCreatorService to
 * DocumentModule.provideCreatePdfDocument. get() takes the service from the stored provider and
 * hands both to the static provide, which throws NullPointerException if the module returns null;
 * create and the constructor only store their arguments.
 */
package di;

import app.di3.DocumentModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.documents.CreatePdfDocument;
import app.documents.DocumentsCreatorService;

/**
 * Provides: CreatePdfDocument
 * Depends on: DocumentsCreatorService
 */
public final class CreatePdfDocumentFactory implements Provider<CreatePdfDocument> {
  private final DocumentModule component;
  private final Provider<DocumentsCreatorService> printformrepositoryProvider;

  public CreatePdfDocumentFactory(DocumentModule component, Provider<DocumentsCreatorService> printformrepositoryProvider) {
    this.component = component;
    this.printformrepositoryProvider = printformrepositoryProvider;
  }

  public static CreatePdfDocumentFactory create(DocumentModule component,
      Provider<DocumentsCreatorService> printformrepositoryProvider) {
    return new CreatePdfDocumentFactory(component, printformrepositoryProvider);
  }

  /**
   * Lets a caller that already holds a DocumentsCreatorService build the object without a factory
   * instance.
   */
  public static CreatePdfDocument provide(DocumentModule component,
      DocumentsCreatorService printFormRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideCreatePdfDocument(printFormRepository));
  }

  @Override
  public CreatePdfDocument get() {
    // Requests a DocumentsCreatorService anew on each call and caches nothing.
    return provide(component, printformrepositoryProvider.get());
  }
}
