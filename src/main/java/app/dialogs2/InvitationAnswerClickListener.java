/*
 * Posts the chosen answer to an invitation as an InvitationResponseEvent on the application event
 * bus, then dismisses the dialog.
 */
package app.dialogs2;

import android.content.DialogInterface;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;

import java.util.List;

import events.InvitationResponseEvent;

public final class InvitationAnswerClickListener
        implements DialogInterface.OnClickListener {
    public final Long invitationId;
    public final List<InvitationAnswer> answers;

    public InvitationAnswerClickListener(Long invitationId, List<InvitationAnswer> answers) {
        this.invitationId = invitationId;
        this.answers = answers;
    }

    // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int checkedItem) {
        // The checked index maps straight into answers, so this list must be in the same order as
        // the dialog items; InvitationAnswerDialogFragment builds both from one list.
        var answer = answers.get(checkedItem);
        EasyhuntApp.eventBus.post(new InvitationResponseEvent(invitationId, answer));
        dialogInterface.dismiss();
    }
}
