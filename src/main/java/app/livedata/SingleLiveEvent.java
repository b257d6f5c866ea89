/*
 * Gates delivery with one pending flag shared by all observers: setValue raises it, and each
 * wrapping lambda forwards a value only if its compareAndSet clears the flag from true to false,
 * so the first observer to run wins.
 */
package app.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each value set through setValue is delivered once in total, not once per observer.
 */
public final class SingleLiveEvent extends MutableLiveData {

    private static final String TAG = "SingleLiveEvent";

    public static final Companion Companion = new Companion(null);

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Only a warning; the observer is still added and competes with the others for the same
        // flag.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // Each value set is delivered to a single observer only.
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(Object obj) {
        // Raised before super.setValue, which dispatches at once to active observers, so the flag
        // is already set when they run.
        this.pending.set(true);
        super.setValue(obj);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
