package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Only doClick is overridden, so the base class decides when a tap reaches the traces
 * fragment.
 */
public final class TracesHeaderClickListener
	extends DebouncingOnClickListener
{
	public final TracesFragment fragment;

	public TracesHeaderClickListener(TracesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View view)
	{
		this.fragment.onClick(view);
	}
}
