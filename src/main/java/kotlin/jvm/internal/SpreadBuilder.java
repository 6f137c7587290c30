package kotlin.jvm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class SpreadBuilder {

    public final ArrayList list = new ArrayList<>(2);

    /**
     * Appends obj's elements in order. Null adds nothing and Iterators are drained. Other types
     * throw, including primitive arrays, which are not Object[].
     */
    public final void addSpread(Object obj) {
        if (obj == null) {
            return;
        }

        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            if (array.length > 0) {
                // Grows once for the whole array instead of per element.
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
