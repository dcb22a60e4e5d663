/*
 * Parser whose work is done by a delegate set through setDelegate; calling parseInput before that
 * throws "Parser not set".
 */
package app.parser

import app.parser.result.ParseResult

abstract class DelegatingParser () : Parser {
    private var delegate: Parser? = null
    override fun parseInput(input: String): ParseResult {
        return delegate?.parseInput(input) ?: throw Exception("Parser not set")
    }
    fun setDelegate(delegate: Parser){
        this.delegate = delegate
    }
}
