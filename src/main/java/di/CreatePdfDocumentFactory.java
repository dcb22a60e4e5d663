package di;

import D6.b_2;
import R6.a_2;
import pdf.CreatePdfDocument;
import printform.PrintFormRepository;

/**
 * Provides: CreatePdfDocument
 * Depends on: PrintFormRepository
 */
public final class CreatePdfDocumentFactory implements a_2<CreatePdfDocument> {
  private final AppComponent component;
  private final a_2<PrintFormRepository> printformrepositoryProvider;

  /**
   * Holds the component and provider as given; nothing is resolved here.
   */
  public CreatePdfDocumentFactory(AppComponent component, a_2<PrintFormRepository> printformrepositoryProvider) {
    this.component = component;
    this.printformrepositoryProvider = printformrepositoryProvider;
  }

  public static CreatePdfDocumentFactory create(AppComponent component,
      a_2<PrintFormRepository> printformrepositoryProvider) {
    return new CreatePdfDocumentFactory(component, printformrepositoryProvider);
  }

  public static CreatePdfDocument provide(AppComponent component,
      PrintFormRepository printFormRepository) {
    // The component's result is passed through b_2.d before being returned.
    return b_2.d(component.provideCreatePdfDocument(printFormRepository));
  }

  @Override
  public CreatePdfDocument get() {
    // Requests a PrintFormRepository anew on each call and caches nothing.
    return provide(component, printformrepositoryProvider.get());
  }
}
