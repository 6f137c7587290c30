/*
 * Lets callers reach a screen's presenter store without knowing the screen's class.
 */
package localization;

import presenterstore.CellCustomizer;

/**
 * A screen that keeps its presenters in its own store.
 */
public interface CalendarCallbacks {
    CellCustomizer getPresenterStore();
}
