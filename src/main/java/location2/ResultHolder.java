package location2;

import apiclient.ClientCall;

public abstract class ResultHolder implements ClientCall {

    /**
     * Stays false until a subclass or caller sets it.
     */
    public boolean succeeded;
}
