/*
 * Inflates one help page and fills its image, title, body text and optional button from parallel
 * arrays, all indexed by the "page_index" argument. onCreateView inflates the layout and binds the
 * annotated views and string arrays in one step, and onViewCreated then reads the index and
 * populates them, so the binding must already be in place. A blank button label hides the button.
 * Any other label is shown, and the button gets a click listener that receives this fragment and
 * the page index.
 */
package com.application.hunting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.application.hunting.R;
import com.application.hunting.utils.CodecUtils;

import localization.CalendarCallbacks;
import localization.StringProvider;

import presenterstore.CellCustomizer;

import ui.HelpClickListener;

/**
 * Shows a single help page
 */
public class HelpPageFragment extends Fragment implements CalendarCallbacks
{
	/**
	 * One drawable per page, indexed by page_index like the three bound string arrays. With three
	 * entries, only indexes 0 to 2 are valid here, and a larger index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] HELP_IMAGES = new int[] { R.drawable.help_1, R.drawable.help_4, R.drawable.help_5 };
	/**
	 * Handed out by getPresenterStore. Each fragment instance gets its own.
	 */
	public final CellCustomizer analytics = new CellCustomizer();
	
	public final StringProvider stringResolver = StringProvider.getInstance();

	@BindView(R.id.help_page_title) TextView helpTitle;
	@BindArray(R.array.help_titles_array) String[] titlesArray;

	@BindView(R.id.help_page_content) TextView helpContent;
	@BindArray(R.array.help_contents_array) String[] contentsResourcesArray;

	@BindView(R.id.help_page_image) ImageView helpImage;

	@BindArray(R.array.help_buttons_array) String[] helpButtonsArray;
	@BindView(R.id.help_page_button) Button helpButton;

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final View result = inflater.inflate(R.layout.dialog_help_page, container, false);
		ButterKnife.bind(this, result);
		return result;
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		// getArguments must not be null here. getInt returns 0 when "page_index" is absent, so the
		// first page is shown in that case.
		final int page = getArguments().getInt("page_index");

		helpImage.setImageResource(HELP_IMAGES[page]);
		helpTitle.setText(titlesArray[page]);
		helpContent.setText(contentsResourcesArray[page]);

		// A null or blank label removes the button from layout with GONE. Any other label makes it
		// visible and wires the click.
		if (CodecUtils.isNullOrBlank(helpButtonsArray[page]))
		{
			helpButton.setVisibility(View.GONE);
		}
		else
		{
			helpButton.setVisibility(View.VISIBLE);
			helpButton.setText(helpButtonsArray[page]);

			helpButton.setOnClickListener(new HelpClickListener(this, page));
		}
	}

	/**
	 * @return Cell customizer of this fragment
	 */
	@Override
	public final CellCustomizer getPresenterStore()
	{
		return this.analytics;
	} // End of 'getAnalytics' method
} // End of 'HelpPageFragment' class
