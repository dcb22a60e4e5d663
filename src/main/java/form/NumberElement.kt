package form

/** A number field of a form card: a [TextElement] that takes digits only (signed with "numberSigned"). */
class NumberElement(
    title: String,
    elementType: Enum<*>,
    defValue: String,
    isRequired: Boolean,
    get: Enum<*>,
    inputType: String = "number"
) : TextElement(title, elementType, defValue, isRequired, get, inputType)
