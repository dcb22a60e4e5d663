/*
 * Renders a vertical list of subscription advantages, each row a small round marker beside the
 * advantage text, plus a preview that feeds it four sample entries. The list holds no state of its
 * own and redraws from whatever list the caller passes.
 */
package biz.fenrerel.app.ui.screen.subscribes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import biz.fenrerel.domain.entity.subscribes.SubscriptionAdvantage

@Preview
@Composable
fun PreviewSubscriptionAdvantagesView(){
    SubscriptionAdvantagesView(
        listOf(
            SubscriptionAdvantage("Первое преимущество"),
            SubscriptionAdvantage("Второе преимущество"),
            SubscriptionAdvantage("Третье преимущество"),
            SubscriptionAdvantage("Четвертое преимущество"),

            )

    )
}


@Composable
fun SubscriptionAdvantagesView(subscriptionAdvantageList: List<SubscriptionAdvantage>) {
    // LazyColumn composes only the visible rows, and the 20 dp side padding applies to the whole
    // column, not to each row.
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)){
        items(subscriptionAdvantageList){ advantage ->
            Row(verticalAlignment =Alignment.CenterVertically){
                // Clipping to CircleShape before background cuts the fill to a circle, giving an 8
                // dp round bullet.
                Box(modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(Color(139, 0, 255)))

                // fillMaxWidth takes the width left after the bullet, and the 12 dp padding sets
                // the gap between bullet and text.
                Text(text = advantage.text,modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                    fontSize = 12.sp,
                    letterSpacing = 1.sp)
            }
        }
    }
}
