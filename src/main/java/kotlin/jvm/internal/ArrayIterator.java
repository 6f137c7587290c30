/*
 * Read-only Iterator over an Object array that walks a public index from zero up to array.length.
 * next advances index before reading the slot, hasNext compares index with the length, and remove
 * always throws.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

    public int index;
    public final Object[] array;

    public ArrayIterator(Object[] objArr) {
        Helpers.checkNotNullParameter(objArr, "array");
        this.array = objArr;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override // java.util.Iterator
    public final Object next() {
        try {
            Object[] objArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return objArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the advance so a failed next leaves index at array.length and hasNext stays
            // false.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
