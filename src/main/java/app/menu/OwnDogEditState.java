/*
 * Lifecycle-bound presenter state for the dog edit form; it holds the dog being edited, a chosen
 * photo file and two API callbacks.
 */
package app.menu;

import com.application.hunting.dao.EHDog;
import presenter.LifecyclePresenter;

import java.io.File;

/**
 * Holder for the state of the {@link EditOwnDogFragment}.
 */
public final class OwnDogEditState extends LifecyclePresenter
{

    public DogUpdateCallback dogUpdateCallback;
    public DogCreateCallback dogCreateCallback;
    public File photoFile;
    public EHDog dog;

    @Override
    public final void onPresenterAttach()
    {
    }
}
