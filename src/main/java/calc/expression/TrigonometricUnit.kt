package calc.expression

/** Unit of trig arguments and of inverse-trig results. */
enum class TrigonometricUnit { Rad, Deg }
