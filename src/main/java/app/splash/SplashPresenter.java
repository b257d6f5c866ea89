package app.splash;

import app.actions.BaseViewModel;

/**
 * View model of the splash screen, which keeps no state of its own.
 */
public final class SplashPresenter extends BaseViewModel {
}
