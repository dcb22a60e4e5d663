/*
 * Keeps an optional request factory in observable mutable state and uses it to start cancellable
 * requests for an index and bounds.
 */
package segments;

import runtime.MutableValue;
import runtime.States;

public final class StateHolder {
    private final MutableValue factoryState = States.mutableValueOf(null, null, 2, null);

    public interface Cancellable {
        void cancel();
    }

    public interface RequestFactory {
        Cancellable create(int index, long bounds);
    }

    public final RequestFactory getFactory() {
        return (RequestFactory) this.factoryState.getValue();
    }

    /**
     * Falls back to the shared EmptyCancellable instance when no factory is set or the factory
     * returns null.
     */
    public final Cancellable request(int index, long bounds) {
        RequestFactory factory = getFactory();
        if (factory != null) {
            Cancellable request = factory.create(index, bounds);
            if (request != null) {
                return request;
            }
        }
        return EmptyCancellable.INSTANCE;
    }

    public final void setFactory(RequestFactory requestFactory) {
        this.factoryState.setValue(requestFactory);
    }
}
