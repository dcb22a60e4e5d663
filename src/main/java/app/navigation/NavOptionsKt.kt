/*
 * Builds a NavOptions by running the given block on a fresh NavOptionsBuilder and then calling
 * build.
 */
package app.navigation

import androidx.navigation.NavOptions

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
    return NavOptionsBuilder().apply(optionsBuilder).build()
}
