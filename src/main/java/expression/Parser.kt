package expression

import calc.expression.Expr

/**
 * Turns formula text into an Expr tree: numbers, variables, + - * / % ^ (right-associative, above
 * unary minus), parentheses, prefix - + √ and one-argument functions such as sin(x). Function
 * names are not checked here; the evaluator rejects the ones it does not know.
 */
object Parser {
    /** Returns null when the text is not a well-formed formula. */
    fun parse(text: String): Expr? = try {
        Cursor(text).run { expr().also { if (peek() != null) fail() } }
    } catch (e: IllegalArgumentException) {
        null
    }

    private class Cursor(private val text: String) {
        private var pos = 0

        fun peek(): Char? {
            while (pos < text.length && text[pos].isWhitespace()) pos++
            return text.getOrNull(pos)
        }

        fun fail(): Nothing = throw IllegalArgumentException("Unexpected input at $pos")

        private fun take(c: Char): Boolean = (peek() == c).also { if (it) pos++ }

        fun expr(): Expr = binary(::term, "+-")

        private fun term(): Expr = binary(::unary, "*/%")

        private fun binary(operand: () -> Expr, operators: String): Expr {
            var left = operand()
            while (true) {
                val op = peek()?.takeIf { it in operators } ?: return left
                pos++
                left = Expr.BinOp(left, operand(), op.toString())
            }
        }

        private fun unary(): Expr = when {
            take('-') -> Expr.UnaryOp(unary(), "-")
            take('+') -> unary()
            take('√') -> Expr.UnaryOp(unary(), "√")
            else -> primary().let { if (take('^')) Expr.BinOp(it, unary(), "^") else it }
        }

        private fun primary(): Expr {
            val c = peek() ?: fail()
            val start = pos
            return when {
                take('(') -> expr().also { if (!take(')')) fail() }
                c.isDigit() || c == '.' -> {
                    while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
                    Expr.Number(text.substring(start, pos).toDoubleOrNull() ?: fail())
                }
                c.isLetter() -> {
                    while (pos < text.length && text[pos].isLetterOrDigit()) pos++
                    val name = text.substring(start, pos)
                    if (take('(')) Expr.UnaryOp(expr(), name).also { if (!take(')')) fail() }
                    else Expr.GlobalVar(name)
                }
                else -> fail()
            }
        }
    }
}
