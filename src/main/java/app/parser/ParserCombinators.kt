/*
 * Builds larger parsers from smaller ones by wrapping them in anonymous Parser objects that call
 * parse on the inner parsers. The combinators cover sequencing, alternation, optional and repeated
 * matching, and mapping of results. Each one passes the unconsumed input along, so the next step
 * starts where the last one stopped.
 */
package app.parser

import app.parser.result.ParseResult

fun Parser.and(p2: Parser): Parser = andThen(this, p2)

fun Parser.map(f: (Any) -> Any): Parser = object : Parser {
    override fun parseInput(input: String): ParseResult {
        return this@map.parse(input).map(f)
    }
}

/**
 * Never fails: on failure it yields a null value and leaves the input unconsumed.
 */
fun optional(p: Parser): Parser = object : Parser {
    override fun parseInput(input: String): ParseResult {
        return when (val result = p.parse(input)) {
            is ParseResult.Success -> result
            is ParseResult.Failure -> ParseResult.Success(null, input)
        }
    }
}

fun Parser.or(p2: Parser): Parser = orCombined(this, p2)

/**
 * p2 gets the original input, not p1's leftovers. If both fail, the messages are joined as "m1 or
 * m2".
 */
fun orCombined(p1: Parser, p2: Parser): Parser = object : Parser {
    override fun parseInput(input: String): ParseResult {
        return when (val result = p1.parse(input)) {
            is ParseResult.Success -> result
            is ParseResult.Failure -> p2.parse(input).mapError { "${result.message} or $it" }
        }
    }
}

/**
 * Values nest left to right, so a.and(b).and(c) yields ((a, b), c).
 */
fun andThen(p1: Parser, p2: Parser): Parser = object : Parser {
    override fun parseInput(input: String): ParseResult {
        return p1.parse(input).flatMap { first, rest ->
            p2.parse(rest).map { second -> first to second }
        }
    }
}

/**
 * Always succeeds, with an empty list when p matches nothing.
 */
fun many(p: Parser): Parser = object : Parser {
    override fun parseInput(input: String): ParseResult {
        val results = mutableListOf<Any?>()
        var rest = input

        while (true) {
            when (val result = p.parse(rest)) {
                is ParseResult.Success -> {
                    results.add(result.value)
                    rest = result.rest
                }
                is ParseResult.Failure -> break
            }
        }

        return ParseResult.Success(results, rest)
    }
}
