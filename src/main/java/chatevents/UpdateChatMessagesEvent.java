package chatevents;

/**
 * The unread chat count changed while the chat dialog is open; the dialog reloads its messages.
 */
public final class UpdateChatMessagesEvent {
}
