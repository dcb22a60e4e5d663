/*
 * Finds the NavController bound to a view or to its nearest ancestor, and binds one by storing it
 * in a view tag. The lookup walks from the view through each parent that is itself a View. It
 * takes the first tag holding a NavController, or a WeakReference to one, and throws
 * IllegalStateException when none is found.
 */
package app.navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.R
import java.lang.ref.WeakReference

object NavViewHelper {

    @JvmStatic
    fun findNavController(view: View): NavController {
        return searchAncestorsForNavController(view)
            ?: throw IllegalStateException("View $view does not have a NavController set")
    }

    private fun searchAncestorsForNavController(view: View): NavController? {
        return generateSequence(view, ParentViewFinder::getParentView)
            .mapNotNull(NavControllerFinder::findNavControllerOf)
            .firstOrNull()
    }

    /**
     * A WeakReference whose target has been cleared yields null here, so the search moves on to
     * the parent.
     */
    private fun getBoundNavController(view: View): NavController? = when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
        is WeakReference<*> -> tag.get()
        is NavController -> tag
        else -> null
    } as NavController?

    @JvmStatic
    fun setViewNavController(view: View, controller: NavController?) {
        view.setTag(R.id.nav_controller_view_tag, controller)
    }

    private object ParentViewFinder{
        fun getParentView(view: View): View? = view.parent as? View
    }

    private object NavControllerFinder {
        fun findNavControllerOf(view: View): NavController? {
            return getBoundNavController(view)
        }
    }
}
