/*
 * Gives the EventBus default methods the state they operate on and exposes those methods through
 * this class. Three final collections are returned by the getters: a plain subscriber list,
 * subscriber lists keyed by an arbitrary object, and values keyed by event enum. Every default
 * called through EventBus.super therefore reads and writes these same instances. Most overrides
 * forward unchanged, while clear, the lifecycle subscribeEvent overload and the single-subscriber
 * unsubscribe forward to differently named defaults.
 */
package app.calculation.mediator;

import androidx.lifecycle.LifecycleOwner;

import app.element.ConsistMediator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the state the EventBus default methods operate on; every method here only delegates to
 * them.
 */
public abstract class EventStore extends ConsistMediator implements EventBus {
    public static final int $stable = 8;

    /**
     * Created once per store and never reassigned, so a caller holding a getter's result sees
     * later changes made through the bus.
     */
    private final HashMap<Object, List<EventBus.Subscriber>> listenersLifecycle = new HashMap<>();
    private final List<EventBus.Subscriber> listeners = new ArrayList<>();
    private final HashMap<Enum<?>, Object> valuesState = new HashMap<>();

    public EventStore() {
    }

    public void clear() {
        EventBus.super.clearAll();
    }

    @Override
    public List<EventBus.Subscriber> getListeners() {
        return listeners;
    }

    @Override
    public HashMap<Object, List<EventBus.Subscriber>> getListenersLifecycle() {
        return listenersLifecycle;
    }

    @Override
    public HashMap<Enum<?>, Object> getValuesState() {
        return valuesState;
    }

    @Override
    public void sendEventToListeners(Enum<?> event, Object object, boolean boo) {
        EventBus.super.sendEventToListeners(event, object, boo);
    }

    @Override
    public EventBus.Subscriber subscribeEvent(EventBus.Subscriber subscriber) {
        return EventBus.super.subscribeEvent(subscriber);
    }

    @Override
    public void toModel(Enum<?> event, Object object) {
        EventBus.super.toModel(event, object);
    }

    @Override
    public boolean unsubscribe(List<EventBus.Subscriber> list) {
        return EventBus.super.unsubscribe(list);
    }

    public <T> void subscribeEvent(LifecycleOwner lifecycleOwner, Enum<?> event, Function1<? super T, Unit> callback) {
        EventBus.super.subscribeWithLifecycle(lifecycleOwner, event, callback);
    }

    /**
     * Removing one subscriber goes to removeSubscriber, while the list overload above goes to the
     * interface's own unsubscribe.
     */
    public boolean unsubscribe(EventBus.Subscriber subscriber) {
        return EventBus.super.removeSubscriber(subscriber);
    }

    @Override
    public <T> void subscribeEvent(Enum<?> event, Function1<? super T, Unit> callback) {
        EventBus.super.subscribeEvent(event, callback);
    }
}
