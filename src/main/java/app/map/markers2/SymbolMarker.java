/*
 * Describes how a map symbol is drawn: its id, position, a title looked up from string resources,
 * name text cut to a length, and an icon named after the symbol type. Text colour, size, anchor,
 * offset and halo are fixed. The symbol and location fields must be set before the getters run.
 */
package app.map.markers2;

import android.content.Context;
import android.content.res.Resources;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;

import localization.StringProvider;
import map.MapConstants;
import map.MapHelper;

public final class SymbolMarker extends MapMarkerItem {

    public EHSymbol symbol;
    public Point location;

    /**
     * Both colors are computed once at class load, which needs EasyhuntApp.appContext to be set by then.
     */
    public static final String symbolIcon = ColorUtils.nameToHex(MapConstants.BLACK_COLOR_NAME);
    public static final String whiteColor = ColorUtils.toHex(EasyhuntApp.appContext.getColor(R.color.white));

    @Override
    public String getId() {
        return symbol.getId().toString();
    }

    @Override
    public Double getLatitude2() {
        return location.latitude();
    }

    @Override
    public Double getLongitude2() {
        return location.longitude();
    }

    @Override
    public String getTitle() {
        // The title comes from a string resource named after the lowercased symbol type. If none
        // exists, the title is the symbol's own name.
        final EHSymbol symbol = this.symbol;

        String symbolType = symbol.getType().toLowerCase();
        String iconName = MapHelper.toSymbolName(symbolType);
        Context appContext = EasyhuntApp.appContext;
        String packageName = appContext.getPackageName();
        Resources res = appContext.getResources();

        // getIdentifier returns 0 when no resource has that name, which sends the code to the
        // fallback below.
        int id = res.getIdentifier(iconName, "string", packageName);

        String title;
        if(id != 0){
            String str = res.getString(id);
            // The resource text is passed through StringProvider.translate before it is returned.
            title = StringProvider.getInstance().translate(str);
        } else {
            title = symbol.getName();
        }
        return title;
    }

    @Override
    public String getText() {
        String text = symbol.getName();
        // A null name becomes an empty string so the length check below cannot fail.
        if(text == null){
            text = "";
        }
        int characters = 25;
        int maxChars = characters;
        // Names longer than 25 characters keep their first 25 and gain an ellipsis. For example, a
        // 30-character name is shown as 25 characters plus "…".
        if(text.length() > maxChars){
            int c1 = characters;
            return text.substring(0, c1) + "\u2026";
        }
        return text;

    }

    @Override
    public String getTextColor() {
        return symbolIcon;
    }

    @Override
    public String getTextAnchor() {
        return "top";
    }

    @Override
    public Float getTextSize() {
        return 9f;
    }

    @Override
    public String getHaloColor() {
        return whiteColor;
    }

    @Override
    public Float getHaloWidth() {
        return MapConstants.STROKE_WIDTH;
    }

    @Override
    public Float getTextVOffset() {
        return 1.7f;
    }

    @Override
    public String getIconImageName() {
        // Underscores become hyphens and letters become lowercase, so a type "TREE_STAND" gives
        // the image name "tree-stand".
        String type = symbol.getType().replace("_", "-").toLowerCase();
        return type;
    }

}
