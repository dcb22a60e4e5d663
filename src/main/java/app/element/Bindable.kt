package app.element

import android.view.View

/**
 * An element that binds itself to the view inflated from its layout.
 */
interface Bindable {
    fun bindView(view: View)
}
