package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Only doClick is overridden, so the base class decides when a tap reaches the traces
 * fragment.
 */
public final class TracesButtonClickListener
	extends DebouncingOnClickListener
{
	public final TracesFragment fragment;

	public TracesButtonClickListener(TracesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View view)
	{
		this.fragment.onClick(view);
	}
}
