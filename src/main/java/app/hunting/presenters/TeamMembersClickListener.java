/*
 * Debounced click listener that passes a view click to one of two fragments, chosen by the type
 * code given at construction.
 */
package app.hunting.presenters;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.hunting.team.members.TeamMembersFragment;
import com.application.hunting.ui.MenuFormHeaderFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class TeamMembersClickListener extends DebouncingOnClickListener
{
	// 0: team members, otherwise: menu form header
	public final int type;
	public final Fragment fragment;

	public TeamMembersClickListener(final int n, final Fragment fragment)
	{
		super();
		this.type = n;
		this.fragment = fragment;
	}

	@Override
	public final void doClick(final View view)
	{
		// Any type other than 0 casts to MenuFormHeaderFragment, so the fragment passed in must
		// match the type or the cast throws ClassCastException.
		switch (this.type)
		{
			case 0:
			{
				((TeamMembersFragment)this.fragment).onClick(view);
				break;
			}
			default:
			{
				((MenuFormHeaderFragment)this.fragment).onButtonClick(view);
				break;
			}
		}
	}
}
