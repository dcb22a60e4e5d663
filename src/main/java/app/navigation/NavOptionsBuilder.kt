/*
 * Collects navigation options through a Kotlin DSL and turns them into a NavOptions. Animation
 * settings go straight into the wrapped NavOptions.Builder as soon as anim is called. Single-top,
 * restore-state and pop-up-to values are held in fields and only copied over in build, so build
 * has to come after every configuration call.
 */
package app.navigation

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptions
import androidx.navigation.PopUpToBuilder

class NavOptionsBuilder {
    private val builder = NavOptions.Builder()
    private var launchSingleTop: Boolean = false
    private var restoreState: Boolean = false
    private var popUpToRoute: String? = null
    private var popUpToId: Int = -1
    private var popUpToInclusive: Boolean = false
    private var popUpToSaveState: Boolean = false

    fun anim(animBuilder: AnimBuilder.() -> Unit) {
        val animations = AnimBuilder().apply(animBuilder)
        builder.setEnterAnim(animations.enter)
            .setExitAnim(animations.exit)
            .setPopEnterAnim(animations.popEnter)
            .setPopExitAnim(animations.popExit)
    }

    fun build(): NavOptions {
        builder.setLaunchSingleTop(launchSingleTop)
        builder.setRestoreState(restoreState)
        // A stored route takes precedence over the id; without one, the id is used, which stays -1
        // unless popUpTo or setPopUpToId changed it. For example, popUpTo(5) { inclusive = true }
        // leads to setPopUpTo(5, true, false).
        if (popUpToRoute != null) {
            builder.setPopUpTo(popUpToRoute!!, popUpToInclusive, popUpToSaveState)
        } else {
            builder.setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
        }
        return builder.build()
    }

    fun popUpTo(
        id: Int,
        popUpToBuilder: PopUpToBuilder.() -> Unit
    ) {
        setPopUpToId(id)
        setPopUpToRoute(null)
        // This runs after setPopUpToId, which resets inclusive to false, so the values set in the
        // lambda are the ones kept.
        PopUpToBuilder().apply(popUpToBuilder).let {
            popUpToInclusive = it.inclusive
            popUpToSaveState = it.saveState
        }
    }

    fun setLaunchSingleTop(launchSingleTop: Boolean) {
        this.launchSingleTop = launchSingleTop
    }

    fun setPopUpToId(popUpToId: Int) {
        this.popUpToId = popUpToId
        popUpToInclusive = false
    }

    private fun setPopUpToRoute(route: String?) {
        route?.let {
            if (it.isBlank()) {
                throw IllegalArgumentException("Cannot pop up to an empty route")
            }
            popUpToRoute = it
            popUpToInclusive = false
        }
    }

    fun setRestoreState(restoreState: Boolean) {
        this.restoreState = restoreState
    }
}
