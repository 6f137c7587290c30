/*
 * Describes an object that can attach an overlay root view to a scene root and change that
 * object's own visibility.
 */
package transition;

import android.view.View;
import android.view.ViewGroup;

public interface OverlayViewAttacher {

    void setVisibility(int visibility);

    void attachView(ViewGroup sceneRoot, View overlayRoot);
}
