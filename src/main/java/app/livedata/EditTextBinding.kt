/*
 * Binds a string source both ways to an EditText: observed values fill the field, and typed text
 * is posted back; the Disposable undoes both.
 */
package app.livedata

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import app.livedata2.observeNonNull

fun MutableValueSource<String>.bindEditText(lifecycleOwner: LifecycleOwner, editText: EditText): Disposable {
    // Text posted from the field but not yet observed, since postValue delivers later.
    var pendingText: String? = null
    val observerDisposable = observeNonNull(lifecycleOwner) { text: String ->
        if (text == pendingText) pendingText = null
        if (editText.text.toString() == text) return@observeNonNull
        editText.setText(text)
    }
    val watcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) { }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            // Checks against the pending post, else the current value, so the change made by
            // setText is not posted back.
            if (text == (pendingText ?: this@bindEditText.value)) return
            pendingText = text
            this@bindEditText.postValue(text)
        }
    }
    editText.addTextChangedListener(watcher)
    return observerDisposable + Disposable.of {
        editText.removeTextChangedListener(watcher)
    }
}
