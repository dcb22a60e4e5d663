/*
 * Creates a new GetClientByIdUseCase, with no arguments, on every create() call.
 */
package app.di3;

import clients.GetClientByIdUseCase;

public final class UnitFactory {
  public final GetClientByIdUseCase create() {
    return new GetClientByIdUseCase();
  }
}
