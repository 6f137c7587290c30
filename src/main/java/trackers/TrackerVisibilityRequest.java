/*
 * Request body with a team id, a dog id and a visible flag held as a String. The ids are boxed
 * Longs, so either may be null.
 */
package trackers;

/**
 * Body of mtrackers/visibility/{trackerId}: for one team of the owner, whether the tracker shows
 * on its map ("true"/"false") and which team dog wears it.
 */
public class TrackerVisibilityRequest {

    private final Long teamId;
    private final Long dogId;
    private final String visible;

    public TrackerVisibilityRequest(Long teamId, Long dogId, String visible) {
        this.teamId = teamId;
        this.dogId = dogId;
        this.visible = visible;
    }
}
