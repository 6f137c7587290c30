package languageevents;

/**
 * The app language changed; screens translate themselves again.
 */
public final class LanguageChangedEvent {
}
