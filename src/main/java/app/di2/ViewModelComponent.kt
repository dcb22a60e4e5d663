package app.di2

import di.AppComponent

/**
 * What a view model injects itself from: the app's component.
 */
class ViewModelComponent private constructor(component: AppComponent) : AppComponent by component {
    companion object {
        fun getComponent(component: AppComponent) = ViewModelComponent(component)
    }
}
