package booking.source.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calculation.mediator.EventBus
import biz.fenrerel.domain.entity.booking_source.RensaLia
import spinner.ui.SpinnerItem
import spinner.ui.SpinnerState
import spinner.ui.SpinnerView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth

/***************************************************************************************************
 * Содержимое элемента спинера по умолчанию: пункт меню с названием элемента.
 *
 * По клику вызывается обработчик выбора и публикуется изменение модели.
 */
val defaultItemContent : @Composable ColumnScope.(  // получение содержимого элемента спинера
    elementId : Enum<*>,
    selectItemEventId : Enum<*>,
    spinnerItem: SpinnerItem,
    baseMediator : EventBus,
    onSelectionChanged : ( spinnerItem : SpinnerItem  // обработчик выбора данного элемента
    ) -> Unit
) -> Unit = { elementId, selectItemEventId, spinnerItem, baseMediator, onSelectionChanged ->
    DropdownMenuItem(
        text = {
            Text(
                text = spinnerItem.caption,
                modifier = Modifier.wrapContentWidth().align(Alignment.Start)
            )
        },
        onClick = { // обработчик касания
            onSelectionChanged(spinnerItem)  // обработчик выбора
            baseMediator.toModel(EventBus.Event(selectItemEventId, spinnerItem))  // публикация изменения модели
        },
        modifier = Modifier.fillMaxWidth()
    )
}

/***************************************************************************************************
 * Спинер (выпадающее меню) для выбора источника бронирования.
 *
 * Использует [SpinnerView].
 *
 * В [SpinnerItem.data] хранит объект [RensaLia].
 *
 * Передача в спинер содержимое каждого его элемента - #spinnerItem.
 * Начиная со второго параметра повторяется сигнатура [defaultItemContent].
 */

@Composable
fun RensaLiaSpinnerView(
    elementId: Enum<*>,
    selectItemEventId : Enum<*>,
    baseMediator : EventBus,
    spinnerState : SpinnerState,
    spinnerItem : @Composable ( // получение содержимого элемента спинера
                                columnScope: ColumnScope,
                                elementId: Enum<*>,
                                selectItemEventId: Enum<*>,
                                spinnerItem: SpinnerItem,
                                baseMediator: EventBus,
                                onSelectionChanged : ( spinnerItem : SpinnerItem  // обработчик выбора данного элемента
                                ) -> Unit
    ) -> Unit
){
    Column {
        // defaultItemContent fits this six-parameter type because its ColumnScope receiver counts
        // as the first parameter. A click on an item calls onSelectionChanged first, then
        // publishes the SpinnerItem under selectItemEventId. For items built with toSpinnerItem,
        // that item's data is the RensaLia.
        SpinnerView(elementId, selectItemEventId, baseMediator, spinnerState, spinnerItem)
    }
}


//--------------------------------------------------------------------------------------------------
// Расширения

// преобразование RensaLia в SpinnerItem
fun RensaLia.toSpinnerItem() : SpinnerItem = SpinnerItem(caption = name, data = this)
