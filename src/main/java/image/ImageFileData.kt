package image

/** One photo slot: its number (name) and the JPEG bytes, null while the slot is empty. */
class ImageFileData(val name: Int, val byteArray: ByteArray?)
