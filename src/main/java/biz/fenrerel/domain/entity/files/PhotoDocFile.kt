/*
 * Pairs raw file bytes with a position and an isNewUpdate flag.
 */
package biz.fenrerel.domain.entity.files

class PhotoDocFile(val pos: Int, val data: ByteArray, val isNewUpdate: Boolean)
