/*
 * Application class that creates the dependency injector once and caches it in a companion field.
 * onCreate injects the app itself, initializes the data strings component, then installs a
 * PaymentStrings instance as the global string resources source.
 */
package biz.fenrerel.app

import android.app.Application
import app.di.DataStringsComponent
import di.AppComponent
import app.di2.AppComponentProvider
import app.di2.AppInjector
import payment.PaymentStrings
import app.strings.StringResourcesProvider

class App : Application(), AppComponentProvider {
    companion object {
        private var component: AppInjector? = null
    }
    
    override fun onCreate() {
        super.onCreate()
        
        val component = provideComponent()
        (component as AppInjector).injectApp(this)
        
        DataStringsComponent.getComponent(this)
        
        StringResourcesProvider.stringResources =
            PaymentStrings(packageName, resources)
    }
    
    /**
     * The first call creates the injector and stores it, so later calls, including the one in
     * onCreate, return the same instance.
     */
    override fun provideComponent(): AppComponent {
        return component ?: AppInjector.create(this).also {
            component = it
        }
    }
}
