package biz.fenrerel.app.ui.screen.calculation;

import T6.r_2;

import app.strings.StringResourcesProvider;

import biz.fenrerel.domain.entity.calculations.Formula;
import biz.fenrerel.domain.entity.calculations.FormulaState;

import calc.expr.Expression;

public final class PriceCalculationViewModelKt {
   /**
    * Builds an editable state with the same six variables for every formula. Only the id, name,
    * description and expression come from the formula itself. Titles are looked up by resource
    * name on each call, so they follow the current strings.
    */
   static final FormulaState toCalculationFormula(Formula formula) {
      int id = formula.getId();
      String name = formula.getName();
      String description = formula.getDescription();
      String title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_count_days");
      // title is reused, so each lookup must come before the Variable that takes it.
      Expression.Variable daysVariable = new Expression.Variable("days", title, 0.0, 4, null);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_cost");
      Expression.Variable costVariable = new Expression.Variable("cost", title, 0.0, 4, null);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_count_guests");
      Expression.Variable guestsVariable = new Expression.Variable("guests", title, 0.0, 4, null);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_breakfast");
      Expression.Variable breakfastVariable = new Expression.Variable("breakfast", title, 0.0, 4, null);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_lunch");
      Expression.Variable lunchVariable = new Expression.Variable("lunch", title, 0.0, 4, null);
      title = StringResourcesProvider.INSTANCE.getStringByName("formula_variable_dinner");
      return new FormulaState(id, name, description, r_2.n(new Expression.Variable[]{daysVariable, costVariable, guestsVariable, breakfastVariable, lunchVariable, new Expression.Variable("dinner", title, 0.0, 4, null)}), Expression.ValueOps.wrap(formula.getExpression()), null);
   }

   /**
    * The reverse mapping keeps only id, name, description and expression. The variable list is
    * dropped and rebuilt by toCalculationFormula the next time.
    */
   static final Formula toEntity(FormulaState state) {
      return new Formula(state.getId(), state.getName(), state.getDescription(), state.getExpression__vY5_Ys());
   }
}
