/*
 * Abstract adapter contract for a pager. Subclasses report the page count, create and destroy page
 * objects, match views to objects, bracket updates with startUpdate and finishUpdate, and save and
 * restore state. The adapter holds a DataSetObservable for change listeners, along with a single
 * observer field.
 */
package app.pager.compat;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapter {
    public DataSetObserver observer;
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract void finishUpdate(ViewGroup container);

    public abstract int getCount();

    public int getItemPosition() {
        // Takes no item and returns -1 on every call unless a subclass overrides it.
        return -1;
    }

    public abstract Object instantiateItem(ViewPager container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract void restoreState(Parcelable state, ClassLoader loader);

    public abstract Parcelable saveState();

    public void setPrimaryItem(ViewPager pager, int position, Object object) {
    }

    public abstract void startUpdate(ViewGroup container);
}
