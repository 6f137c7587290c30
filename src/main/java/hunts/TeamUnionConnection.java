/*
 * Id and name of a team union as deserialised from the server, with read-only getters.
 */
package hunts;

/**
 * The team union the current team books its hunts through (mteamunion/connection).
 */
public class TeamUnionConnection {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
