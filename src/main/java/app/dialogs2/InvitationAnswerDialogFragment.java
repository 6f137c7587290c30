/*
 * Shows a single-choice list of invitation answers with the current one checked. Each pick goes to
 * InvitationAnswerClickListener together with the invitation id from the arguments.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;

import java.util.Arrays;
import java.util.List;

public class InvitationAnswerDialogFragment extends BaseDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        List<InvitationAnswer> allAnswers = InvitationAnswer.getAllAnswers(
                Arrays.asList(InvitationAnswer.NULL, InvitationAnswer.UNEXPECTED));
        String[] idActions = new String[allAnswers.size()];
        for (int i = 0; i < allAnswers.size(); ++i) {
            idActions[i] = allAnswers.get(i).getLocalizedTitle();
        }
        var args = getArguments();
        // getLong returns 0 when the key is absent; getArguments must not be null here.
        Long invitationId = args.getLong("INVITATION_ID_ARG");
        InvitationAnswer answer = (InvitationAnswer) args.getSerializable("CURRENT_ANSWER_ARG");
        // indexOf gives -1 when the current answer is null or not in the list, and -1 leaves no
        // item checked.
        int currentAnswer = allAnswers.indexOf(answer);
        var builder = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.answer_to_invitation)
                .setCancelable(true)
                .setSingleChoiceItems(
                        idActions, currentAnswer,
                        new InvitationAnswerClickListener(invitationId, allAnswers));
        return builder.create();
    }
}
