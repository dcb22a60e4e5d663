/*
 * Converts between the stored Formula entity and the FormulaState used on the price calculation
 * screen. toCalculationFormula adds six named input variables, each starting at 0.0, and wraps the
 * formula's expression. toEntity keeps only the id, name, description and the expression's value,
 * so the variable list is dropped on the way back.
 */
package biz.fenrerel.app.ui.screen.calculation;

import kotlin.collections.CollectionsKt;

import app.strings.StringResourcesProvider;

import biz.fenrerel.domain.entity.calculations.Formula;
import biz.fenrerel.domain.entity.calculations.FormulaState;

import calc.expr.Calc;

public final class PriceCalculationViewModelKt {
   static final FormulaState toCalculationFormula(Formula formula) {
      int id = formula.getId();
      String name = formula.getName();
      String description = formula.getDescription();
      // Each title is looked up by resource name just before its variable is built, so reusing the
      // single title local is safe. The last lookup feeds the dinner variable inline.
      String title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_count_days");
      Calc.Variable daysVariable = new Calc.Variable("days", title, 0.0);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_cost");
      Calc.Variable costVariable = new Calc.Variable("cost", title, 0.0);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_count_guests");
      Calc.Variable guestsVariable = new Calc.Variable("guests", title, 0.0);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_breakfast");
      Calc.Variable breakfastVariable = new Calc.Variable("breakfast", title, 0.0);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_lunch");
      Calc.Variable lunchVariable = new Calc.Variable("lunch", title, 0.0);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_dinner");
      // The list order is days, cost, guests, breakfast, lunch, dinner.
      return new FormulaState(id, name, description, CollectionsKt.listOf(new Calc.Variable[]{daysVariable, costVariable, guestsVariable, breakfastVariable, lunchVariable, new Calc.Variable("dinner", title, 0.0)}), new Calc.Expression(formula.getExpression()));
   }

   static final Formula toEntity(FormulaState state) {
      return new Formula(state.getId(), state.getName(), state.getDescription(), state.getExpression().getValue());
   }
}
