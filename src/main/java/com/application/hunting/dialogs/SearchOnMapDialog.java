/*
 * Builds a search dialog that gathers grounds (borders and game areas), visible stands, other
 * users, dogs and the team's labels into one list of map-object holders, sorts it once, and shows
 * a filtered subset in a recycler view. The search text and the selected object type are read from
 * shared preferences, not from the widgets, so both the restored radio selection and the list
 * contents follow whatever is stored under those two keys. onCreateDialog must create the adapter
 * before applyTextAndTypeFilter can do anything, because that method returns early while the
 * adapter is null. onDestroy releases the view binding made in onCreateDialog.
 */
package com.application.hunting.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.selection.MapObjectAdapter;
import app.selection.MapObjectHolder;
import app.hunting.dbupdate.AnimalRepository;
import app.dialogs2.BaseDialogFragment;
import app.dialogs2.ContainsFilterPredicate;
import app.dialogs2.MapObjectTypeFilter;
import app.dialogs2.NoOpClickListener;
import dialogs.ObjectTypeComparator;
import app.dialogs2.RecyclerViewUtils;
import app.dialogs2.SearchQueryListener;
import app.measurement.SearchDialogHolder;
import app.hunting.map.HuntingMapFragment;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHLabel;
import com.application.hunting.dao.EHLabelDao;
import com.application.hunting.dao.EHLabelPosition;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHStandPosition;
import com.application.hunting.dao.EHUser;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.MapObjectType;
import com.application.hunting.timers.SendPositionToServerService;
import com.google.android.gms.internal.measurement.u7_2;
import com.mapbox.geojson.Point;

import map.MapEventListener;
import map.MapHelper;

import androidx.arch.core.util.Function;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchOnMapDialog extends BaseDialogFragment {

    @BindView(R.id.map_objects_search_view)
    SearchView mapObjectsSearchView;
    @BindView(R.id.object_types_radio_group)
    RadioGroup objectTypesRadioGroup;
    @BindView(R.id.grounds_radio_button)
    RadioButton groundsRadioButton;
    @BindView(R.id.stands_radio_button)
    RadioButton standsRadioButton;
    @BindView(R.id.users_radio_button)
    RadioButton usersRadioButton;
    @BindView(R.id.dogs_radio_button)
    RadioButton dogsRadioButton;
    @BindView(R.id.labels_radio_button)
    RadioButton labelsRadioButton;
    @BindView(R.id.found_objects_recycler_view)
    RecyclerView foundObjectsRecyclerView;
    public Unbinder unbinder;

    /**
     * Handed this dialog at construction. It is attached to the search view only after the stored
     * query has been put back in onCreateDialog.
     */
    public final SearchQueryListener queryTextListener = new SearchQueryListener(this);
    /**
     * restoreObjectTypeSelection sets this as the radio group's checked-change listener, and
     * detaches it while it changes the checks itself.
     */
    public final GeometryLayer objectTypeCheckedListener = new GeometryLayer(this);

    /**
     * Stays null unless the attached activity implements MapEventListener. While it is null, other
     * users are left out of the list.
     */
    public HuntingMapFragment mapActivityHost = null;
    public MapObjectAdapter foundObjectsAdapter;
    /**
     * The full, sorted, unfiltered list, rebuilt on each onCreateDialog. applyTextAndTypeFilter
     * copies matching entries from it into the adapter.
     */
    public ArrayList<MapObjectHolder> mapObjects;

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);

        if (activity instanceof MapEventListener) {
            mapActivityHost = ((MapActivity) activity).mapFragment;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Releases the ButterKnife bindings made in onCreateDialog.
        unbinder.unbind();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        contentView = inflater.inflate(R.layout.dialog_search_on_map, null);
        unbinder = ButterKnife.bind(this, contentView);

        // Перезагрузить поиск
        mapObjectsSearchView.setOnQueryTextListener(null);
        // The listener is removed on the line above so that writing the stored query back does not
        // fire a text-change callback. Passing false means the query is not submitted either.
        mapObjectsSearchView.setQuery(getSearchText(), false);
        mapObjectsSearchView.setOnQueryTextListener(queryTextListener);

        // Runs after the query is restored and uses the same stored text. A radio button is
        // checked only when that text is empty.
        restoreObjectTypeSelection();

        foundObjectsAdapter = new MapObjectAdapter(new SearchDialogHolder(this));
        foundObjectsAdapter.showDelimiter = true;

        RecyclerViewUtils.setLinearLayout(1, foundObjectsRecyclerView);
        foundObjectsRecyclerView.setAdapter(foundObjectsAdapter);

        RadioGroup typeGroup = objectTypesRadioGroup;
        // One shared click listener goes to every RadioButton that is a direct child of the group.
        // Children of other types get none.
        View.OnClickListener listener = new ObjectTypeClickListener(this);

        int childCount = typeGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = typeGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                child.setOnClickListener(listener);
            }
        }

        objectTypesRadioGroup.requestFocus();

        mapObjects = new ArrayList<>();

        // Borders and game areas are both added as GROUND, so the grounds type shows both kinds
        // together.
        for (EHBorder border : AnimalRepository.getBorders()) {
            mapObjects.add(new MapObjectHolder(MapObjectType.GROUND, border.getName(), border));
        }

        for (EHGameArea gameArea : AnimalRepository.getGameAreas()) {
            mapObjects.add(new MapObjectHolder(MapObjectType.GROUND, gameArea.getName(), gameArea));
        }

        // Stands whose color is in this list are left out. A null list hides none.
        List<ColorEnum> hiddenColors = AppPreferences.getHiddenStandsColors();

        for (EHStand stand : AnimalRepository.getStands()) {
            ColorEnum standColor = ColorEnum.fromColorName(stand.getColor());
            if (hiddenColors == null || !hiddenColors.contains(standColor)) {
                // The label is the stand number, with the name in parentheses when there is one.
                // For example, number 12 with name North gives "12 (North)".
                String text = stand.getNum();
                if (!TextUtils.isEmpty(stand.getName())) {
                    StringBuilder builder = new StringBuilder(text);
                    builder.append(" (" + stand.getName() + ")");
                    text = builder.toString();
                }

                EHStandPosition position = stand.getPosition();
                // Stored latitude and longitude go through MapHelper.mercatorToPoint to give the
                // Point kept in the holder.
                Point mercatorPoint = MapHelper.mercatorToPoint(position.getLatitude(), position.getLongitude());

                mapObjects.add(new MapObjectHolder(MapObjectType.STAND, text, mercatorPoint, null, stand));
            }
        }

        // Other users are added only when a map fragment host was found,
        // SendPositionToServerService.running is set and the user is premium. The user's own
        // username is passed to getUsers.
        if (mapActivityHost != null && SendPositionToServerService.running && AppPreferences.isUserPremium()) {
            String ownUsername = AppPreferences.getUsername();
            List<EHUser> users = AnimalRepository.getUsers(ownUsername);
            for (EHUser eGotUser : users) {
                mapObjects.add(MapObjectHolder.fromUser(eGotUser));
            }
        }

        for (EHDog dog : AnimalRepository.getDogs()) {
            mapObjects.add(MapObjectHolder.fromDog(dog));
        }

        DaoSession daoSession = AnimalRepository.getDaoSession();
        // Only labels whose TeamId equals the current team id from preferences are queried.
        Long teamId = (long) AppPreferences.getTeamId();
        for (EHLabel label : daoSession.getEHLabelDao().queryBuilder()
                .where(EHLabelDao.Properties.TeamId.eq(teamId)).list()) {
            String description = label.getContent();
            // Dashes and underscores become spaces, so content "north_gate-2" becomes "north gate
            // 2". Null content stays null.
            description = description != null ? description.replace("-", " ").replace("_", " ") : null;
            EHLabelPosition position = label.getPosition();
            Point mercatorPoint = MapHelper.mercatorToPoint(position.getLatitude(), position.getLongitude());
            mapObjects.add(new MapObjectHolder(MapObjectType.LABEL, description, mercatorPoint, null, label));
        }

        // Sorted once here. The filter copies holders in sequence, so every filtered list keeps
        // this order.
        Collections.sort(mapObjects, new ObjectTypeComparator(0));

        // Fills the adapter before the dialog is built. The adapter already exists at this point,
        // so the call is not skipped.
        applyTextAndTypeFilter();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(contentView);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.cancel_button, new NoOpClickListener());

        AlertDialog dialog = builder.create();

        int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_horizontal_margin);
        int verticalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_vertical_margin);
        u7_2.e(dialog, horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

        return dialog;
    }

    /**
     * Rebuilds the adapter's items from mapObjects. A non-empty search text takes precedence and
     * is lowercased before matching, and the stored type is then ignored; for example, "Ab"
     * becomes "ab" whatever radio is checked. When the text is empty, the stored type filters
     * instead. Does nothing before onCreateDialog has created the adapter.
     */
    public final void applyTextAndTypeFilter() {
        if (foundObjectsAdapter != null) {
            ArrayList<MapObjectHolder> appliedFilters = new ArrayList<>();
            String text = getSearchText();
            MapObjectType type = getSelectedObjectType();

            // Apply text & type filter
            Function filter = null;
            // + Text
            if (!TextUtils.isEmpty(text)) {
                String lowerCase = text.toLowerCase();
                filter = new ContainsFilterPredicate(lowerCase);
            } else if (type != null) { // + Type
                filter = new MapObjectTypeFilter(type);
            }
            for (MapObjectHolder holder : mapObjects) {
                boolean edge = true;
                if (filter != null) {
                    edge = (Boolean) filter.apply(holder);
                }
                if (edge) {
                    appliedFilters.add(holder);
                }
            }
            // Each pass hands the adapter a new list instead of editing the old one, then redraws
            // every row.
            foundObjectsAdapter.items = appliedFilters;
            foundObjectsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null when no search text has been stored.
     */
    private String getSearchText() {
        return AppPreferences.prefs.getString("searchOnMapTextPref", null);
    }

    /**
     * Falls back to GROUND when nothing is stored, or when the stored name is not a MapObjectType
     * constant, because valueOf then throws and the empty catch keeps the default. The result is
     * therefore never null.
     */
    private MapObjectType getSelectedObjectType() {
        MapObjectType result = MapObjectType.GROUND;

        String objectTypePref = AppPreferences.prefs.getString("searchOnMapObjectTypePref", null);
        if (objectTypePref != null) {
            try {
                result = MapObjectType.valueOf(objectTypePref);
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * Checks the radio button for the stored type only when the search text is empty; otherwise it
     * clears the group. This mirrors the text-over-type precedence in applyTextAndTypeFilter. The
     * checked-change listener is detached while this runs, so these changes do not reach it, and
     * is reattached at the end.
     */
    public final void restoreObjectTypeSelection() {
        String text = getSearchText();
        MapObjectType selectedObjectType = getSelectedObjectType();


        objectTypesRadioGroup.setOnCheckedChangeListener(null);
        if (TextUtils.isEmpty(text) && selectedObjectType != null) {
            switch (selectedObjectType) {
                case STAND:
                    standsRadioButton.setChecked(true);
                    break;
                case GROUND:
                    groundsRadioButton.setChecked(true);
                    break;
                case USER:
                    usersRadioButton.setChecked(true);
                    break;
                case DOG:
                    dogsRadioButton.setChecked(true);
                    break;
                case LABEL:
                    labelsRadioButton.setChecked(true);
                    break;
            }
        } else {
            objectTypesRadioGroup.clearCheck();
        }
        objectTypesRadioGroup.setOnCheckedChangeListener(objectTypeCheckedListener);
    }
}
