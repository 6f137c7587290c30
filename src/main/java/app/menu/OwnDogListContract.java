/*
 * Marker interface that extends ProgressListener and has no members of its own.
 */
package app.menu;

import presenter.ProgressListener;

public interface OwnDogListContract extends ProgressListener
{
}
