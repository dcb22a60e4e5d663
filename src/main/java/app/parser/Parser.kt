/*
 * Single-method parser contract; parse only forwards to the implementor's parseInput.
 */
package app.parser

import app.parser.result.ParseResult

fun interface Parser {
    fun parse(input: String): ParseResult = parseInput(input)
    fun parseInput(input: String): ParseResult
}
