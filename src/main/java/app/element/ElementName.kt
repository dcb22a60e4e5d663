package app.element

/**
 * Names a form element for ConsistMediator.initElement; screens declare no entries yet.
 */
enum class ElementName
