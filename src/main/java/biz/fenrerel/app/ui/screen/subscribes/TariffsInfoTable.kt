/*
 * Builds a three-column table comparing FREE and PRO feature values. TariffInfoTable reads a State
 * of TariffsInfo, maps each FeatureInfo to a TariffsRow via toRow and passes the rows to
 * TariffsTable with cellText as the renderer. TariffsTable lays out a fixed header row and one row
 * per entry in a LazyColumn, handing each cell's text, weight, alignment, row position, colours,
 * font size and weight to the cellContent lambda it receives. TariffsInfoTable is another renderer
 * of that shape, drawing borders as padding gaps over a black row background. DefaultPreviewTable
 * combines sample data, a title, the table, an advantages view and a SubscribeButton.
 */
package biz.fenrerel.app.ui.screen.subscribes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.TextStyle
import biz.fenrerel.domain.entity.subscribes.SubscriptionAdvantage
import biz.fenrerel.domain.entity.tariff.FeatureInfo
import biz.fenrerel.domain.entity.tariff.FeatureValue
import biz.fenrerel.domain.entity.tariff.TariffType
import biz.fenrerel.domain.entity.tariff.TariffsInfo

// Draws one table cell; the padding leaves a 1dp border that depends on the row position.
val TariffsInfoTable: @Composable RowScope.(
    text: String,
    weight: Float,
    textAlign: TextAlign,
    rowPosition: RowPosition,
    textColor: Color,
    backgroundColor: Color,
    fontSize: Int,
    fontWeight: FontWeight,
) -> Unit =
    { text, weight, textAlign, rowPosition, textColor, backgroundColor, fontSize, fontWeight ->
        val padding =
            when (rowPosition) {
                // A 1dp gap on top and right; together with the row's 1dp start padding, the black
                // row background shows as lines on the top, left and right.
                RowPosition.TOP ->
                    PaddingValues(
                        start = 0.dp,
                        top = 1.dp,
                        end = 1.dp,
                        bottom = 0.dp,
                    )

                // Middle rows get only the right gap. With three data rows, horizontal lines fall
                // above row 0 and above and below row 2, but not between rows 0 and 1.
                RowPosition.MIDDLE ->
                    PaddingValues(
                        start = 0.dp,
                        top = 0.dp,
                        end = 1.dp,
                        bottom = 0.dp,
                    )

                // The last row also gets a bottom gap, which closes the frame underneath.
                RowPosition.BOTTOM ->
                    PaddingValues(
                        start = 0.dp,
                        top = 1.dp,
                        end = 1.dp,
                        bottom = 1.dp,
                    )
            }
        Box(
            modifier =
                Modifier
                    .padding(padding)
                    .weight(weight)
                    .background(backgroundColor),
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    text = text,
                    modifier =
                        Modifier
                            .padding(4.dp)
                            .fillMaxWidth()
                            .background(backgroundColor),
                    color = textColor,
                    fontSize = fontSize.sp,
                    fontWeight = fontWeight,
                    textAlign = textAlign,
                    overflow = TextOverflow.Clip,
                    softWrap = false,
                    maxLines = 1,
                )
            },
        )
    }


/**
 * The state is made with mutableStateOf outside remember, so every recomposition builds a fresh
 * one; the lint check for that is suppressed here.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun DefaultPreviewTable() {
    // Wrapped in a State because TariffInfoTable takes State<TariffsInfo?> rather than the plain
    // value.
    val data = mutableStateOf(
        TariffsInfo(
            arrayOf(TariffType.FREE, TariffType.PRO),
            listOf(
                FeatureInfo(
                    "Новые бронирования",
                    listOf(
                        FeatureValue(TariffType.FREE, "6/мес."),
                        FeatureValue(TariffType.PRO, "∞"),
                    )
                ),
                FeatureInfo(
                    "Редактирование бронирований",
                    listOf(
                        FeatureValue(TariffType.FREE, "6/мес."),
                        FeatureValue(TariffType.PRO, "∞"),
                    )
                )
            )
        )
    )
    Column(modifier = Modifier.background(Color.White)) {
        Text(
            modifier = Modifier
                .padding(12.dp, 12.dp, 12.dp, 0.dp).fillMaxWidth(),
            text = "Основные отличия тарифных планов",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            letterSpacing = 1.sp,
            fontSize = 14.sp
        )
        // The sample has two features, so the table shows the header plus two rows: row 0 as TOP
        // and row 1 as BOTTOM.
        TariffInfoTable(data)

        SubscriptionAdvantagesView(
            listOf(
                SubscriptionAdvantage(
                    "Оплачивая платную подписку " +
                            "Вы поддерживаете разработчиков на разработку " +
                            "новых функций и улучшение качества приложения"
                )
            )
        )

        // No callback is passed, so tapping this button does nothing.
        SubscribeButton("Подпишись ЁУ")
    }

}


@Composable
fun TariffInfoTable(featuresState: State<TariffsInfo?>) {
    // When the state holds null, nothing is drawn; reading value here makes the table recompose
    // once a value is set.
    featuresState.value?.let {
        // The inner it is the FeatureInfo, shadowing the outer TariffsInfo; rows keep the order of
        // features.
        val rows = it.features.map { it.toRow() }

        // Uses cellText rather than TariffsInfoTable, so these cells get a 0.5dp border each and
        // ignore the row position.
        TariffsTable(data = rows, cellContent = cellText)
    }
}

@Composable
fun TariffsTable(
    data: List<TariffsRow>,
    modifier: Modifier = Modifier,
    cellContent: @Composable (RowScope.(
        String,
        Float,
        TextAlign,
        RowPosition,
        Color,
        Color,
        Int,
        FontWeight
    ) -> Unit)
) {
    // Header labels are fixed strings and do not come from the tariff array in TariffsInfo; the
    // first column stays empty.
    val headerRowTable = TariffsRow("", "Free", "PRO")
    // The three weights add up to 1.0, so the name column takes 68% of the row's width inside its
    // start padding, FREE 17% and PRO 15%.
    val column1Weight = 0.68f
    val column2Weight = 0.17f
    val column3Weight = 0.15f

    Surface(modifier = modifier) {
        // The list sits 16dp inside the Surface, and its content is clipped to a rectangle with
        // 1dp rounded corners.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(1.dp, 1.dp, 1.dp, 1.dp))
        ) {

            item {
                // The black background is applied before the 1dp start padding, so that strip and
                // any gaps the cell renderer leaves show black.
                Row(
                    modifier = Modifier
                        .background(Color.Black)
                        .fillMaxWidth()
                        .padding(1.dp, 0.dp, 0.dp, 0.dp)
                ) {
                    val rowPosition = RowPosition.TOP
                    // Arguments follow the cellContent order: text, weight, alignment, row
                    // position, text or border colour, background, font size in sp, font weight.
                    // The header always passes TOP, a LightGray background and 14sp; the PRO cell
                    // alone uses Medium weight.
                    cellContent(
                        headerRowTable.name,
                        column1Weight,
                        TextAlign.Start,
                        rowPosition,
                        Color.Black,
                        Color.LightGray,
                        14,
                        FontWeight.Normal
                    )
                    cellContent(
                        headerRowTable.freeValue,
                        column2Weight,
                        TextAlign.Center,
                        rowPosition,
                        Color.Black,
                        Color.LightGray,
                        14,
                        FontWeight.Normal
                    )
                    cellContent(
                        headerRowTable.proValue,
                        column3Weight,
                        TextAlign.Center,
                        rowPosition,
                        Color.Black,
                        Color.LightGray,
                        14,
                        FontWeight.Medium
                    )
                }
            }

            // Iterates over indices instead of items, so each row's position is known when
            // choosing its RowPosition.
            items(data.indices.toList()) { index ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black)
                        .padding(1.dp, 0.dp, 0.dp, 0.dp)
                ) {
                    val item = data[index]
                    // Branches are checked in order, so a one-row list gets TOP rather than
                    // BOTTOM; for three rows, indices 0, 1 and 2 map to TOP, MIDDLE and BOTTOM.
                    val rowPosition = when (index) {
                        0 -> RowPosition.TOP
                        data.size - 1 -> RowPosition.BOTTOM
                        else -> RowPosition.MIDDLE
                    }
                    // Data cells use a white background at 12sp, smaller than the 14sp header.
                    cellContent(
                        item.name,
                        column1Weight,
                        TextAlign.Start,
                        rowPosition,
                        Color.Black,
                        Color.White,
                        12,
                        FontWeight.Normal
                    )
                    cellContent(
                        item.freeValue,
                        column2Weight,
                        TextAlign.Center,
                        rowPosition,
                        Color.Black,
                        Color.White,
                        12,
                        FontWeight.Normal
                    )
                    cellContent(
                        item.proValue,
                        column3Weight,
                        TextAlign.Center,
                        rowPosition,
                        Color.Black,
                        Color.White,
                        12,
                        FontWeight.Medium
                    )
                }
            }

        }
    }
}

/**
 * A cell renderer with the same parameters as cellContent, with the receiver taken as an explicit
 * RowScope argument for weight. The fifth value, which TariffsTable passes as Color.Black, becomes
 * the 0.5dp border colour rather than the text colour, and rowPosition is not used. The field is
 * disabled and read-only, and onValueChange discards input, so it only displays the text.
 */
val cellText =
    @Composable { column: RowScope, text: String, weight: Float, align: TextAlign, rowPosition: RowPosition, borderColor: Color, backgroundColor: Color, fontSize: Int, fontWeight: FontWeight ->
        BasicTextField(
            modifier = with(column) { Modifier.weight(weight) }
                .clipToBounds()
                .border(0.5.dp, borderColor)
                .background(backgroundColor)
                .padding(4.dp),
            value = text,
            onValueChange = {},
            enabled = false,
            readOnly = true,
            textStyle = TextStyle(
                textAlign = align,
                fontSize = fontSize.sp,
                fontWeight = fontWeight,
            ),
        )
    }


/**
 * Picks the first value whose tariff type is FREE and the first that is PRO; a missing one shows
 * as "?", and values for any other tariff type are dropped.
 */
fun FeatureInfo.toRow(): TariffsRow {
    return TariffsRow(

        name = name,
        freeValue = featuresValues.find { it.tariffType == TariffType.FREE }?.valueFeature ?: "?",
        proValue = featuresValues.find { it.tariffType == TariffType.PRO }?.valueFeature ?: "?",
    )
}
