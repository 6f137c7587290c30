/*
 * Declares no methods of its own; implementers provide only the ProgressListener contract.
 */
package app.ui.callbacks;

import presenter.ProgressListener;

public interface CodeInputConfig extends ProgressListener {
}
