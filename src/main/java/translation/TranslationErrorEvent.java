/*
 * Carries the failed fetch's error in a public field, which is null until it is set.
 */
package translation;

import com.application.hunting.network.error.EHAPIError;

/**
 * The last failed translation fetch, posted sticky so the login screen can show it on a long
 * press. A successful fetch removes it.
 */
public final class TranslationErrorEvent {
    public EHAPIError error;
}
