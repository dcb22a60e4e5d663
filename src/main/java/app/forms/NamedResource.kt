/*
 * Pairs a display name with the Int id of its icon resource.
 */
package app.forms

class NamedResource(val name: String, val iconRes: Int)
