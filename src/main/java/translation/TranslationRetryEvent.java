package translation;

/**
 * Posted by the login screen's "Try again" button; EasyhuntApp fetches the translations again.
 */
public final class TranslationRetryEvent {
}
