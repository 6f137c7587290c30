/*
 * Registers itself once in its OverlayHost's records list and starts with an empty children list;
 * TransitionCallbacks raises and lowers activeCount around matching inset animations.
 */
package app.overlay;

import androidx.appcompat.app.d1_2;

import java.util.ArrayList;

public final class OverlayRecord {
    public final ArrayList children;
    public final OverlayHost owner;
    public int activeCount;
    public boolean attached;

    public OverlayRecord(OverlayHost owner, ArrayList children) {
        ArrayList arrayList = children;
        // A fresh list, so the caller's list is never stored.
        this.children = new ArrayList();
        if (arrayList.size() > 0) {
            throw d1_2.a(0, arrayList);
        } else if (arrayList.size() > 0) {
            throw d1_2.a(0, arrayList);
        } else {
            // Register with the host once
            arrayList = owner.records;
            // contains uses equals, which this class does not override, so a second add of the
            // same object is skipped.
            if (!arrayList.contains(this)) {
                arrayList.add(this);
                if (this.children.size() - 1 >= 0) {
                    throw d1_2.a(this.children.size() - 1, this.children);
                }
                if (this.children.size() - 1 >= 0) {
                    throw d1_2.a(this.children.size() - 1, this.children);
                }
            }
            this.owner = owner;
        }
    }
}
