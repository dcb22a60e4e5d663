/*
 * Holds one print form with its size, its date types with optional formats, and its elements.
 */
package com.elmelin.printforms.entity

data class PrintForm(
    val id: Int,
    val name: String,
    val nameOfRes: String?,
    val description: String,
    val width: Int,
    val height: Int,
    val dateTypes: List<DateType>,
    val elements: List<Element>
) {

    data class DateType(
        val id: String,
        val format: String?
    )
}
