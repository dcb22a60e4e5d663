/*
 * Supplies ViewModels to ViewModelProvider from a given block, ignoring modelClass and casting the
 * result to T unchecked.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Фабрика, создающая ViewModel через переданный блок
internal class ViewModelFactory(private val viewModelBlock: () -> ViewModel) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelBlock.invoke() as T
}
