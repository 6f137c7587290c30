package profile;

/**
 * The edit action of the own user details: asks for the account edit form.
 */
public final class EditRequestEvent {
}
