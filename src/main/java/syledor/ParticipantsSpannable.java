/*
 * SpannableStringBuilder that carries a participants list beside its text; the constructor copies
 * the given text and its spans.
 */
package syledor;

import android.text.SpannableStringBuilder;

import java.util.List;

/**
 * The participants line of a conversation ("Participants: Ann, Bo"), with the participants whose
 * names it holds, in the same order as their name ranges.
 */
public final class ParticipantsSpannable extends SpannableStringBuilder {
    /**
     * Raw list; an index into it matches the index of the corresponding name range.
     */
    public List participants;

    public ParticipantsSpannable(CharSequence text) {
        super(text);
    }
}
