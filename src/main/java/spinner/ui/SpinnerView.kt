/*
 * Renders a read-only text field that shows a selected caption, with a drop-down of items
 * collected from SpinnerState flows. A transparent overlay toggles the menu. Each row is drawn by
 * the caller's spinnerItem, which receives the ids, the mediator and a callback that records the
 * local pick and closes the menu.
 */
package spinner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calculation.mediator.EventBus

private val itemComposable = SpinnerSingletons.itemComposable

@Composable
fun SpinnerView(
	elementId: Enum<*>,
	selectItemEventId: Enum<*>,
	mediator: EventBus,
	spinnerState: SpinnerState,
	spinnerItem: @Composable ColumnScope.(Enum<*>, Enum<*>, SpinnerItem, EventBus, (SpinnerItem) -> Unit) -> Unit
) {
	Box {
		// Состояние меню
		val isExpanded = remember { mutableStateOf(false) }

		Column {
			val itemSelectedState = spinnerState.selected.collectAsStateWithLifecycle()
			// Дополнительное состояние для хранения выбранного элемента
			val selected = remember { mutableStateOf<SpinnerItem?>(null) }
			// The caption comes from the locally picked item, then from spinnerState.selected, and
			// otherwise is "--". Once an item is picked here, later values of
			// spinnerState.selected no longer show.
			val defText = selected.value?.caption ?: itemSelectedState.value?.caption ?: "--"

			TextField(
				value = defText,
				onValueChange = { /* Изменение не требуется, так как текст фиксирован */ },
				modifier = Modifier.fillMaxWidth(),
				readOnly = true,
				textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
				label = SpinnerSingletons.emptyTextComposable,
				trailingIcon = SpinnerSingletons.iconComposable
			)

			// Tapping outside the open menu closes it through onDismissRequest.
			DropdownMenu(
				expanded = isExpanded.value,
				onDismissRequest = { isExpanded.value = false },
				modifier = Modifier.fillMaxWidth()
			) {
				val items = spinnerState.items.collectAsStateWithLifecycle()
				// A null item list leaves the menu empty.
				items.value?.forEach { item ->
					spinnerItem(
						elementId,
						selectItemEventId,
						item,
						mediator
					) {
						// This callback changes only local state. Anything sent through the
						// mediator with selectItemEventId has to happen inside spinnerItem.
						selected.value = item // Сохраняем выбранный элемент
						isExpanded.value = false // Закрываем меню
					}
				}
			}
		}

		// Прозрачный слой поверх поля: открывает и закрывает меню по нажатию
		Spacer(
			modifier = Modifier
				.matchParentSize()
				.background(Color.Transparent)
				.padding(10.dp)
				.clickable { isExpanded.value = !isExpanded.value }
		)
	}
}
