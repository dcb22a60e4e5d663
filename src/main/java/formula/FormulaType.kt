package formula

import biz.fenrerel.app.R

/** String resources for the kinds of price formula; DEFAULT names the blank formula a new one starts from. */
object FormulaType {
    val DEFAULT = R.string.formula_default_name
}
