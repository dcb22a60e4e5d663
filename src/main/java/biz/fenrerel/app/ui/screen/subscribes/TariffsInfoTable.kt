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
                // Padding is applied before background, so the 1dp gaps stay unpainted and show
                // the parent's colour as grid lines. A top cell draws lines above and to its
                // right.
                RowPosition.TOP ->
                    PaddingValues(
                        start = 0.dp,
                        top = 1.dp,
                        end = 1.dp,
                        bottom = 0.dp,
                    )

                // A middle cell draws only its right line, so no horizontal line separates it from
                // the row above or below.
                RowPosition.MIDDLE ->
                    PaddingValues(
                        start = 0.dp,
                        top = 0.dp,
                        end = 1.dp,
                        bottom = 0.dp,
                    )

                // A bottom cell adds lines above and below. Start stays 0dp in every position, so
                // no cell draws a left line.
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
