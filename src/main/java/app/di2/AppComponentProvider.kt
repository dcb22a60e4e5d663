package app.di2

import di.AppComponent

/**
 * An Application that holds the app's component.
 */
interface AppComponentProvider {
    fun provideComponent(): AppComponent
}
