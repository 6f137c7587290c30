// Stand-in for Caldroid's CaldroidFragment (com.roomorama.caldroid 3, shrunk into package oe; not
// served by any registry): a month calendar that pages endlessly through v2.PagerDelegateAdapter
// (Caldroid's InfinitePagerAdapter, kept in the tree) over four month grids. The app colours days
// through R0 (backgrounds) and S0 (text colour resources), and hears taps and month changes
// through c1. Field names follow the shrunk ones the app reads: E0 dateViewPager,
// F0 pageChangeListener, H0 themeResource, I0 dialogTitle, J0 month, K0 year, L0 disableDates,
// M0 selectedDates, N0 minDateTime, O0 maxDateTime, T0 startDayOfWeek, U0 sixWeeksInCalendar,
// W0 enableSwipe, X0 showNavigationArrows; u0 is refreshView, v0 setCalendarDateTime.
package oe;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.common.base.m_2;

import hirondelle.date4j.DateTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import v2.PagerDelegateAdapter;

public class f_2 extends Fragment {

    /** The endless pager starts here, so it can page far both ways. */
    public static final int OFFSET = 1000;
    public static final int NUMBER_OF_PAGES = 4;

    public ViewPager E0;
    public e_2 F0;
    public int H0;
    public String I0;
    public int J0 = -1;
    public int K0 = -1;
    public ArrayList<DateTime> L0 = new ArrayList<>();
    public ArrayList<DateTime> M0 = new ArrayList<>();
    public DateTime N0;
    public DateTime O0;
    public HashMap<DateTime, Drawable> R0 = new HashMap<>();
    public HashMap<DateTime, Integer> S0 = new HashMap<>();
    public int T0 = Calendar.SUNDAY;
    public boolean U0 = true;
    public boolean W0 = true;
    public boolean X0 = true;
    public CaldroidListener c1;

    final List<MonthPage> pages = new ArrayList<>();
    private TextView monthTitleTextView;

    /** Reads the initial state from the arguments, as Caldroid's retrieveInitialArgs. */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        J0 = args.getInt("month", -1);
        K0 = args.getInt("year", -1);
        I0 = args.getString("dialogTitle");
        T0 = args.getInt("startDayOfWeek", Calendar.SUNDAY);
        if (T0 > 7) {
            T0 = T0 % 7;
        }
        X0 = args.getBoolean("showNavigationArrows", true);
        W0 = args.getBoolean("enableSwipe", true);
        U0 = args.getBoolean("sixWeeksInCalendar", true);
        H0 = args.getInt("themeResource", 0);
        L0 = parseDates(args.getStringArrayList("disableDates"));
        M0 = parseDates(args.getStringArrayList("selectedDates"));
        N0 = args.getString("minDate") != null ? new DateTime(args.getString("minDate")) : null;
        O0 = args.getString("maxDate") != null ? new DateTime(args.getString("maxDate")) : null;
    }

    private static ArrayList<DateTime> parseDates(List<String> dates) {
        ArrayList<DateTime> list = new ArrayList<>();
        if (dates != null) {
            for (String date : dates) {
                list.add(new DateTime(date));
            }
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (J0 == -1 || K0 == -1) {
            Calendar today = Calendar.getInstance();
            J0 = today.get(Calendar.MONTH) + 1;
            K0 = today.get(Calendar.YEAR);
        }
        Context context = H0 != 0 ? new ContextThemeWrapper(requireContext(), H0) : requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        // Month title between the navigation arrows
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button leftArrow = new Button(context);
        leftArrow.setText("<");
        monthTitleTextView = new TextView(context);
        monthTitleTextView.setGravity(Gravity.CENTER);
        Button rightArrow = new Button(context);
        rightArrow.setText(">");
        header.addView(leftArrow);
        header.addView(monthTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(rightArrow);
        leftArrow.setVisibility(X0 ? View.VISIBLE : View.INVISIBLE);
        rightArrow.setVisibility(X0 ? View.VISIBLE : View.INVISIBLE);
        leftArrow.setOnClickListener(v -> E0.setCurrentItem(F0.currentPage - 1));
        rightArrow.setOnClickListener(v -> E0.setCurrentItem(F0.currentPage + 1));
        root.addView(header);

        // Short weekday names from the first day of the week on
        LinearLayout weekdays = new LinearLayout(context);
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar weekday = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            weekday.set(Calendar.DAY_OF_WEEK, (T0 - 1 + i) % 7 + 1);
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(weekdayFormat.format(weekday.getTime()).toUpperCase(Locale.getDefault()));
            weekdays.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(weekdays);

        // Square cells: the pager is as high as its rows of width / 7
        E0 = new ViewPager(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = width / 7 * (U0 ? 6 : 5);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        };
        E0.setId(View.generateViewId());
        pages.clear();
        for (int i = 0; i < NUMBER_OF_PAGES; i++) {
            pages.add(new MonthPage(context));
        }
        DateTime currentDateTime = new DateTime(K0, J0, 1, 0, 0, 0, 0);
        F0 = new e_2(this);
        F0.e = currentDateTime;
        v0(currentDateTime);
        F0.c(OFFSET);
        PagerDelegateAdapter infiniteAdapter = new PagerDelegateAdapter();
        infiniteAdapter.delegate = new MonthPagerAdapter();
        E0.setAdapter(infiniteAdapter);
        E0.setCurrentItem(OFFSET);
        E0.addOnPageChangeListener(F0);
        root.addView(E0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (c1 != null) {
            c1.onCaldroidViewCreated();
        }
        return root;
    }

    /** Redraws the title and every month page from the current maps. */
    public void u0() {
        if (J0 == -1 || K0 == -1 || monthTitleTextView == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(K0, J0 - 1, 1);
        monthTitleTextView.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault())
                .format(month.getTime()).toUpperCase(Locale.getDefault()));
        for (MonthPage page : pages) {
            page.refresh();
        }
    }

    /** The calendar now shows the month of dateTime: the listener hears it, then it redraws. */
    public void v0(DateTime dateTime) {
        J0 = dateTime.getMonth();
        K0 = dateTime.getYear();
        if (c1 != null) {
            c1.onChangeMonth(J0, K0);
        }
        u0();
    }

    /** The local midnight of the day of dateTime. */
    private static Date toDate(DateTime dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(dateTime.getYear(), dateTime.getMonth() - 1, dateTime.getDay());
        return calendar.getTime();
    }

    private boolean isDisabled(DateTime day) {
        return L0.contains(day) || (N0 != null && day.lt(N0)) || (O0 != null && day.gt(O0));
    }

    /** The four month grids the endless pager cycles through. */
    final class MonthPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position).view;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /** One month grid: six (or five) weeks of seven day cells, from the week of the 1st on. */
    final class MonthPage {
        final LinearLayout view;
        final TextView[] cells = new TextView[42];
        /** The theme's text colour, for the days of the month. */
        final ColorStateList dayTextColors;
        DateTime month;

        MonthPage(Context context) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < 6; row++) {
                LinearLayout week = new LinearLayout(context);
                for (int column = 0; column < 7; column++) {
                    TextView cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    cells[row * 7 + column] = cell;
                    week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                }
                view.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            dayTextColors = cells[0].getTextColors();
        }

        void setMonth(DateTime dateTime) {
            month = new DateTime(dateTime.getYear(), dateTime.getMonth(), 1, 0, 0, 0, 0);
            refresh();
        }

        void refresh() {
            if (month == null) {
                return;
            }
            // Days back from the 1st to the first day of the week (date4j: Sunday = 1)
            int back = (month.getWeekDay() - T0 + 7) % 7;
            DateTime day = month.minusDays(back);
            // With U0 false this stub always shows five rows, so a month spanning six weeks loses
            // its last days; Caldroid instead shows as many weeks as the month needs.
            int weeks = U0 ? 6 : 5;
            for (int i = 0; i < cells.length; i++, day = day.plusDays(1)) {
                TextView cell = cells[i];
                ((View) cell.getParent()).setVisibility(i / 7 < weeks ? View.VISIBLE : View.GONE);
                final DateTime cellDay = day;
                cell.setText(String.valueOf(day.getDay()));
                boolean inMonth = day.getMonth().equals(month.getMonth());
                boolean disabled = isDisabled(day);
                Integer textColor = S0.get(day);
                if (textColor != null) {
                    cell.setTextColor(getResources().getColor(textColor));
                } else {
                    if (inMonth && !disabled) {
                        cell.setTextColor(dayTextColors);
                    } else {
                        cell.setTextColor(Color.GRAY);
                    }
                }
                Drawable background = R0.get(day);
                if (background != null && background.getConstantState() != null) {
                    background = background.getConstantState().newDrawable(getResources());
                }
                cell.setBackground(background);
                cell.setEnabled(!disabled);
                cell.setOnClickListener(v -> {
                    if (c1 != null) {
                        c1.onSelectDate(toDate(cellDay), v);
                    }
                });
                cell.setOnLongClickListener(v -> {
                    if (c1 != null) {
                        c1.onLongClickDate(toDate(cellDay), v);
                    }
                    return true;
                });
            }
        }
    }
}
