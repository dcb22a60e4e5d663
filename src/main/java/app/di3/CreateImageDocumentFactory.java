/*
 * Supplies a CreateImageDocument by passing a DocumentsCreatorService, the type
 * DocumentsCreatorServiceFactory yields, to DocumentModule.provideDocumentCreatorUseCase. get()
 * fetches the service when called and delegates to provideInstance.
 */
package app.di3;

import app.documents.CreateImageDocument;
import app.documents.DocumentsCreatorService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateImageDocumentFactory implements Provider<CreateImageDocument> {
  private final DocumentModule module;

  private final Provider<DocumentsCreatorService> documentsCreatorServiceProvider;

  public CreateImageDocumentFactory(DocumentModule module, Provider<DocumentsCreatorService> documentsCreatorServiceProvider) {
    this.module = module;
    this.documentsCreatorServiceProvider = documentsCreatorServiceProvider;
  }

  public static CreateImageDocumentFactory create(DocumentModule module, Provider<DocumentsCreatorService> documentsCreatorServiceProvider) {
    return new CreateImageDocumentFactory(module, documentsCreatorServiceProvider);
  }

  public static CreateImageDocument provideInstance(DocumentModule module, DocumentsCreatorService documentsCreatorService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // result is always non-null.
    return Preconditions.checkNotNullFromProvides(module.provideDocumentCreatorUseCase(documentsCreatorService));
  }

  @Override
  public CreateImageDocument get() {
    // Each call resolves the service provider and calls the module again.
    return provideInstance(module, documentsCreatorServiceProvider.get());
  }
}
