/*
 * Fills one info page with the same layout and view ids as the help page, taking its image, title,
 * body and optional button label from the info arrays at the "page_index" argument. Binding
 * happens in onViewCreated after the base class call, and the returned Unbinder is kept.
 * onDestroyView releases the bindings after the base class teardown, so it relies on onViewCreated
 * having run for the same view.
 */
package com.application.hunting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.utils.CodecUtils;

import app.hunting.map.BaseMapFragment;

/**
 * Shows a single info page
 */
public class InfoPageFragment extends BaseMapFragment
{
	/**
	 * Valid page indexes are bounded by this array and the three info string arrays. With three
	 * images, an index above 2 throws.
	 */
	public static final int[] INFO_IMAGES = new int[] { R.drawable.info_1, R.drawable.info_2, R.drawable.info_3 };

	@BindView(R.id.help_page_title) TextView infoTitle;
	@BindArray(R.array.info_titles_array) String[] titlesArray;

	@BindView(R.id.help_page_content) TextView infoContent;
	@BindArray(R.array.info_contents_array) String[] contentsResourcesArray;

	@BindView(R.id.help_page_image) ImageView infoImage;

	@BindArray(R.array.info_buttons_array) String[] infoButtonsArray;
	@BindView(R.id.help_page_button) Button infoButton;

	/**
	 * Assigned in onViewCreated and consumed by onDestroyView.
	 */
	public Unbinder unbinder;

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.dialog_help_page, container, false);
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		this.unbinder.unbind();
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		this.unbinder = ButterKnife.bind(this, view);

		// A missing "page_index" reads as 0, so the first info page is shown.
		final int page = getArguments().getInt("page_index");

		this.infoImage.setImageResource(INFO_IMAGES[page]);
		this.infoTitle.setText(this.titlesArray[page]);
		this.infoContent.setText(this.contentsResourcesArray[page]);

		// A blank label hides the button. Otherwise it gets the label and a TouchListener carrying
		// this fragment and the page index.
		if (CodecUtils.isNullOrBlank(this.infoButtonsArray[page]))
		{
			this.infoButton.setVisibility(View.GONE);
		}
		else
		{
			this.infoButton.setVisibility(View.VISIBLE);
			this.infoButton.setText(this.infoButtonsArray[page]);

			this.infoButton.setOnClickListener(new TouchListener(this, page));
		}
	}
}
