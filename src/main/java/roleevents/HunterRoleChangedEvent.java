/*
 * Event holding one hunter role; a poster fills role before posting it.
 */
package roleevents;

import com.application.hunting.network.model.UserPosition$HunterRole;

/**
 * The own hunter role was sent with the position.
 */
public final class HunterRoleChangedEvent {
    public UserPosition$HunterRole role;
}
