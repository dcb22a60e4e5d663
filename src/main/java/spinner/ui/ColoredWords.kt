/*
 * Pairs colors with words by position into Word values, dropping unmatched extras.
 */
package spinner.ui

fun zipWords(words: List<String>, colors: List<ULong>): List<KeywordTokenizer.Word> =
	colors.zip(words) { color, word ->
		KeywordTokenizer.Word(word, color)
	}
