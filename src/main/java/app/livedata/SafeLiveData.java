package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import androidx.collection.ArraySet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps every observer so that each one gets a value set through setValue at most once. A wrapper
 * registered after setValue starts unmarked, so it waits for the next setValue.
 */
public final class SafeLiveData<T> extends MutableLiveData<T> {
    private final ArraySet observers;

    public SafeLiveData() {
        super();
        this.observers = new ArraySet();
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        WrappedObserver wrapper = new WrappedObserver(observer);
        // The wrapper is tracked so that setValue can mark it and removeObserver can find it from the original
        // observer.
        this.observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Collection raw;
        Intrinsics.checkNotNullParameter(observer, "observer");
        raw = TypeIntrinsics.asMutableCollection(this.observers);
        // This matches only a wrapper itself, because WrappedObserver keeps identity equality.
        if (raw.remove(observer)) {
            super.removeObserver(observer);
            return;
        }

        // Otherwise the caller passed the original observer, so look up its wrapper.
        Iterator iterator = this.observers.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "observers.iterator()");
        while (iterator.hasNext()) {
            WrappedObserver wrapper = (WrappedObserver) iterator.next();
            if (Intrinsics.areEqual(wrapper.getObserver(), observer)) {
                iterator.remove();
                super.removeObserver(wrapper);
                // Only the first matching wrapper is removed. An observer registered twice needs
                // two calls to removeObserver.
                break;
            }
        }
    }

    @Override
    public void setValue(Object obj) {
        // Every wrapper is marked before dispatch, so each delivers this value once.
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((WrappedObserver) it.next()).markPending();
        }
        super.setValue((T) obj);
    }

    // Passes a value on only once after it has been marked pending.
    private static final class WrappedObserver implements Observer {
        private final Observer observer;

        private AtomicBoolean pending;

        public WrappedObserver(Observer observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.observer = observer;
            this.pending = new AtomicBoolean(false);
        }

        @Override
        public void onChanged(Object value) {
            // compareAndSet clears the flag, so a second delivery of the same value is dropped.
            if (this.pending.compareAndSet(true, false)) {
                this.observer.onChanged(value);
            }
        }

        public final Observer getObserver() {
            return this.observer;
        }

        public final void markPending() {
            this.pending.set(true);
        }
    }
}
