/*
 * Returns the part of the file name after its last dot, or an empty string when the name has no
 * dot; for "report.tar.gz" that gives "gz".
 */
package app.io

import java.io.File

fun File.nameWithoutExtension() = name.substringAfterLast('.', "")
