/*
 * Keeps composable lambdas in one object, so every spinner field passes the same instances for its
 * empty label, trailing arrow icon and menu rows.
 */
package spinner.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object SpinnerSingletons {

	val emptyTextComposable: @Composable () -> Unit = {
		Text(text = "")
	}

	val iconComposable: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Filled.ArrowDropDown,
			contentDescription = null
		)
	}

	/**
	 * The default row fills the menu width and left-aligns the caption. On click it hands the item
	 * to onSelectionChanged and does not close the menu itself.
	 */
	val itemComposable: @Composable ColumnScope.(
		item: SpinnerItem,
		onSelectionChanged: (SpinnerItem) -> Unit
	) -> Unit = { item, onSelectionChanged ->
		DropdownMenuItem(
			text = {
			Text(
				text = item.caption,
				modifier = Modifier.wrapContentWidth().align(Alignment.Start)
			)
			},
			onClick = { onSelectionChanged(item) },
			modifier = Modifier.fillMaxWidth()
		)
	}
}
