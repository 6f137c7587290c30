/*
 * Reuses the generic help page layout as a summary page: the image is hidden, the title is fixed
 * and the content joins all info titles, one per line.
 */
package app.hunting.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.application.hunting.R;

/**
 * First page of the help pager: the info title and the titles of the info pages that follow.
 * Its button moves the pager on to the first info page.
 */
public class SummaryPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_help_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.help_page_image).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.help_page_title)).setText(R.string.info_title);
        // With titles A, B and C the content reads A, newline, B, newline, C; an empty array
        // leaves it blank.
        String[] titles = getResources().getStringArray(R.array.info_titles_array);
        ((TextView) view.findViewById(R.id.help_page_content)).setText(TextUtils.join("\n", titles));
        Button button = view.findViewById(R.id.help_page_button);
        button.setOnClickListener(v -> {
            // The page only moves when its view sits directly inside a ViewPager; otherwise the
            // tap does nothing. With smooth scrolling on, the pager goes to the index after the
            // current one.
            if (view.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) view.getParent();
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
    }
}
