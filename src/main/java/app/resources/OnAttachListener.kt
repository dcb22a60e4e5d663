package app.resources

/**
 * Told when the view it was added to (see View.addOnAttachListener) is dispatched as attached.
 */
fun interface OnAttachListener {
    fun onAttached()
}
