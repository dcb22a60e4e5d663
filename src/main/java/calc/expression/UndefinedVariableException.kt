package calc.expression

/** Thrown when an expression names a variable the context does not define. */
class UndefinedVariableException(val name: String) : Exception("Undefined variable: $name")
