/*
 * Fields that together form one database file name.
 */
package biz.fenrerel.data._base.database

data class DbName(
    val numCompany: String,
    val baseName: String,
    val majorVersion: Int,
    val minorVersion: Int,
)
