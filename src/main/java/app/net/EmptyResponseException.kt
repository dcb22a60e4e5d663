package app.net

/** Thrown when every attempt of a request ended without a reply body. */
class EmptyResponseException(message: String? = null) : Exception(message)
