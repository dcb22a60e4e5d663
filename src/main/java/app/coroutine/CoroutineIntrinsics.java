/*
 * Static entry points that each pass their arguments unchanged to ContinuationSupport, or, for
 * getCoroutineSuspended, to the inherited CoroutineIntrinsicsBase method, and return whatever that
 * call returns. Callers get the same results as calling those classes directly, so changing
 * behaviour means changing the delegates.
 */
package app.coroutine;

import app.continuation.Continuation;
import app.functions.BiFunction;

public abstract class CoroutineIntrinsics extends CoroutineIntrinsicsBase {
    public static Continuation createCoroutine(BiFunction block, Object obj, Continuation continuation) {
        return ContinuationSupport.createCoroutine(block, obj, continuation);
    }

    public static Continuation intercepted(Continuation continuation) {
        return ContinuationSupport.intercepted(continuation);
    }

    public static Object startCoroutineUninterceptedOrReturn(BiFunction block, Object obj, Continuation continuation) {
        return ContinuationSupport.startCoroutineUninterceptedOrReturn(block, obj, continuation);
    }

    public static Object getCoroutineSuspended() {
        return CoroutineIntrinsicsBase.getCoroutineSuspended();
    }
}
