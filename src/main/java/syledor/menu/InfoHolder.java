/*
 * Holds a SyledorInfoFragment reference in a final field that the constructor sets once.
 */
package syledor.menu;

import com.application.hunting.syledor.SyledorInfoFragment;

public final class InfoHolder {
    public final SyledorInfoFragment fragment;

    public InfoHolder(SyledorInfoFragment fragment) {
        this.fragment = fragment;
    }
}
