package evaluation

sealed class EvalResult {
    /** message is empty for a finite value, else it says why the value is not a usable number. */
    data class Success(val value: Double, val message: String = "") : EvalResult()

    data class Error(val message: String) : EvalResult()
}
