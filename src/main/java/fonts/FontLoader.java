/*
 * Hands each view to the shared StringProvider, which localizes it in place.
 */
package fonts;

import android.widget.TextView;

import com.application.hunting.ui.SimpleMessageView;

import localization.StringProvider;

/**
 * Puts a form's fixed texts (group headers, message views from the layout) into the user's
 * language.
 */
public final class FontLoader {
    public final StringProvider stringProvider = StringProvider.getInstance();

    public void applyTo(TextView textView) {
        // A null header is skipped here, but applyToMessage passes its view on unchecked.
        if (textView != null) {
            stringProvider.localizeView(textView);
        }
    }

    public void applyToMessage(SimpleMessageView messageView) {
        stringProvider.localizeView(messageView);
    }
}
