/*
 * Keeps one process-wide Dagger component that only hands back the Context it was built with, for
 * code outside injection such as DataModule's object-type list. getComponent must run first, or
 * getContext and getString fail on the !!.
 */
package app.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component

@Component
interface DataStringsComponent{
    companion object {

        fun getComponent(context: Context): DataStringsComponent {
            // Once cached, later calls ignore their context argument and return the first
            // component.
            return component ?: DaggerDataStringsComponent
                .builder()
                .context(context)
                .build().also { component = it }
        }

        fun getContext(): Context {
            return component!!.provideContext()
        }

        fun getString(resId: Int): String {
            return component!!.provideContext().getString(resId)
        }

        private var component: DataStringsComponent? = null

        /** Callers read the strings as DataStringsComponent.instance.getString(id). */
        val instance get() = this
    }

    fun provideContext(): Context

    @Component.Builder
    interface Builder{
        @BindsInstance
        fun context(context: Context): Builder
        fun build(): DataStringsComponent
    }
}
