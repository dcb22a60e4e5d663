/*
 * Holds text already split into lines, together with heightText.
 */
package com.elmelin.printforms.elements

class TextMatrix(val heightText: Int, val lines: Array<String>)
