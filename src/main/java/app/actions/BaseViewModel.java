/*
 * Base ViewModel that gives each subclass its own SafeLiveData stream of NamedEvent values,
 * reachable through getDisposables.
 */
package app.actions;

import androidx.lifecycle.ViewModel;

import app.livedata.NamedEvent;
import app.livedata.SafeLiveData;

public abstract class BaseViewModel extends ViewModel {
    private SafeLiveData<NamedEvent> disposables = new SafeLiveData<>();

    public final SafeLiveData<NamedEvent> getDisposables() {
        return this.disposables;
    }
}
