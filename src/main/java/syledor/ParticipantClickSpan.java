/*
 * ClickableSpan on one participant's name that posts a ShowUserInfoEvent with the participant's
 * id.
 */
package syledor;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.login.LoginManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationParticipant;

import userevents.ShowUserInfoEvent;

/**
 * One participant's name in the participants line: a tap opens that user's info (only while logged
 * in; logged out the names are drawn grey and do nothing). The colour comes from the colour span
 * laid over it.
 */
public final class ParticipantClickSpan extends ClickableSpan {
    public EHSyledorConversationParticipant participant;

    @Override
    public void onClick(View widget) {
        // If the participant is unset or the user is logged out, the tap does nothing.
        if (participant != null && LoginManager.getInstance().isLoggedIn()) {
            EasyhuntApp.eventBus.post(new ShowUserInfoEvent(participant.getId()));
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // super is not called, so ClickableSpan's default link colour and underline are skipped;
        // only the underline is turned off here, and the colour is left to the other span.
        paint.setUnderlineText(false);
    }
}
