/*
 * Accumulates arguments in one ArrayList, singly through add or flattened from an array,
 * Collection, Iterable or Iterator through addSpread, then copies them out with toArray.
 */
package kotlin.jvm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class SpreadBuilder {

    public final ArrayList list = new ArrayList<>(2);

    /**
     * The members below are the ones Kotlin-compiled code calls for a spread argument, e.g. Room's
     * InvalidationTracker.Observer(firstTable, *rest), so this copy stands in for the stdlib's.
     */
    public SpreadBuilder(int size) {
        // Only reserves capacity; size() stays 0 until elements are added.
        list.ensureCapacity(size);
    }

    public final int size() {
        return list.size();
    }

    public final void add(Object element) {
        list.add(element);
    }

    public final Object[] toArray(Object[] a) {
        return list.toArray(a);
    }

    public final void addSpread(Object obj) {
        if (obj == null) {
            return;
        }

        // Only reference arrays match Object[]; a primitive array such as int[] reaches the last
        // branch and throws. Collection is tested before Iterable, so collections take the bulk
        // addAll path.
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            if (array.length > 0) {
                list.ensureCapacity(list.size() + array.length);
                Collections.addAll(list, array);
            }
        } else if (obj instanceof Collection) {
            list.addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object element : (Iterable) obj) {
                list.add(element);
            }
        } else if (obj instanceof Iterator) {
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                list.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
        }
    }
}
