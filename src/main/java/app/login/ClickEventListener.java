/*
 * Posts a ShowMapKeysEvent to the app event bus whenever the attached view is clicked.
 */
package app.login;

import android.view.View;

import app.map.keys.ShowMapKeysEvent;

import com.application.hunting.EasyhuntApp;

public final class ClickEventListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        EasyhuntApp.eventBus.post(new ShowMapKeysEvent());
    }
}
