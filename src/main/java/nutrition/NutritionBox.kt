/*
 * Shows breakfast, lunch and dinner as three toggleable icon buttons with labels, drawn with
 * Compose inside the element's layout. Meal amounts live in Compose state fields. The event
 * subscriber fills them and keeps the received CalendarOptions, and each tap writes the toggled
 * amount back into that same object and publishes it through observable under the same eventId.
 * bindView must run for anything to be drawn, and taps only publish after at least one event has
 * delivered a CalendarOptions.
 */
package nutrition

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.element.ConsistMediator
import app.element.ViewElement
import app.booking.model.CalendarOptions
import app.res2.DrawableIds
import app.res2.LayoutIds
import app.res2.ProviderStringResources
import app.res.StringIds
import app.res2.ViewIds

class NutritionBox(caption:String, elementID: Enum<*>, private val eventId: Enum<*>, private val providerStringResources: ProviderStringResources)
    : ViewElement(caption, elementID, LayoutIds.nutritionBox, required = true) {

    /**
     * Last CalendarOptions received from the subscriber; it stays null until the first event, and
     * while it is null a tap changes only the on-screen state.
     */
    private var mealData: CalendarOptions? = null

    private val breakfastText = mutableStateOf<String>(
        providerStringResources.getString(StringIds.breakfast)
    )
    private val lunchText = mutableStateOf<String>(
        providerStringResources.getString(StringIds.lunch)
    )
    private val dinnerText = mutableStateOf<String>(
        providerStringResources.getString(StringIds.dinner)
    )
    /**
     * Null means the meal is unselected; the icon toggle only ever writes 1 or null, while the
     * subscriber may store any Int from the event.
     */
    private val breakfastAmount = mutableStateOf<Int?>(null)
    private val lunchAmount = mutableStateOf<Int?>(null)
    private val dinnerAmount = mutableStateOf<Int?>(null)

    @Composable
    private fun icon(meal: MealType, amount: MutableState<Int?>, label: MutableState<String>, color: Color, icon: Int) {
        // remember returns the same MutableState passed in, so writes here update the class field,
        // and subscriber writes to the field recompose this composable.
        var amountValue by remember { amount }
        val labelValue by remember { label }
        Column(
            modifier = Modifier.padding(16.dp).sizeIn(minWidth = 64.dp, minHeight = 64.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconButton(onClick = {
                // Toggles the meal between selected (1) and unselected (null)
                amountValue = if (amountValue == null) 1 else null
                when (meal) {
                    MealType.BREAKFAST -> mealData?.breakfast = amountValue
                    MealType.LUNCH -> mealData?.lunch = amountValue
                    MealType.DINNER -> mealData?.dinner = amountValue
                    else -> {}
                }
                mealData?.let {
                    // Publishes the whole shared object, so listeners see all three meals, not
                    // only the one tapped.
                    observable?.invoke(eventId, it)
                }
            }, modifier = Modifier.size(42.dp)) {
                // Selected icons are drawn slightly larger and in the meal's color; unselected
                // ones are gray.
                if (amountValue != null) {
                    Icon(painterResource(icon), null, Modifier.size(38.dp), tint = color)
                } else {
                    Icon(painterResource(icon), null, Modifier.size(36.dp), tint = Color.Gray)
                }
            }

            // The label follows the same selected state, bold black versus normal gray.
            Text(
                text = labelValue,
                style = if (amountValue != null) {
                    TextStyle(color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                } else {
                    TextStyle(color = Color.Gray, fontSize = 12.sp, fontWeight = FontWeight.Normal)
                }
            )
        }
    }

	/**
	 * Looks up the ComposeView in the inflated layout and disposes the composition when the view
	 * tree's lifecycle is destroyed.
	 */
	override fun bindView(view: View) {
	    val composeView = view.findViewById<ComposeView>(ViewIds.composeView)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { ComposeView() }
	}

    /**
     * A new subscriber list is built on each read; the handler stores the event object for later
     * taps and copies its three amounts into state, which redraws the icons.
     */
    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = listOf(
        ConsistMediator.EventSubscriber(eventId) { data: CalendarOptions ->
            mealData = data
            breakfastAmount.value = data.breakfast
            lunchAmount.value = data.lunch
            dinnerAmount.value = data.dinner
        }
    )

    /**
     * Lays the three meal icons out evenly across the full width, each with its own fixed tint
     * color.
     */
    @Composable
    fun ComposeView() {
        MaterialTheme {
            Column(
                modifier = Modifier.fillMaxWidth()
            ){
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    icon(MealType.BREAKFAST, breakfastAmount, breakfastText, Color(android.graphics.Color.parseColor("#A5CDA1")), DrawableIds.breakfast)
                    icon(MealType.LUNCH, lunchAmount, lunchText, Color(android.graphics.Color.parseColor("#CDA1A1")), DrawableIds.lunch)
                    icon(MealType.DINNER, dinnerAmount, dinnerText, Color(android.graphics.Color.parseColor("#CDC1A1")), DrawableIds.dinner)
                }
            }
        }
    }
}
