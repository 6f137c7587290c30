// Stand-in for Caldroid's DatePageChangeListener (com.roomorama.caldroid, shrunk into package oe;
// not served by any registry): keeps the month of the current page and moves the four month
// pages along as the endless pager is swiped. e is currentDateTime, n the calendar fragment,
// c refreshAdapters.
package oe;

import androidx.viewpager.widget.ViewPager;

import hirondelle.date4j.DateTime;

public class e_2 implements ViewPager.OnPageChangeListener {

    /** The pager position shown last; the endless pager starts at OFFSET. */
    public int currentPage = f_2.OFFSET;

    /** First day of the month of the current page. */
    public DateTime e;

    public final f_2 n;

    public e_2(f_2 fragment) {
        this.n = fragment;
    }

    /**
     * Points the pages around position at the months around e. On the current page all three are
     * set; after a swipe e moves one month that way and the page beyond it gets the next month.
     */
    public void c(int position) {
        f_2.MonthPage current = n.pages.get(position % f_2.NUMBER_OF_PAGES);
        f_2.MonthPage previous = n.pages.get((position + 3) % f_2.NUMBER_OF_PAGES);
        f_2.MonthPage next = n.pages.get((position + 1) % f_2.NUMBER_OF_PAGES);
        if (position == currentPage) {
            current.setMonth(e);
            previous.setMonth(e.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
            next.setMonth(e.plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
        } else if (position > currentPage) {
            e = e.plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
            next.setMonth(e.plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
        } else {
            e = e.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
            previous.setMonth(e.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
        }
        currentPage = position;
    }

    @Override
    public void onPageSelected(int position) {
        c(position);
        n.v0(e);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
