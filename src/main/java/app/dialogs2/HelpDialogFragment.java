/*
 * Builds the help dialog. It sets the title, fills a view pager with the four pages from
 * HelpPagerAdapter and ties a line indicator to the pager, styled from colour and dimension
 * resources. A close button, handled by DismissClickListener5, completes the view.
 */
package app.dialogs2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.application.hunting.R;
import com.viewpagerindicator.LinePageIndicator;

public class HelpDialogFragment extends BaseDialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calls getDialog directly, so the fragment must be shown as a dialog; when embedded,
        // getDialog returns null.
        getDialog().setTitle(localizer.getString(R.string.info_title));
        View view = inflater.inflate(R.layout.dialog_help, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Uses the child fragment manager, so the page fragments belong to this dialog and are
        // removed with it.
        HelpPagerAdapter adapter = new HelpPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        LinePageIndicator pagerIndicator = (LinePageIndicator) view.findViewById(R.id.pagerIndicator);
        pagerIndicator.setViewPager(viewPager);
        final int darkGray = getResources().getColor(R.color.very_dark_gray);
        final int gray = getResources().getColor(R.color.gray);
        pagerIndicator.setSelectedColor(darkGray);
        pagerIndicator.setUnselectedColor(gray);
        // Stroke width sets each line's thickness and line width sets its length; both are pixel
        // values from dimension resources.
        pagerIndicator.setStrokeWidth(getResources().getDimension(R.dimen.line_page_indicator_line_height));
        pagerIndicator.setLineWidth(getResources().getDimension(R.dimen.line_page_indicator_line_width));
        Button closeButton = (Button) view.findViewById(R.id.close_button);
        localizer.localizeView(closeButton);
        closeButton.setOnClickListener(new DismissClickListener5(this));
        return view;
    }
}
