package app.ui.adapter

/**
 * UI model of a print-form item shown by [PrintFormAdapter].
 */
data class PrintFormItemUiState(
    val id: Int,
    val name: String,
    val desc: String,
)
