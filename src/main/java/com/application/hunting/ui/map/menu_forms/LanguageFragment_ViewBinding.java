/*
 * Binds LanguageFragment's recycler view and sets a LanguageButtonClickListener on the root
 * layout; unbind clears both again.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.menu.LanguageButtonClickListener;
import butterknife.internal.Utils;

public class LanguageFragment_ViewBinding implements Unbinder {
	public LanguageFragment target;
	public View rootView;

	public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
		this.target = target;
		// Throws when the id is missing or the view is not a RecyclerView.
		target.languagesRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.languages_recycler_view, "field 'languagesRecyclerView'", RecyclerView.class);
		this.rootView = Utils.findRequiredView(source, R.id.fragment_language_root_layout, "method 'onButtonClick'");
		this.rootView.setOnClickListener(new LanguageButtonClickListener(target));
	}

	@Override
	public final void unbind() {
		LanguageFragment target = this.target;
		// A second unbind throws, because the first one nulled target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.languagesRecyclerView = null;
		this.rootView.setOnClickListener(null);
		this.rootView = null;
	}
}
