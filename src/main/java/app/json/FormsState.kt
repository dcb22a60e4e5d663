/*
 * Declares an empty internal class; ReceiptFormUseCase creates one instance at construction.
 */
package app.json

internal class FormsState
