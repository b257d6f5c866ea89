package holders;

import app.actions.BaseViewModel;

/**
 * View model of the main drawer screen, which keeps no state of its own.
 */
public final class DefaultSource extends BaseViewModel {
}
