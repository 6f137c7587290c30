/*
 * Finishes a language switch started from LanguageFragment. On error it hides the loading state
 * and shows a localized error snackbar. On success it reloads report dependencies, saves the
 * language code under appLanguagePref, clears the TimeAgoFormatter cache, posts a
 * LanguageChangedEvent and hides loading.
 */
package app.menu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.translation.Language;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;
import com.application.hunting.utils.SnackbarBuilder;

import apicallback.ApiCallback;
import app.report.ReportDialogFactory;
import languageevents.LanguageChangedEvent;
import app.time.TimeAgoFormatter;

public final class LanguageChangeCallback
	implements ApiCallback
{
	public final LanguageSwitchHolder holder;

	public final Language language;

	public LanguageChangeCallback(LanguageSwitchHolder holder, Language language)
	{
		this.holder = holder;
		this.language = language;
	}

	@Override
	public final void onError(EHAPIError apiError)
	{
		LanguageFragment fragment = this.holder.fragment;
		fragment.hideLoading();
		SnackbarBuilder snackbar = ReportDialogFactory.create(fragment.getContext());
		snackbar.text = fragment.getString(R.string.language_changing_error);
		snackbar.showError();
	}

	@Override
	public final void onSuccess(Object obj)
	{
		Void result = (Void)obj;
		EasyhuntApp.apiClient.loadReportDependencies(null);
		String code = this.language.getCode();
		// With SharedPreferences, apply() updates the in-memory value at once and writes to disk
		// in the background.
		AppPreferences.prefs.edit().putString("appLanguagePref", code).apply();
		// The cache is cleared under the TimeAgoFormatter class lock, which any other code
		// synchronizing on that class also takes.
		synchronized (TimeAgoFormatter.class)
		{
			TimeAgoFormatter.cache = null;
		}
		// The event is posted only after the code is saved and the cache is cleared, so
		// subscribers reading the preference see the new language.
		EasyhuntApp.eventBus.post(new LanguageChangedEvent());
		this.holder.fragment.hideLoading();
	}
}
