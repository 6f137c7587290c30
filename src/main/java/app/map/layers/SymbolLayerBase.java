/*
 * Symbol layer base whose constructor seeds text defaults into the shared LayerStyle. Its
 * updateLayer builds a symbol layer over an empty GeoJSON source and installs it through
 * LayerConfig with the style's layer name and visibility. Label text and colour come from each
 * feature's text-field and text-color properties, while size, font, anchor and halo come from the
 * style.
 */
package app.map.layers;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import java.util.HashMap;

import app.map.style.LayerConfig;
import app.style.expression.Expression;
import map.MapConstants;
import map.MapHelper;
import map.MapResources;
import mapstyle.TextAnchor;
import mapstyle.TextJustify;

public abstract class SymbolLayerBase extends FeatureLayer {
    public SymbolLayerBase(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
        // Several style fields carry other symbol settings: iconSize is the text size factor,
        // textOffset the font list, textFont the halo colour, textLetterSpacing the halo width and
        // textMaxWidth the blur value. A halo width of 0 means no halo by default.
        LayerStyle style = getLayerStyle();
        style.allowTextOverlap = true;
        style.iconSize = 11f;
        style.textOffset = MapResources.values;
        style.textJustify = TextJustify.CENTER;
        style.textAnchor = TextAnchor.CENTER;
        style.textMaxWidth = 0f;
        style.textLetterSpacing = 0f;

        // Resolves black from resources at construction, so EasyhuntApp.appContext must already be
        // set.
        style.textFont = ColorUtils.toHexColor(EasyhuntApp.appContext.getColor(R.color.black));
    }

    public final void updateLayer() {
        LayerStyle style = getLayerStyle();
        HashMap layerProperties = new HashMap();
        layerProperties.put("id", Value.valueOf(layerId));
        layerProperties.put("source", Value.valueOf(sourceId));
        layerProperties.put("type", Value.valueOf("symbol"));
        // The layer is shown across zoom 0 to 22.
        layerProperties.put("minzoom", Value.valueOf(0L));
        layerProperties.put("maxzoom", Value.valueOf(22L));
        layerProperties.put("text-field", Expression.ofGet("text-field"));
        layerProperties.put("text-allow-overlap", Value.valueOf(style.allowTextOverlap.booleanValue()));
        // Codec scales are scaled by iconSize, 11 by default, and interpolated by zoom.
        layerProperties.put("text-size", MapHelper.zoomInterpolate(MapHelper.scaleValues(MapConstants.DEFAULT_CODEC.getScales(), style.iconSize)));
        layerProperties.put("text-color", Expression.ofGet("text-color"));
        layerProperties.put("text-font", Value.valueOf(style.textOffset));
        // Justification is always center here; style.textJustify is not read.
        layerProperties.put("text-justify", Value.valueOf("center"));
        layerProperties.put("text-anchor", Value.valueOf(style.textAnchor.value));
        // the halo is only added when it has a width
        if (style.textLetterSpacing > 0f) {
            layerProperties.put("text-halo-width", Value.valueOf(style.textLetterSpacing.floatValue()));
            layerProperties.put("text-halo-color", Value.valueOf(style.textFont));
            layerProperties.put("text-halo-blur-color", Value.valueOf(style.textMaxWidth.floatValue()));
        }
        HashMap sourceProperties = new HashMap();
        sourceProperties.put("id", Value.valueOf(sourceId));
        sourceProperties.put("type", Value.valueOf("geojson"));
        // The source starts as an empty FeatureCollection.
        sourceProperties.put("data", Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}"));
        new LayerConfig(sourceId, layerProperties, sourceProperties, style.layerName, style.visible).install(mapboxMap);
    }

}
