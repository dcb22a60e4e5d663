package biz.fenrerel.app.ui.screen

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import biz.fenrerel.app.AppRun
import com.google.gson.JsonElement
import org.robolectric.shadows.ShadowLooper

const val OWNER = "ann@example.com"

/** One request as the signed-in owner (a fresh session of the same account); returns result_data. */
fun AppRun.ask(action: String, params: Map<String, Any?> = emptyMap(), login: String = OWNER): JsonElement? {
    return post(action, params, tokenOf(login)).get("result_data")
}

/** Goes from Chess along [action] (as the drawer does) and returns the screen shown. */
fun AppRun.open(action: Int, destination: Int): Fragment {
    nav.navigate(action)
    waitFor(destination)
    return fragment
}

/** Like idleUntil, but lets the main looper's clock run too (for delays). */
fun AppRun.idleTicking(done: () -> Boolean): Boolean = idleUntil {
    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); done()
}

fun View.tree(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()

inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

private fun AbstractComposeView.root(): SemanticsNode = (getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode

private fun SemanticsNode.flat(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flat() }

/** Clicks the Compose node that carries [text] (or that description) and a click action. */
fun AbstractComposeView.click(text: String) {
    root().flat().first { n -> n.config.contains(SemanticsActions.OnClick) &&
        (n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
            n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }).any { it == text } }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** The texts a Compose view shows, a text field's value among them. */
fun AbstractComposeView.texts(): List<String> = root().flat().flatMap {
    it.config.getOrElse(SemanticsProperties.Text) { emptyList() } + listOfNotNull(it.config.getOrElseNullable(SemanticsProperties.EditableText) { null })
}.map { it.text }

/** The view of the form card with this caption (the booking editor's elements). */
fun View.card(caption: String): ViewGroup =
    tree().single { (it as? android.widget.TextView)?.text == caption }.parent.parent as ViewGroup
