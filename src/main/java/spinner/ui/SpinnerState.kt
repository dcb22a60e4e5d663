package spinner.ui

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What a compose spinner shows: its list and its chosen item. A mediator writes both; the view
 * collects them.
 */
class SpinnerState(
    val items: MutableStateFlow<List<SpinnerItem>?>,
    val selected: MutableStateFlow<SpinnerItem?>
)
