package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide Rx event bus. Subscribers get the events of one type through toObservable; a sticky
 * event is also kept, one per type, for a subscriber that comes later (getStickyEvent).
 */
public final class RxEventBus {
    private static final RxEventBus INSTANCE = new RxEventBus();

    private final Subject<Object> subject = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private volatile boolean enabled = true;

    private RxEventBus() {
    }

    public static RxEventBus getDefault() {
        return INSTANCE;
    }

    public static RxEventBus getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * While disabled, posted events are dropped.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void post(Object event) {
        if (enabled && event != null) {
            subject.onNext(event);
        }
    }

    public void send(Object event) {
        post(event);
    }

    /**
     * Keeps the event as the sticky one of its type, then posts it.
     */
    public void postSticky(Object event) {
        if (event == null) {
            return;
        }
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.get(eventType));
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.remove(eventType));
    }
}
