/*
 * Event subscriber that also supplies the expected code length and receives field clicks by id.
 */
package app.ui.callbacks;

import presenter.EventSubscriber;

public interface CodeLengthConfig extends EventSubscriber {

    int getCodeLength();

    void onFieldClick(int fieldId);
}
