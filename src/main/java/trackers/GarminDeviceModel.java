/*
 * Reply item with a type and a translation string, both exposed read-only; nothing in this class
 * sets them.
 */
package trackers;

/**
 * One kind of Garmin unit the server supports (mgarmin/device-models): its GarminDeviceType name
 * and its translated label.
 */
public class GarminDeviceModel {

    private String type;
    private String translation;

    public String getType() {
        return type;
    }

    public String getTranslation() {
        return translation;
    }
}
