package app.hunting.map;

/**
 * Holds one map fragment, which is fixed at construction.
 */
public final class HostHolder {

    public final HuntingMapFragment host;

    public HostHolder(HuntingMapFragment huntingMapFragment) {
        this.host = huntingMapFragment;
    }
}
