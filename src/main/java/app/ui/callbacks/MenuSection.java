/*
 * Mutable holder for one menu section: an image source, a name, a raw list of values and a
 * description callback, set by the four-argument constructor or left null by the empty one.
 */
package app.ui.callbacks;

import java.util.ArrayList;

import model.DescriptionData;
import details.ImageInfo;

public final class MenuSection {

    public ImageInfo source;

    public String name;

    public ArrayList values;

    public DescriptionData callback;

    public MenuSection(ImageInfo itemSource, String str, ArrayList arrayList, DescriptionData itemCallback) {
        this.source = itemSource;
        this.name = str;
        this.values = arrayList;
        this.callback = itemCallback;
    }

    public MenuSection() {
    }
}
