package app.di2

import biz.fenrerel.app.App
import di.AppComponent
import di.AppDependencies
import di.DaggerAppComponent

/**
 * The process's one component, built by DaggerAppComponent on the application's context.
 */
class AppInjector private constructor(component: AppComponent) : AppComponent by component {

    /** App has no injected members: this only ties the application to its component. */
    fun injectApp(app: App) = Unit

    companion object {
        fun create(app: App): AppInjector =
            AppInjector(DaggerAppComponent.builder().appDependencies(AppDependencies { app }).build())
    }
}
