package app.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.a0_2;

import runtime.DefaultConstructorMarker;
import runtime.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each value set through n is delivered once in total, not once per observer.
 */
public final class SingleLiveEvent extends a0_2 {

    private static final String TAG = "SingleLiveEvent";

    public static final Companion Companion = new Companion(null);

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void h(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (g()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // Each value set is delivered to a single observer only.
        super.h(owner, value -> {
            // The flag is shared by all wrappers. The first observer to run takes the value and
            // the rest see the cleared flag.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void n(Object obj) {
        // The flag is set before dispatch so the wrapped observers find it raised.
        this.pending.set(true);
        super.n(obj);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
