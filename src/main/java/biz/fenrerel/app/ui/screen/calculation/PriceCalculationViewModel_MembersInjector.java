/*
 * Fills four formula-related fields of a PriceCalculationViewModel from providers, for Dagger's
 * MembersInjector contract. The constructor or create stores one provider per field. injectMembers
 * calls get on each provider and passes the value to a static inject method that assigns the
 * field. Those static methods are public, so a single field can also be set directly.
 */
package biz.fenrerel.app.ui.screen.calculation;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.usecase.CalculateFormula;
import app.usecase.FetchFormulas;
import app.usecase.GetFormulaByLevel;
import app.usecase.SaveFormula;

public final class PriceCalculationViewModel_MembersInjector implements MembersInjector<PriceCalculationViewModel> {
  /**
   * Provider names follow the fields they fill, not their types: this one supplies a SaveFormula
   * for updateFormula, and the next supplies a CalculateFormula for addFormula.
   */
  private final Provider<SaveFormula> updateFormulaProvider;

  private final Provider<CalculateFormula> addFormulaProvider;

  private final Provider<GetFormulaByLevel> getFormulaByIdUseCaseProvider;

  private final Provider<FetchFormulas> getFormulasListUseCaseProvider;

  public PriceCalculationViewModel_MembersInjector(
      Provider<SaveFormula> updateFormulaProvider,
      Provider<CalculateFormula> addFormulaProvider,
      Provider<GetFormulaByLevel> getFormulaByIdUseCaseProvider,
      Provider<FetchFormulas> getFormulasListUseCaseProvider) {
    this.updateFormulaProvider = updateFormulaProvider;
    this.addFormulaProvider = addFormulaProvider;
    this.getFormulaByIdUseCaseProvider = getFormulaByIdUseCaseProvider;
    this.getFormulasListUseCaseProvider = getFormulasListUseCaseProvider;
  }

  public static MembersInjector<PriceCalculationViewModel> create(
      Provider<SaveFormula> updateFormulaProvider,
      Provider<CalculateFormula> addFormulaProvider,
      Provider<GetFormulaByLevel> getFormulaByIdUseCaseProvider,
      Provider<FetchFormulas> getFormulasListUseCaseProvider) {
    return new PriceCalculationViewModel_MembersInjector(updateFormulaProvider, addFormulaProvider, getFormulaByIdUseCaseProvider, getFormulasListUseCaseProvider);
  }

  @Override
  public void injectMembers(PriceCalculationViewModel instance) {
    // Sets updateFormula, addFormula, getFormulaByIdUseCase and getFormulasListUseCase in that
    // order. A throwing get stops the rest and leaves the earlier fields set.
    injectUpdateFormula(instance, updateFormulaProvider.get());
    injectAddFormula(instance, addFormulaProvider.get());
    injectGetFormulaByIdUseCase(instance, getFormulaByIdUseCaseProvider.get());
    injectGetFormulasListUseCase(instance, getFormulasListUseCaseProvider.get());
  }

  public static void injectUpdateFormula(PriceCalculationViewModel instance,
      SaveFormula updateFormula) {
    instance.updateFormula = updateFormula;
  }

  public static void injectAddFormula(PriceCalculationViewModel instance,
      CalculateFormula addFormula) {
    instance.addFormula = addFormula;
  }

  /**
   * Assigns a GetFormulaByLevel to the field named getFormulaByIdUseCase. Any value, null
   * included, is stored unchanged.
   */
  public static void injectGetFormulaByIdUseCase(PriceCalculationViewModel instance,
      GetFormulaByLevel getFormulaByIdUseCase) {
    instance.getFormulaByIdUseCase = getFormulaByIdUseCase;
  }

  public static void injectGetFormulasListUseCase(PriceCalculationViewModel instance,
      FetchFormulas getFormulasListUseCase) {
    instance.getFormulasListUseCase = getFormulasListUseCase;
  }
}
