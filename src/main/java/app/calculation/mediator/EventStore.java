package app.calculation.mediator;

import androidx.lifecycle.l_2;
import androidx.lifecycle.s_2;

import app.element.ConsistMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the state EventBus.EventBusHelpers operate on; every method here only delegates to them,
 * passing this store.
 */
public abstract class EventStore extends ConsistMediator implements EventBus {
    public static final int $stable = 8;

    private final HashMap<l_2, List<EventBus.Subscriber>> listenersLifecycle = new HashMap<>();
    private final List<EventBus.Subscriber> listeners = new ArrayList<>();
    /**
     * Plain HashMaps and ArrayList are unsynchronized, so access from several threads needs
     * outside locking.
     */
    private final HashMap<Enum<?>, Object> valuesState = new HashMap<>();

    public EventStore() {
    }

    public void clear() {
        EventBus.EventBusHelpers.clear2(this);
    }

    @Override
    public List<EventBus.Subscriber> getListeners() {
        return listeners;
    }

    @Override
    public HashMap<l_2, List<EventBus.Subscriber>> getListenersLifecycle() {
        return listenersLifecycle;
    }

    @Override
    public HashMap<Enum<?>, Object> getValuesState() {
        return valuesState;
    }

    @Override
    public void sendEventToListeners(Enum<?> event, Object object, boolean boo) {
        EventBus.EventBusHelpers.dispatchEvent(this, event, object, boo);
    }

    @Override
    public EventBus.Subscriber subscribeEvent(EventBus.Subscriber subscriber) {
        return EventBus.EventBusHelpers.addSubscriber(this, subscriber);
    }

    @Override
    public void toModel(Enum<?> event, Object object) {
        EventBus.EventBusHelpers.publishEvent(this, event, object);
    }

    @Override
    public boolean unsubscribe(List<EventBus.Subscriber> list) {
        return EventBus.EventBusHelpers.unsubscribeAll(this, list);
    }

    public <T> void subscribeEvent(s_2 lifecycleOwner, Enum<?> event, e7.l_2 callback) {
        EventBus.EventBusHelpers.subscribeWithLifecycle(this, lifecycleOwner, event, callback);
    }

    /**
     * Removes one subscriber; the list overload above removes several in one call.
     */
    public boolean unsubscribe(EventBus.Subscriber subscriber) {
        return EventBus.EventBusHelpers.removeSubscriber(this, subscriber);
    }

    @Override
    public <T> void subscribeEvent(Enum<?> event, e7.l_2 callback) {
        EventBus.EventBusHelpers.subscribeCallback(this, event, callback);
    }
}
