/*
 * Splits text into plain and colored keyword parts: tokenize keeps asking findFirstKeyword for the
 * earliest case-insensitive match in the remaining text, then emits the text before it and the
 * match, and continues after it.
 */
package spinner.ui

/**
 * Разбивает текст на обычные части и найденные ключевые слова
 */
class KeywordTokenizer {
	data class Word(val text: String, val color: ULong)

	data class FieldPart(val text: String, val type: PartType, val color: ULong?) {
		enum class PartType {
			NONE, KEY_WORD
		}
	}

	/**
	 * When two keywords match at the same index, the one listed first wins, because only a
	 * strictly smaller index replaces the result.
	 */
	private fun findFirstKeyword(string: String, keywords: List<Word>): Pair<Int, Word>? {
		var result: Pair<Int, Word>? = null

		for (keyword in keywords) {
			// Empty keywords are skipped, since a zero-length match would consume nothing and
			// tokenize would loop forever.
			val index = if (keyword.text.isEmpty()) -1 else string.indexOf(keyword.text, 0, true)
			if (index > -1) {
				if (result == null) {
					result = index to keyword
				} else if (result.first > index) {
					result = index to keyword
				}
			}
		}

		return result
	}

	fun tokenize(text: String, words: List<Word>): List<FieldPart> {
		var remainingText = text
		val result = mutableListOf<FieldPart>()

		while (true) {
			val firstKeywordInfo = findFirstKeyword(remainingText, words)
			val index = firstKeywordInfo?.first ?: -1
			val keyword = firstKeywordInfo?.second

			if (keyword == null) {
				// Если замен больше нет, добавляем оставшийся текст
				if (remainingText.isNotEmpty()) {
					result.add(FieldPart(remainingText, FieldPart.PartType.NONE, null))
				}
				break
			}

			// Текст до первого совпадения (если есть)
			if (index > 0) {
				result.add(FieldPart(remainingText.substring(0, index), FieldPart.PartType.NONE, null))
			}

			// Само совпадение
			val end = index + keyword.text.length
			// The part takes the matched text from the input, so it keeps the input's casing. For
			// example, "Hello world" with keyword "WORLD" gives "Hello " as a plain part, then
			// "world" as a keyword part.
			result.add(FieldPart(remainingText.substring(index, end), FieldPart.PartType.KEY_WORD, keyword.color))

			// Обновляем remainingText, удаляя обработанную часть
			remainingText = remainingText.substring(end)
		}

		return result
	}
}
