/*
 * Shows the enabled app languages in a RecyclerView, sorted by LanguageNameComparator, with the
 * stored app language passed to the adapter as the selected row. onViewCreated also shows or hides
 * the header child fragment according to the SHOW_HEADER_ARG argument. LanguageSwitchHolder
 * receives the same sorted list the adapter displays.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import app.hunting.map.BaseMapFragment;
import app.dialogs2.RecyclerViewUtils;
import app.menu.LanguageAdapter;
import app.menu.LanguageNameComparator;
import app.menu.LanguageSwitchHolder;
import com.application.hunting.translation.Language;

import java.util.Collections;
import java.util.List;

import navigation.FragmentNavigator;

public class LanguageFragment extends BaseMapFragment {

	public Unbinder unbinder;
	@BindView(R.id.languages_recycler_view)
	RecyclerView languagesRecyclerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_language, container, false);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		Bundle arguments = getArguments();
		Fragment headerFragment = getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
		// Header visibility changes only when both the arguments and the header fragment exist; a
		// missing key defaults to visible.
		if (!(arguments == null || headerFragment == null)) {
			FragmentNavigator.setFragmentVisible(getChildFragmentManager(), headerFragment,
					arguments.getBoolean("SHOW_HEADER_ARG", true));
		}
		List languages = Language.getEnabledLanguages();
		if (languages != null) {
			// The list is sorted in place before the index search, so the selected index refers to
			// the sorted order.
			Collections.sort(languages, new LanguageNameComparator(this));
		}
		String appLanguage = AppPreferences.getAppLanguage();
		// i stays -1 when no app language is stored or no entry matches. For example, codes [de,
		// en, sv] with a stored "EN" give i=1, because the comparison ignores case.
		int i = -1;
		if (appLanguage != null) {
			int i2 = 0;
			while (i2 < languages.size()) {
				Language language = (Language) languages.get(i2);
				// Null entries are skipped rather than compared.
				if (language == null || !appLanguage.equalsIgnoreCase(language.getCode())) {
					i2++;
				} else {
					i = i2;
					break;
				}
			}
		}
		LanguageAdapter languageAdapter = new LanguageAdapter(this, languages, i, new LanguageSwitchHolder(this, languages));
		// Row delimiters are turned off before the adapter is attached.
		languageAdapter.showDelimiters = false;
		RecyclerViewUtils.setLinearLayout(1, languagesRecyclerView);
		languagesRecyclerView.setAdapter(languageAdapter);
	}

	/**
	 * The body is empty, so a click on the root layout lands here and has no further effect.
	 */
	@OnClick({R.id.fragment_language_root_layout})
	public void onButtonClick(View view) {
	}
}
