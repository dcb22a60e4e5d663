/*
 * Starts coroutines by intercepting a continuation and resuming it with Unit through the
 * cancellable dispatch path. If starting throws, the completion continuation is first resumed with
 * a failure result, and the same throwable is then rethrown to the caller.
 */
package coroutines;

import core.Result;
import core.ResultKt;
import core.Unit;

import continuations.Continuation;

import dispatch.ContinuationDispatch;

import functions.BiFunction;
import functions.Function1;

import app.coroutine.CoroutineIntrinsics;

public abstract class CoroutineStarter {
    public static void startCoroutineDefault(BiFunction block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object unused) {
        // Bit 4 of mask selects the default, which drops onCancellation to null; the last argument
        // is ignored.
        startCoroutineWithReceiver(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    public static final void startCoroutineCancellable(Continuation continuation, Continuation completion) {
        try {
            ContinuationDispatch.resumeCancellableDefault(CoroutineIntrinsics.intercepted(continuation), Result.box(Unit.INSTANCE), null, 2, null);
        } catch (Throwable throwable) {
            resumeWithException(completion, throwable);
        }
    }

    public static final void startCoroutineWithReceiver(BiFunction block, Object receiver, Continuation continuation, Function1 onCancellation) {
        try {
            ContinuationDispatch.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, continuation)), Result.box(Unit.INSTANCE), onCancellation);
        } catch (Throwable throwable) {
            resumeWithException(continuation, throwable);
        }
    }

    private static final void resumeWithException(Continuation continuation, Throwable throwable) {
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.box(ResultKt.createFailure(throwable)));
        // sneakyThrow never returns normally; its RuntimeException return type only lets this line
        // be a throw statement.
        throw sneakyThrow(throwable);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is erased and unchecked, so the original throwable, checked or not,
        // propagates unchanged.
        throw (E) throwable;
    }
}
