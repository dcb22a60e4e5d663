package app.parser.result

/** Outcome of a Parser: a value with the unconsumed rest of the input, or a failure message. */
sealed class ParseResult {
    class Success(val value: Any?, val rest: String) : ParseResult()

    class Failure(val message: String) : ParseResult()

    @Suppress("UNCHECKED_CAST")
    fun map(f: (Any) -> Any?): ParseResult =
        if (this is Success) Success((f as (Any?) -> Any?)(value), rest) else this

    fun flatMap(f: (Any?, String) -> ParseResult): ParseResult =
        if (this is Success) f(value, rest) else this

    fun mapError(f: (String) -> String): ParseResult =
        if (this is Failure) Failure(f(message)) else this
}
