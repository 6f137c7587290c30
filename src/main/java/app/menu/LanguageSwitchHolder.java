package app.menu;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.PostJsonCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.translation.Language;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;

import java.util.List;

import app.selection.SelectionListener;

/**
 * Language rows of LanguageFragment: a tapped language is sent to the server
 * (msettings/language/update/{code}); LanguageChangeCallback stores it once accepted.
 */
public final class LanguageSwitchHolder implements SelectionListener {
    public final LanguageFragment fragment;
    public final List languages;

    public LanguageSwitchHolder(LanguageFragment fragment, List languages) {
        this.fragment = fragment;
        this.languages = languages;
    }

    @Override
    public void onItemSelected(int index) {
        Language language = (Language) languages.get(index);
        // The language already in use is not sent again.
        if (language == null || language.getCode().equalsIgnoreCase(AppPreferences.getAppLanguage())) {
            return;
        }
        fragment.showLoading();
        HuntingApiClient client = EasyhuntApp.apiClient;
        LanguageChangeCallback callback = new LanguageChangeCallback(this, language);
        RequestExecutor.execute(new PostJsonCallable(client, language.getCode()), client.buildCallbackRequest(callback, false), callback);
    }
}
