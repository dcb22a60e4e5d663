/*
 * Keeps a click counter starting at zero and exposes it as text; each press adds one, treating a
 * missing value as zero.
 */
package biz.fenrerel.app.ui.screen.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class SimpleViewModel: ViewModel() {

    private val _counter = MutableLiveData<Int>(0)
    val counter = _counter.map { it.toString() }

    fun onCounterButtonPressed() {
        _counter.value = (_counter.value ?: 0) + 1
    }
}
