package app.ocr;

import app.actions.BaseViewModel;

/**
 * Adds no members; all behaviour comes from BaseViewModel.
 */
public final class OcrFragment extends BaseViewModel {
}
