/*
 * Works out how a stand is drawn on the map: its id, position, label text, text style, icon name
 * and offsets. Almost all choices depend on two values: whether showLabel is set, and whether
 * textType is NUM_WITH_BACKGROUND, which hasBackground reports. getDisplayName gives the label
 * source; its length picks the font size, the offsets and a long or short icon variant. The stand,
 * location and textType fields must be set before any getter is called.
 */
package app.map.markers2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHStand;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;

import map.MapConstants;
import map.MapHelper;

public final class StandMarker extends MapMarkerItem {

    public EHStand stand;
    public boolean showLabel = false;
    public Point location;
    public StandMarkerTextType textType;

    public static final StandMarkerTextType defaultTextType = StandMarkerTextType.NUM_WITH_BACKGROUND;
    /**
     * This is computed once, when the class loads, from the map's text colour name.
     */
    public static final String labelIcon = ColorUtils.nameToHex(MapConstants.TEXT_COLOR_NAME);
    /**
     * Runs when the class loads, so EasyhuntApp.appContext must already be set before any StandMarker is
     * first used.
     */
    public static final String whiteColor = ColorUtils.toHex(EasyhuntApp.appContext.getColor(R.color.white));

    @Override
    public String getId() {
        return stand.getId().toString();
    }

    @Override
    public Double getLatitude2() {
        // location must be non-null here, or this throws.
        return location.latitude();
    }

    @Override
    public Double getLongitude2() {
        return location.longitude();
    }

    @Override
    public String getTitle() {
        return stand.getNum();
    }

    @Override
    public String getText() {
        // With labels turned off, no text is returned at all, not even an empty string.
        if(!showLabel) return null;
        String text = getDisplayName();
        int characters = 25;
        if(hasBackground()){
            characters = 6;
        }

        int maxChars = characters;
        // A background label holds 6 characters and a plain one 25. Longer text keeps 4 or 25
        // characters plus an ellipsis. For example, "Stand 12" with a background becomes "Stan…".
        if(text.length() > maxChars){
            int c1 = characters;
            int minus = 0;
            if(hasBackground()){
                minus = 2;
            }
            c1 -= minus;
            return text.substring(0, c1) + "\u2026";
        }
        return text;
    }

    @Override
    public String getTextColor() {
        return labelIcon;
    }

    @Override
    public String getTextAnchor() {
        return hasBackground() ? "right" : "top";
    }

    @Override
    public Float getTextSize() {
        // With a background, names of 5 or more characters use 8 and shorter ones use 11. Without
        // a background the size is always 9.
        return hasBackground() ? (getDisplayName().length() >= 5 ? 8f : 11f) : 9f;
    }

    @Override
    public String getHaloColor() {
        // Background labels get no halo colour or width, while plain labels get a white halo.
        return hasBackground() ? null : whiteColor;
    }

    @Override
    public Float getHaloWidth() {
        return hasBackground() ? null : MapConstants.HALO_WIDTH;
    }

    @Override
    public Float getTextHOffset() {
        // The offset grows with name length: under 3 characters gives 2.6, 3 or 4 characters give
        // 4, and 5 or more give 5.5.
        if(hasBackground()) {
            float hOffset = getDisplayName().length() >= 5 ? 5.5f : 4f;
            if (getDisplayName().length() < 3) {
                hOffset = 2.6f;
            }
            return hOffset;
        } else {
            return null;
        }
    }

    @Override
    public Float getTextVOffset() {
        return hasBackground() ? 0.1f : 1.7f;
    }

    @Override
    public String getIconImageName() {
        String icon = MapHelper.standIconName(stand);
        // The suffix uses a length cut-off of 3, the same as getIconOffsetX. For example, "12"
        // gives "_w_label" and "123" gives "_w_long_label".
        if(showLabel && hasBackground()){
            icon = new StringBuilder(icon)
                    .append(getDisplayName().length() >= 3 ? "_w_long_label" : "_w_label")
                    .toString();
        }
        return icon;
    }
    @Override
    public Float getIconOffsetX() {
        // The offset is 9.8 for names under 3 characters and 17.8 for longer ones, which fits the
        // short and long icon variants.
        if(showLabel && hasBackground()) {
            float offset = 9.8f;
            if(getDisplayName().length() >= 3){
                offset = 17.8f;
            }
            return offset;
        } else {
            return null;
        }
    }

    /**
     * The number-based types show the stand number, and any other textType, including null, shows
     * the stand name. A missing value becomes an empty string, so length checks never meet null.
     */
    public String getDisplayName(){
        EHStand stand = this.stand;
        StandMarkerTextType t = this.textType;

        String name;
        if(t == StandMarkerTextType.NUM_WITH_BACKGROUND || t == StandMarkerTextType.NUM_WITHOUT_BACKGROUND){
            // separators in the stand number are shown as spaces
            String num = stand.getNum();
            if(num != null){
                name = num.replace("-", " ").replace("_", " ");
            } else {
                name = null;
            }
        } else{
            name = stand.getName();
        }

        if(name != null){
            return name;
        }
        return "";
    }

    /**
     * A null textType counts as having no background.
     */
    public boolean hasBackground(){
        return textType == StandMarkerTextType.NUM_WITH_BACKGROUND;
    }

}
