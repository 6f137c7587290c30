/*
 * Debounced click listener that passes a view click to one of two fragments, chosen by the type
 * code given at construction.
 */
package app.hunting.presenters;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.hunting.team.members.DogDetailsFragment;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class DogDetailsClickListener extends DebouncingOnClickListener
{
	// 0: dog details, otherwise: hunting report item
	public final int type;
	public final Fragment fragment;

	public DogDetailsClickListener(final int n, final Fragment fragment)
	{
		super();
		this.type = n;
		this.fragment = fragment;
	}

	@Override
	public final void doClick(final View view)
	{
		// Any type other than 0 casts to HuntingReportItemCreateFragment, so the fragment passed
		// in must match the type or the cast throws ClassCastException.
		switch (this.type)
		{
			case 0:
			{
				((DogDetailsFragment)this.fragment).onButtonClick(view);
				break;
			}
			default:
			{
				((HuntingReportItemCreateFragment)this.fragment).onButtonClick(view);
				break;
			}
		}
	}
}
