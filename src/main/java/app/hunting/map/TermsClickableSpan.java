/*
 * Clickable text span that opens its URL with an ACTION_VIEW intent started from the sign-up
 * fragment, so the system chooses an app for the link.
 */
package app.hunting.map;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.hunting.fragments.SignUpFragment;

public final class TermsClickableSpan extends ClickableSpan {
    public final SignUpFragment fragment;
    public final String url;

    public TermsClickableSpan(SignUpFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fragment.startActivity(intent);
    }
}
