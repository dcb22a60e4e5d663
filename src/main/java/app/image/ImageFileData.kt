package app.image

/** The bytes of a numbered photo slot (name is the slot number, from 1). */
class ImageFileData(val name: Int, val byteArray: ByteArray)
