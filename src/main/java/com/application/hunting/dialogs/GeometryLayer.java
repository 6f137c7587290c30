/*
 * Maps a radio button id to a map object type and makes that type the active search filter.
 * selectObjectType stores the type and an empty text in the preferences, empties the search field
 * without firing its listener, then filters again. The checked change handler here and
 * ObjectTypeClickListener both go through that one method.
 */
package com.application.hunting.dialogs;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.application.hunting.AppPreferences;
import com.application.hunting.map.MapObjectType;

/**
 * Object type choice of the map search: the checked type is saved, the saved search text is
 * cleared (the two filters never apply together) and the list is filtered again.
 */
public final class GeometryLayer implements RadioGroup.OnCheckedChangeListener {
    public final SearchOnMapDialog dialog;

    public GeometryLayer(SearchOnMapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 comes from clearCheck, which is no choice of the user.
        if (checkedId != -1) {
            selectObjectType(dialog, checkedId);
        }
    }

    /**
     * Null for an id that is none of the type buttons.
     */
    public static MapObjectType getObjectType(SearchOnMapDialog dialog, int buttonId) {
        // Ids are compared against the dialog's bound buttons, so this works only while the
        // binding has set them.
        if (buttonId == dialog.groundsRadioButton.getId()) {
            return MapObjectType.GROUND;
        } else if (buttonId == dialog.standsRadioButton.getId()) {
            return MapObjectType.STAND;
        } else if (buttonId == dialog.usersRadioButton.getId()) {
            return MapObjectType.USER;
        } else if (buttonId == dialog.dogsRadioButton.getId()) {
            return MapObjectType.DOG;
        } else if (buttonId == dialog.labelsRadioButton.getId()) {
            return MapObjectType.LABEL;
        }
        return null;
    }

    public static void selectObjectType(SearchOnMapDialog dialog, int buttonId) {
        MapObjectType type = getObjectType(dialog, buttonId);
        if (type == null) {
            return;
        }
        // apply changes the in-memory preferences at once and writes them to disk later.
        SharedPreferences.Editor editor = AppPreferences.prefs.edit();
        editor.putString("searchOnMapObjectTypePref", type.name());
        editor.putString("searchOnMapTextPref", "");
        editor.apply();

        // The query listener is detached while the text is cleared, so clearing it is not taken as
        // typing.
        dialog.mapObjectsSearchView.setOnQueryTextListener(null);
        dialog.mapObjectsSearchView.setQuery("", false);
        dialog.mapObjectsSearchView.setOnQueryTextListener(dialog.queryTextListener);
        // Runs only after the stored text and the field are both empty, so the filter sees the
        // type alone.
        dialog.applyTextAndTypeFilter();
    }
}
