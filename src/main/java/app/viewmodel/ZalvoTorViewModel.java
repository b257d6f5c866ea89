package app.viewmodel;

import app.actions.BaseViewModel;

/**
 * View model of the full-screen image dialogs (ZalvoTorFragment, ImageViewFragment); they keep no
 * state in it.
 */
public final class ZalvoTorViewModel extends BaseViewModel {
}
