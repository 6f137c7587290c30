/*
 * Provides an editing form for one hunting report item, used for three kinds of item: a local item
 * passed in as JSON, an existing server item loaded by report and item id, or a new item prefilled
 * from defaults and an optional map point. onCreate picks the case and hands the item to a
 * ReportItemCreatePresenter, and onViewCreated binds the views and notifies the presenter. The
 * form keeps the chosen position in the shared mercatorX and mercatorY fields, the chosen image in
 * imageUri and the chosen animal in selectedAnimal. buildReportItem reads them back together with
 * the widgets. On save, server items are uploaded through the presenter's API client, while local
 * items go back to the target fragment as JSON through onActivityResult.
 */
package com.application.hunting.team.reports;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.EHCommonActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.events.reports.HuntingReportEvents;
import com.application.hunting.map.move_object.RenmeLorFragment;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.ReportIdSupplier;
import com.application.hunting.network.retrofit2.DateRangeCallable;
import com.application.hunting.network.retrofit2.ReportItemIdSupplier;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ApiIntCallable;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;
import com.application.hunting.utils.ContentWrapper;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.DrawableUtils;
import com.application.hunting.utils.GeneralUtils;
import com.application.hunting.utils.ToolbarItemUpdater;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.mapbox.geojson.Point;
import com.squareup.picasso.Picasso;

import menus.CommentDeleteHandler;

import eh.StringUtils;

import app.hunting.dbupdate.AnimalRepository;
import loaders.LoadItemCallback;
import loaders.LoadListCallback;
import reportitem.DeleteReportItemCallback;
import reportitem.GameTypeSelectionListener;
import app.report.ui.ReportItemCreatePresenter;
import app.report.ui.ReportItemLocationCallback;
import app.report.ui.ReportSavedCallback;
import reportitem.SpinnerSelectionCallback;
import reportitem.ToolbarMenuListener;
import events.ReportChangedEvent;
import app.dialogs2.BaseDialogFragment;
import app.ui.callbacks.MoveObjectCallbacks;
import app.media.MediaCaptureHelper;
import apicallback.BaseApiCallback;
import localization.StringProvider;
import map.LocationStore;
import map.MapHelper;
import di.AppComponent;
import views.ReportItemCreateView;
import renmelor.RenmeLorLightFragment;
import draderel.ReportLabelHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;

/**
 * Serves as the presenter's view and receives picked map positions through onLocationPicked.
 * Several ButterKnife click and menu listeners receive this fragment and call back into its public
 * methods and fields.
 */
public class HuntingReportItemCreateFragment extends BaseDialogFragment implements ReportItemCreateView, MoveObjectCallbacks {
    /**
     * Keys of the result intent sent to the target fragment: the creating id of a removed local
     * item, and the JSON of a saved local item.
     */
    public static final String EXTRA_ITEM_CREATE_ID = HuntingReportItemCreateFragment.class.getCanonicalName() + ".EXTRA_ITEM_CREATE_ID";
    public static final String EXTRA_REPORT_ITEM = HuntingReportItemCreateFragment.class.getCanonicalName() + ".EXTRA_REPORT_ITEM";

    @BindView(com.application.hunting.R.id.shot_type_spinner)   public Spinner gameType;
    @BindView(com.application.hunting.R.id.shot_direction_spinner)   public Spinner direction;
    @BindView(com.application.hunting.R.id.number_value)   public EditText number;
    @BindView(com.application.hunting.R.id.hunter_value)   public EditText hunter;
    @BindView(com.application.hunting.R.id.dog_value)   public EditText dog;
    @BindView(com.application.hunting.R.id.number_of_tines_value)   public EditText numberOfTines;
    @BindView(com.application.hunting.R.id.stand_value)   public EditText stand;
    @BindView(com.application.hunting.R.id.location_value)   public Button location;
    @BindView(com.application.hunting.R.id.weight_value)   public EditText weight;
    @BindView(com.application.hunting.R.id.time_value)   public EditText time;
    @BindView(com.application.hunting.R.id.game_value)   public TextView game;
    @BindView(com.application.hunting.R.id.dog_button)   public ImageButton dogButton;
    @BindView(com.application.hunting.R.id.game_button)   public ImageButton gameButton;
    @BindView(com.application.hunting.R.id.hunter_button)   public ImageButton hunterButton;
    @BindView(com.application.hunting.R.id.stand_button)   public ImageButton standButton;
    @BindView(com.application.hunting.R.id.remove_report_item_button)   public Button removeItemButton;
    @BindView(com.application.hunting.R.id.image_button_value)   public ImageButton newImageButton;
    @BindView(com.application.hunting.R.id.weight_layout)   public LinearLayout weightLayout;
    @BindView(com.application.hunting.R.id.number_of_tines_layout)   public LinearLayout numberOfTinesLayout;
    @BindView(com.application.hunting.R.id.remove_image)   public Button removeImageButton;
    @BindView(com.application.hunting.R.id.huntingToolbar)
    public Toolbar toolbar;
    @BindView(com.application.hunting.R.id.fragmentAppbar)
    public AppBarLayout appbar;
    @BindView(com.application.hunting.R.id.comment_value)   public EditText comment;

      /**
       * Holds the menu from onCreateOptionsMenu; it is only set when the fragment uses the
       * activity's options menu.
       */
      public Menu       menu;

    public Unbinder unbinder;
    /**
     * Created in onCreate before any view exists; its item field is the form's starting data for
     * every later step.
     */
    public ReportItemCreatePresenter       presenter;

    /**
     * Web Mercator coordinates of the picked position. Zero means unset, and buildReportItem
     * stores a position only when both are non-zero.
     */
    public double mercatorX;
    public double mercatorY;

    /**
     * Image chosen during this session, or null. buildReportItem copies it into the item only when
     * it is non-null.
     */
    public Uri imageUri = null;

      public MediaCaptureHelper photoPicker;
      public final ReportLabelHelper spinnerMapper   =
            ReportLabelHelper.getInstance();

      /**
       * Set from the stored animal code when an item loaded by id is shown. buildReportItem
       * prefers it over the passed item's code.
       */
      public EHAnimal selectedAnimal = null;
      public final StringProvider resourceHelper = StringProvider.getInstance();
      public final ContentWrapper jsonParser = new ContentWrapper();

    /**
     * Argument keys. Absent keys mean null for the id getters, so "no report" and "no item" are
     * told apart from id 0.
     */
    private static final String REPORT_ITEM_ARG = "REPORT_ITEM_ARG";
    private static final String REPORT_ID_ARG = "REPORT_ID_ARG";
    private static final String REPORT_ITEM_ID_ARG = "REPORT_ITEM_ID_ARG";
    private static final String ACTION_DONE_TEXT_ARG = "ACTION_DONE_TEXT_ARG";
    private static final String LONGITUDE_ARG = "LONGITUDE_ARG";
    private static final String LATITUDE_ARG = "LATITUDE_ARG";

    /**
     * Stores only the ids and the optional point; a null id or point leaves its keys unset. The
     * point's longitude and latitude are always stored or left out as a pair, and onCreate reads
     * them together.
     */
    public static HuntingReportItemCreateFragment newInstance(Long reportItemId, Long reportId, Point initialPoint) {

        Bundle args = new Bundle();
        args.remove(REPORT_ITEM_ARG);
        if (reportItemId != null)
            args.putLong(REPORT_ITEM_ID_ARG, reportItemId);
        else
            args.remove(REPORT_ITEM_ID_ARG);
        if (reportId != null)
            args.putLong(REPORT_ID_ARG, reportId);
        else
            args.remove(REPORT_ID_ARG);
        if (initialPoint != null) {
            args.putDouble(LONGITUDE_ARG, initialPoint.longitude());
            args.putDouble(LATITUDE_ARG, initialPoint.latitude());
        }
        else {
            args.remove(LONGITUDE_ARG);
            args.remove(LATITUDE_ARG);
        }

        HuntingReportItemCreateFragment fragment = new HuntingReportItemCreateFragment();
        fragment.setArguments(args);

        return fragment;
    }

      /**
       * containsKey is checked first because Bundle.getLong returns 0 for a missing key, which
       * would be mistaken for a real id.
       */
      public final Long getReportItemIdArg() {
        return getArgs().containsKey(REPORT_ITEM_ID_ARG) ? getArgs().getLong(REPORT_ITEM_ID_ARG) : null;
    }

      /**
       * The item is kept as a JSON string and parsed by jsonParser on every call. It returns null
       * when no local item was supplied.
       */
      public final EHHuntingReportItem getReportItemArg() {
        return getArgs().containsKey(REPORT_ITEM_ARG) ? (EHHuntingReportItem) jsonParser.fromJson(EHHuntingReportItem.class, getArgs().getString(REPORT_ITEM_ARG)) : null;
    }

      public final Long getReportIdArg() {
        return getArgs().containsKey(REPORT_ID_ARG) ? getArgs().getLong(REPORT_ID_ARG) : null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or absent done-text argument means the fragment uses the activity's options
        // menu. A non-empty one means onViewCreated inflates the save menu into the fragment's own
        // toolbar instead, so only one of the two paths is active.
        setHasOptionsMenu(TextUtils.isEmpty(getArgs().getString(ACTION_DONE_TEXT_ARG)));

        // A passed local item takes priority. Its ids are ignored for loading and it is used as it
        // stands.
        EHHuntingReportItem reportItemArg = getReportItemArg();
        if (reportItemArg != null) {
            ReportItemCreatePresenter itemPresenter = new ReportItemCreatePresenter();
            // Requests map data when no stands are cached, so stand lookups, such as the
            // nearest-stand search below, have data to work with.
            if (AnimalRepository.getStands().size() == 0)
                EasyhuntApp.apiClient.fetchMapData();
            itemPresenter.item = reportItemArg;
            presenter = itemPresenter;
        }
        else {
            // With no local item, either both ids are present and the item is fetched from the
            // server, or a new item is built locally.
            Long reportItemId = getReportItemIdArg();
            Long reportId = getReportIdArg();
            boolean hasLongitude = getArgs().containsKey(LONGITUDE_ARG);
            EHStand nearestStand = null;
            Point point;
            if (hasLongitude && getArgs().containsKey(LATITUDE_ARG))
                point = Point.fromLngLat(getArgs().getDouble(LONGITUDE_ARG), getArgs().getDouble(LATITUDE_ARG));
            else
                point = null;

            ReportItemCreatePresenter itemPresenter = new ReportItemCreatePresenter();
            if (AnimalRepository.getStands().size() == 0)
                EasyhuntApp.apiClient.fetchMapData();

            // Both ids are needed to fetch. A report id alone means a new item for an existing
            // report, and falls to the defaults branch.
            if (reportItemId != null && reportId != null) {
                // Any earlier load callback is cancelled before a new one is installed, so the
                // presenter holds one active load at a time.
                BaseApiCallback previousCallback = itemPresenter.loadItemCallback;
                if (previousCallback != null)
                    previousCallback.cancel();
                // Created and refreshed before the request is built, because the request reads the
                // callback back from the presenter.
                itemPresenter.loadItemCallback = new LoadItemCallback(itemPresenter, 1);
                itemPresenter.refresh();
                LoadItemCallback callback = itemPresenter.loadItemCallback;
                HuntingApiClient api = (HuntingApiClient) itemPresenter.apiClient;
                ConsumerCallbackRequest request = new ConsumerCallbackRequest(api, callback,
                        new ReportIdSupplier(reportId),
                        new ReportItemIdSupplier(reportItemId));
                RequestExecutor.execute(new DateRangeCallable(api, reportId, reportItemId), request, callback);
            }
            else {
                // Defaults for a new item: no direction, the current user as hunter, type
                // SHOOTING, count 1, and the current time in the default zone.
                EHHuntingReportItem newItem = new EHHuntingReportItem();
                newItem.setDirection("");
                newItem.setReportId(reportId);
                newItem.setPerson(AnimalRepository.getUser(AppPreferences.getUserId()).getFullName());
                newItem.setType("SHOOTING");
                newItem.setNum(new Long(1L));
                // The map point is converted to Web Mercator before it is stored. A missing point
                // stores "0.0", which the form treats as no position.
                if (point != null) {
                    double longitude = point.longitude();
                    List mapLayers = MapHelper.viewIds;
                    // Longitude 18 becomes 18 × 20037508.34 / 180 ≈ 2003750.83.
                    newItem.setLon(String.valueOf(longitude * 2.0037508342789244E07 / 180.0));
                    newItem.setLat(String.valueOf(MapHelper.latToMercator(point.latitude())));
                    // Pick the nearest stand within 100 m of the point
                    if (AnimalRepository.getStands().size() != 0) {
                        // Starts just above the 100 m limit, so the first stand within range
                        // always replaces it.
                        double minDistance = 101.0;
                        for (EHStand candidate : (List<EHStand>) AnimalRepository.getStands()) {
                            Point standPoint = MapHelper.mercatorToPoint(candidate.getPosition().getLatitude(),
                                    candidate.getPosition().getLongitude());
                            double distance = standPoint != null
                                    ? MapHelper.createLocation(point.latitude(), point.longitude())
                                    .distanceTo(MapHelper.createLocation(standPoint.latitude(), standPoint.longitude())) : -1.0F;
                            // Location.distanceTo gives metres. With stands at 40 m and 70 m, the
                            // 40 m stand is kept; a stand at 120 m is never chosen.
                            if (distance <= 100.0 && distance < minDistance) {
                                nearestStand = candidate;
                                minDistance = distance;
                            }
                        }
                        // If no stand qualifies, the stand stays unset and the field shows empty.
                        if (nearestStand != null)
                            newItem.setStand(nearestStand.getStandTitle());
                    }
                }
                else {
                    newItem.setLon("0.0");
                    newItem.setLat("0.0");
                }
                // Formats the current time with the shared time pattern in the app's default zone.
                newItem.setTime(DateUtils2.formatWith(DateTime.now(DateUtils2.getDefaultTimeZone()),
                        DateUtils2.timeFormat.withZone(DateUtils2.getDefaultTimeZone())));
                itemPresenter.item = newItem;
            }
            presenter = itemPresenter;
        }

        // Attaches after either branch has set presenter, passing the lifecycle to the presenter.
        presenter.attach(this, getLifecycle());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(com.application.hunting.R.layout.fragment_hunting_report_item_create, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Matches the register call in onViewCreated, so events are received only while the view
        // exists.
        EasyhuntApp.eventBus.unregister(this);

        // Releases the ButterKnife bindings made in onViewCreated; the bound fields must not be
        // used after this.
        unbinder.unbind();
    }

    public HuntingReportItemCreateFragment() {
        AppComponent.getInstance();
    }

    @Override
    public final void onViewCreated(View view, Bundle arg){
        // Binding comes first because the presenter notification and the toolbar setup below both
        // use the bound views.
        unbinder = ButterKnife.bind(
                this, view);
        EasyhuntApp.eventBus.register(this);

        // Called only after the views are bound and the event bus registration is done.
        presenter.onPresenterAttach();

        // With no done text, the form runs inside a host that supplies the menu, so the fragment's
        // own app bar is hidden.
        if (TextUtils.isEmpty(getArgs().getString(ACTION_DONE_TEXT_ARG))) {
            appbar.setVisibility(View.GONE);
        } else {
            // Inflates the save menu into the fragment's own toolbar and relabels its save item
            // with the supplied text when that item is a TextView.
            toolbar.inflateMenu(com.application.hunting.R.menu.menu_save);
            if (!TextUtils.isEmpty(
                    getArgs().getString(ACTION_DONE_TEXT_ARG))) {
                View menuItem = toolbar.
                        findViewById(com.application.hunting.R.id.action_save);
                if (menuItem instanceof TextView) {
                    TextView textView = (TextView)menuItem;
                    textView.setText(
                            getArgs().getString(ACTION_DONE_TEXT_ARG));
                }
            }

            Toolbar toolbar1 = toolbar;
            if (toolbar1 != null) {
                // The save item's state is set from network availability, posted so that it runs
                // after the toolbar has laid out its items.
                boolean networkAvailable = isNetworkAvailable();
                toolbar1.post(new ToolbarItemUpdater(toolbar1,
                        com.application.hunting.R.id.action_save,
                        true,
                        networkAvailable,
                        com.application.hunting.R.color.white,
                        com.application.hunting.R.color.dark_gray));
            }

            // Clicks on the own toolbar are routed through ToolbarMenuListener with this fragment.
            toolbar.setOnMenuItemClickListener(
                    new ToolbarMenuListener(this));
        }

        // The photo size limits come from integer resources and are given to the capture helper
        // once per view creation.
        int width = getResources().
                getInteger(com.application.hunting.R.integer.stand_photo_width);
        int height = getResources().
                getInteger(com.application.hunting.R.integer.stand_photo_height);
        photoPicker =
                new MediaCaptureHelper(width, height);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK leave the current image untouched.
        if (resultCode == Activity.RESULT_OK) {
            // Request 8101 takes the URI from the returned intent. Request 8102 calls
            // resetImageUri and then reads the helper's URI. Both then show the image and the
            // remove button.
            if (requestCode == 8101) {
                photoPicker.setImageUri(data.getData());
                imageUri = photoPicker.imageUri;
                newImageButton.setImageURI(imageUri);
                removeImageButton.setVisibility(
                        View.VISIBLE);
            }
            else if (requestCode == 8102) {
                photoPicker.resetImageUri();
                imageUri = photoPicker.imageUri;
                newImageButton.setImageURI(imageUri);
                removeImageButton.setVisibility(
                        View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu1,
                                    MenuInflater inflater) {
        // Only used when setHasOptionsMenu was enabled in onCreate; the inflated menu is localized
        // before it is kept.
        inflater.
                inflate(com.application.hunting.R.menu.menu_save, menu1);
        localizer.localizeMenu(menu1);
        menu = menu1;
    }

    @OnClick({com.application.hunting.R.id.back_image_button, com.application.hunting.R.id.dog_button,
            com.application.hunting.R.id.game_button, com.application.hunting.R.id.hunter_button,
            com.application.hunting.R.id.image_button_value, com.application.hunting.R.id.location_value,
            com.application.hunting.R.id.remove_image, com.application.hunting.R.id.remove_report_item_button,
            com.application.hunting.R.id.stand_button})
    public void onButtonClick(View view) {
        // Set only by the location and remove cases; the other cases do not use it.
        EHHuntingReportItem item = null;
        switch(view.getId()) {
            case com.application.hunting.R.id.location_value: {
                item = presenter.item;
                Point point;
                // The start point for the picker is chosen in order: the position picked in this
                // session, then the item's stored non-zero coordinates, then the last device
                // location, then none.
                if (mercatorY != 0 && mercatorX != 0) {
                    point = MapHelper.mercatorToPoint(mercatorY, mercatorX);
                }
                else if (item.getLat() != null && item.getLon() != null
                        && Double.parseDouble(item.getLat()) != 0 && Double.parseDouble(item.getLon()) != 0) {
                    // The item stores Web Mercator values as strings, with latitude first, as
                    // mercatorToPoint expects.
                    point = MapHelper.mercatorToPoint(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon()));
                }
                else {
                    // Can leave point null when no device location is known; the picker then gets
                    // a null initial point.
                    Location location = LocationStore.INSTANCE.getLastLocation();
                    if (location != null)
                        point = Point.fromLngLat(location.getLongitude(), location.getLatitude());
                    else
                        point = null;
                }

                // Inside MapActivity the light picker is used and this form's view is hidden.
                // onEventMainThread shows it again when the item's position changes.
                if (getActivity() instanceof MapActivity) {
                    RenmeLorFragment moveObject =
                            new RenmeLorLightFragment();
                    if (getActivity() != null) {
                        moveObject.targetFragmentClass = HuntingReportItemCreateFragment.class;
                        moveObject.targetRequestObject = null;
                        moveObject.initialPoint = point;
                        moveObject.targetTag = null;
                        u7_2.g(getActivity().getSupportFragmentManager(), moveObject, "l5.e");
                    }
                    if (getView() != null)
                        getView().setVisibility(View.GONE);
                }
                else {
                    RenmeLorFragment moveObject =
                            new RenmeLorFragment();
                    // Elsewhere the full picker is added under its class name. onLocationPicked
                    // looks up and pops that same tag.
                    if (getActivity() != null) {
                        moveObject.targetFragmentClass = HuntingReportItemCreateFragment.class;
                        moveObject.targetRequestObject = null;
                        moveObject.initialPoint = point;
                        moveObject.targetTag = null;
                        u7_2.g(getActivity().getSupportFragmentManager(), moveObject,
                                "com.application.hunting.map.move_object.RenmeLorFragment");
                    }
                }

            } break;
            // Opens a popup of photo sources anchored to the image button; the choice is handled
            // by CommentDeleteHandler with this fragment.
            case com.application.hunting.R.id.image_button_value: {
                if (getContext() != null) {
                    PopupMenu popup =
                            new PopupMenu(
                                    getContext(),
                                    newImageButton);
                    popup.inflate(com.application.hunting.R.menu.menu_get_photo);
                    popup.setOnMenuItemClickListener(
                            new CommentDeleteHandler(this));
                    localizer.
                            localizeMenu(popup.getMenu());
                    popup.show();
                }
                break;
            }
            case com.application.hunting.R.id.hunter_button: {
                showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.USER);
                break;
            }
            case com.application.hunting.R.id.game_button: {
                showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.GAME);
                break;
            }
            case com.application.hunting.R.id.dog_button: {
                // Team dogs are loaded on the first press. Later presses, when presenter.items is
                // set, open the dog picker directly.
                if (presenter.items == null) {
                    BaseApiCallback previousCallback = presenter.loadDogsCallback;
                    if (previousCallback != null)
                        previousCallback.cancel();
                    // Replaces any earlier dog load with a new callback, then requests the dog
                    // list for the current team.
                    presenter.loadDogsCallback = new LoadListCallback(presenter, 1);
                    presenter.refresh();
                    HuntingApiClient api = EasyhuntApp.apiClient;
                    int teamId = AppPreferences.getTeamId();
                    LoadListCallback callback = presenter.loadDogsCallback;
                    ConsumerCallbackRequest request = new ConsumerCallbackRequest(api, callback, null, null);
                    RequestExecutor.execute(new ApiIntCallable(api, teamId), request, callback);
                }
                else
                    showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.DOG);
                break;
            }
            case com.application.hunting.R.id.stand_button: {
                showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.STAND);
                break;
            }
            // Clears only the form's image; an image already stored on the server item is not
            // touched here.
            case com.application.hunting.R.id.remove_image: {
                imageUri = null;
                newImageButton.setImageResource(com.application.hunting.R.drawable.select_photo);
                removeImageButton.setVisibility(View.GONE);
                break;
            }
            case com.application.hunting.R.id.remove_report_item_button: {
                // A local item is removed by telling the target fragment with request code 3003
                // and its creating id, and no server call is made.
                item = getReportItemArg();
                if (item != null) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_ITEM_CREATE_ID,
                            item.getCreatingId());
                    getTargetFragment().onActivityResult(3003, Activity.RESULT_OK,
                            data);

                    EasyhuntApp.eventBus.post(new ReportChangedEvent());
                }
                else {
                    // A server item needs both ids and an attached view before the delete
                    // confirmation is shown.
                    Long reportItemId = getReportItemIdArg();
                    if (getReportIdArg() != null && reportItemId != null && presenter.hasView()) {
                        HuntingReportItemCreateFragment fragment =
                                (HuntingReportItemCreateFragment) (ReportItemCreateView) presenter.view;
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        String dialogTag = SimpleDialog.TAG;
                        String deleteDialogTag =
                                "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteReportItemEvent");
                        if (fragmentManager != null) {
                            // Reuses a confirmation already shown under the same tag, so repeated
                            // taps do not stack several dialogs.
                            SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(deleteDialogTag);
                            if (dialog == null) {
                                dialog = SimpleDialog.create(
                                        fragment.getString(com.application.hunting.R.string.dialog_delete_hunting_report_item_title),
                                        fragment.getString(com.application.hunting.R.string.dialog_delete_Hunting_report_item_message),
                                        fragment.getString(com.application.hunting.R.string.ok_button),
                                        fragment.getString(com.application.hunting.R.string.cancel_button),
                                        -1,
                                        new DeleteReportItemCallback(fragment));
                                // Not cancelable, so the user has to answer OK or Cancel, and the
                                // answer is handled by DeleteReportItemCallback.
                                dialog.setCancelable(false);
                            }
                            dialog.show(fragmentManager, deleteDialogTag);
                        }
                    }
                }
                break;
            }
            case com.application.hunting.R.id.back_image_button: {
                dismiss();
                break;
            }
            // Only the ids in the OnClick list reach this method, so any other id is treated as a
            // wiring error.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Fills every widget from the item. It also resets mercatorX and mercatorY from stored
     * coordinates, so an earlier pick in this session is replaced by the item's position.
     */
    public final void populateForm(EHHuntingReportItem item) {
        Long reportItemId = getReportItemIdArg();
        Long reportId = getReportIdArg();
        // Only items loaded by id restore the selected animal here; new and local items leave
        // selectedAnimal as it was.
        if (reportItemId != null) {
            selectedAnimal = AnimalRepository.getAnimalByCode(item.getAnimalCode());
            
            if (item.getLat() != null && item.getLat().length() != 0
                    && item.getLon() != null && item.getLon().length() != 0) {
                mercatorY = Double.parseDouble(item.getLat());
                mercatorX = Double.parseDouble(item.getLon());
            }
        }

        // The item types are offered in the fixed order shot, observation, not found.
        // buildReportItem maps positions back through enum ordinals, so the two orders must match.
        HuntingReportHelper.ReportItemType itemType = item.getItemType();
        List<String> items = new ArrayList<>();
        StringProvider labels = spinnerMapper.resources;
        items.add(labels.getString(com.application.hunting.R.string.shot_game));
        items.add(labels.getString(com.application.hunting.R.string.observation));
        items.add(labels.getString(com.application.hunting.R.string.not_found_game));
        ArrayAdapter<String> spinnerArrayAdapter =
                new ArrayAdapter<>(
                        getContext(),
                        com.application.hunting.R.layout.spinner_item_view, items);
        gameType.setAdapter(spinnerArrayAdapter);

        // A type and direction are restored only for items that already exist, whether by server
        // id or by local creating id; new items keep the spinner defaults.
        if (presenter.item.getId() != null || presenter.item.getCreatingId() != null) {
            int index = items.indexOf(spinnerMapper.getItemTypeLabel(itemType));
            gameType.setSelection(index);

            // Observations have no weight, so the weight row is hidden for them.
            if (presenter.item.getItemType() == HuntingReportHelper.ReportItemType.HUNT_ITEM_OBSERVED)
                weightLayout.setVisibility(View.GONE);
        }

        gameType.setOnItemSelectedListener(
                new GameTypeSelectionListener(this));

        String direction1 = item.getDirection();
        List<String> directions =
                spinnerMapper.
                        getDirectionNames();
        ArrayAdapter<String> spinnerArrayAdapter1 =
                new ArrayAdapter<>(
                        getContext(),
                        com.application.hunting.R.layout.spinner_item_view,
                        directions);
        direction.
                setAdapter(spinnerArrayAdapter1);

        // Translates the stored direction key to its label and selects that label's position in
        // the list.
        if (presenter.item.getId() != null || presenter.item.getCreatingId() != null) {
            int directionResId =
                    spinnerMapper.
                            getDirectionResId(direction1);
            int directionIndex =
                    directions.indexOf(resourceHelper.getString(directionResId));
            direction.
                    setSelection(directionIndex);
        }
        else {
            // New items start at the DIRECTION_NONE position, which assumes that enum's ordinal
            // matches its place in the direction list.
            direction.
                    setSelection(HuntingReportHelper.ReportItemDirection.DIRECTION_NONE.ordinal());
        }

        // Hides removal for items not yet saved: a report id with no item id, or no ids and no
        // creating id. For example, a local item with a creating id keeps the button.
        boolean isNewReport = (reportId != null && reportItemId == null) ||
                (reportId == null && reportItemId == null && item.getCreatingId() == null);
        removeItemButton.setVisibility(isNewReport ? View.GONE : View.VISIBLE);
        // Removal of server items needs the network, so the button is disabled offline.
        removeItemButton.setEnabled(isNetworkAvailable());
        removeItemButton.setActivated(isNetworkAvailable());

        // Without an animal code, the first animal in the local database is shown, matching the
        // default buildReportItem saves.
        EHAnimal animal = null;
        if (item.getAnimalCode() != null) {
            animal = AnimalRepository.getAnimalByCode(item.getAnimalCode());
        }
        else {
            List<EHAnimal> items1 =
                    AnimalRepository.getDaoSession().
                            getEHAnimalDao().
                            queryBuilder().list();
            if (items1.size() != 0) {
                animal = items1.get(0);
            }
        }
        if (animal != null)
            game.setText(animal.getName());

        // The tines row is only revealed here, for species the label helper reports as male; other
        // species keep its layout state.
        if (spinnerMapper.isMaleSpecies(item.getAnimalCode()))
            numberOfTinesLayout.setVisibility(View.VISIBLE);

        if (item.getNum() != null)
            number.setText(item.getNum().toString());
        if (item.getPerson() != null)
            hunter.setText(item.getPerson());
        if (item.getDog() != null)
            dog.setText(item.getDog());
        if (item.getStand() != null)
            stand.setText(item.getStand());
        else if (reportItemId == null && item.getLon().length() != 0 && item.getLat().length() != 0) {
        }
        // A tines value of zero is treated as no value and leaves the field empty.
        if (item.getNumTines() != null && item.getNumTines().intValue() != 0) {
            numberOfTines.setText(item.getNumTines().toString());
        }
        // The location button shows the stored Web Mercator values, with latitude first and then
        // longitude.
        if (item.getLon() != null && item.getLon().length() != 0 &&
                item.getLat() != null && item.getLat().length() != 0) {
            mercatorY = Double.parseDouble(item.getLat());
            mercatorX = Double.parseDouble(item.getLon());
            location.setText(
                    item.getLat() + " " + item.getLon());
        }
        if (item.getWeight() != null)
            weight.setText(item.getWeight());
        if (item.getTime() != null) {
            time.setText(item.getTime());
        }
        if (item.getComment() != null)
            comment.setText(item.getComment());

        // A local image URI is used only for items with a creating id. Otherwise a remote image
        // URL is loaded with Picasso, and if there is neither, the placeholder is shown without
        // the remove button.
        if (item.getCreatingId() != null && item.getImageUriString() != null) {
            newImageButton.setImageURI(Uri.parse(item.getImageUriString()));
            removeImageButton.setVisibility(View.VISIBLE);
        }
        else {
            String imageUrl = item.getImageURL();
            if (!TextUtils.isEmpty(
                    imageUrl)) {
                Picasso.get().load(imageUrl).into(
                        newImageButton);
                removeImageButton.setVisibility(
                        View.VISIBLE);
            }
            else {
                newImageButton.setImageResource(com.application.hunting.R.drawable.select_photo);
                removeImageButton.setVisibility(View.GONE);
            }
        }

        // Runs last so the dog button reflects the current network state and whether team dogs are
        // cached.
        updateDogButton();
    }

    /**
     * The dog button works online, or offline once the team dogs have been loaded into
     * presenter.items.
     */
    public final void updateDogButton() {
        boolean networkAvailable = isNetworkAvailable();
        boolean dogButtonEnabled = networkAvailable || presenter.items != null;

        PorterDuffColorFilter porterDuffColorFilter = null;
        // A disabled button is tinted gray with SRC_IN. A null filter clears the tint when the
        // button is enabled again.
        if (!dogButtonEnabled) {
            int color = EasyhuntApp.appContext.
                    getColor(
                            com.application.hunting.R.color.
                                    medium_light_gray);
            porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        dogButton.setEnabled(dogButtonEnabled);
        dogButton.setActivated(dogButtonEnabled);
            // mutate keeps the tint on this drawable instead of the shared drawable state used by
            // other views.
            dogButton.getDrawable().mutate().setColorFilter(porterDuffColorFilter);
    }

    /**
     * Opens the searchable picker for the given type; the selection comes back through
     * SpinnerSelectionCallback.
     */
    public final void showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType type) {
        EHSpinnerWithSearchingDialog dialog =
                new EHSpinnerWithSearchingDialog(
                        new SpinnerSelectionCallback(
                                this));
        // For an existing report, the picker lists the report's own dogs first, wrapped as EHDog
        // with only a name, followed by the team dogs.
        if (type == EHSpinnerWithSearchingDialog.SpinnerType.DOG) {
            Long reportId = getReportIdArg();
            if (reportId != null) {
                EHHuntingReport report =
                        AnimalRepository.
                                findHuntingReport(reportId);
                List<EHDog> dogs = new ArrayList<>();
                if (report != null) {
                    for (EHHuntingReportDog reportDog : report.getDogsWithoutId()) {
                        EHDog dog = new EHDog(null, reportDog.getName(), null,
                                null, null, null, null,
                                null, null, null, null,
                                null, null);
                        dogs.add(dog);
                    }
                }

                // Appends the team dogs loaded by the dog button.
                dogs.addAll(presenter.items);

                dialog.dogs = dogs;
            }
            else
                dialog.dogs = presenter.items;
        }

        // Shown on the activity's fragment manager, so it must be called while the fragment is
        // attached.
        dialog.spinnerType = type;
        dialog.show(getActivity().getSupportFragmentManager(), "com.application.hunting.dialogs.EHSpinnerWithSearchingDialog");
    }

    /**
     * The picked point is converted the same way as in onCreate. A null point, for example when
     * picking is cancelled, leaves the previous position unchanged.
     */
    public final void onLocationPicked(Point point) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the picker's own back-stack entry
        // is removed along with any entries above it.
        if (fragmentManager.findFragmentByTag("com.application.hunting.map.move_object.RenmeLorFragment") != null) {
            fragmentManager.popBackStack(
                    "com.application.hunting.map.move_object.RenmeLorFragment", 1);
        }

        if (point != null) {
            mercatorY =
                    MapHelper.latToMercator(point.latitude());
            // Web Mercator x of the longitude
            mercatorX =
                    point.longitude() * 2.0037508342789244E07
                            / 180.0;
            // Shows latitude first, then longitude, in the same order populateForm uses.
            location.setText(
                    String.valueOf(mercatorY) + " " +
                            String.valueOf(mercatorX));
        }
    }

    /**
     * Skipped when the fragment is detached, since there is then no context to show the error in.
     */
    @Override
    public final void showError(String error) {
        if (getContext() != null) {
            u7_2.f(getContext(),
                    getString(com.application.hunting.R.string.error_generic_title),
                    error);
        }
    }

    @Override
    public final void showErrorRes(int resourceId) {
        showError(getString(resourceId));
    }

    @Override
    public final void closeScreen() {
        dismiss();
    }
    
    /**
     * Both loading hooks have empty bodies, so showProgress and hideProgress have no visible
     * effect.
     */
    @Override
    public final void showLoading() {
    }
    
    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showProgress() {
        showLoading();
    }

    @Override
    public final void hideProgress() {
        hideLoading();
    }

    /**
     * Plain messages are shown through the error path with the generic error title.
     */
    @Override
    public final void showMessage(int messageResId) {
        showErrorRes(messageResId);
    }

    @Override
    public final void showErrorMessage(String message) {
        showError(message);
    }

      /**
       * Builds a new item from the form instead of editing presenter.item. The caller sets the
       * server id when updating, and the item's report id and item id come from the arguments.
       */
      public final EHHuntingReportItem buildReportItem() {
        Long reportItemId = getReportItemIdArg();
        Long reportId1 = getReportIdArg();
        EHHuntingReportItem oldReportItem = getReportItemArg();
        EHHuntingReportItem reportItem =
                new EHHuntingReportItem();
        reportItem.setReportId(reportId1);
        reportItem.setId(reportItemId);
        // The animal is chosen in order: selected in this session, then from the passed local
        // item, then, for items without an id, the first stored animal. An item with an id and
        // neither source is left without a code.
        if (selectedAnimal != null)
            reportItem.setAnimalCode(selectedAnimal.getCode());
        else if (oldReportItem != null)
            reportItem.setAnimalCode(oldReportItem.getAnimalCode());
        else if (reportItemId == null) {
            List<EHAnimal> items =
                    AnimalRepository.getDaoSession().
                            getEHAnimalDao().
                            queryBuilder().list();
            if (items.size() != 0)
                reportItem.setAnimalCode(items.get(0).getCode());
        }

        // Position 1 gives OBSERVATION and 2 gives NOTFOUND_GAME, provided those are the enum
        // ordinals; any other position gives SHOOTING.
        int gameTypePosition = gameType.getSelectedItemPosition();
        reportItem.setType(gameTypePosition == HuntingReportHelper.ReportItemType.HUNT_ITEM_OBSERVED.ordinal() ? "OBSERVATION" :
                gameTypePosition == HuntingReportHelper.ReportItemType.HUNT_ITEM_NOT_FOUND_GAME.ordinal() ? "NOTFOUND_GAME" : "SHOOTING");

        // Converts the selected position back to the stored direction key.
        String val = ReportLabelHelper.getDirectionKey(direction.
                getSelectedItemPosition());
        reportItem.setDirection(val);
        // An empty count saves as 1. Parsing is not guarded, so the field's input must already be
        // numeric.
        if (number.getText().length() != 0)
            reportItem.
                    setNum(
                            Long.parseLong(number.
                                    getText().
                                    toString()));
        else
            reportItem.setNum(1L);
        reportItem.setPerson(hunter.
                getText().
                toString());
        reportItem.setDog(dog.
                getText().
                toString());
        reportItem.setStand(stand.
                getText().
                toString());
        // A trailing dot, a lone minus sign or an empty string leaves the tines unset. For "-3"
        // the numeric check starts past the sign, and "12." is rejected.
        String numberOfTinesStr = numberOfTines.getText().toString();
        boolean isValid = false;
        if (!StringUtils.isEmpty( numberOfTinesStr)) {
            if (numberOfTinesStr.charAt(numberOfTinesStr.length() - 1) != '.') {
                if (numberOfTinesStr.charAt(0) == '-') {
                    if (numberOfTinesStr.length() != 1) {
                        isValid = GeneralUtils.isNumericFrom(1, numberOfTinesStr);
                    }
                } else {
                    isValid = GeneralUtils.isNumericFrom(0, numberOfTinesStr);
                }
            }
        }
        Long numberOfTinesVal = null;
        // If parsing still fails, for example on a value out of long range, the catch keeps 0
        // instead of stopping the save.
        if (isValid) {
            long numberOfTinesLong = 0;
            try {
                if (numberOfTinesStr != null)
                    numberOfTinesLong = Long.parseLong(numberOfTinesStr);
            } catch (NumberFormatException nfe) {
            }
            numberOfTinesVal = numberOfTinesLong;
        }
        reportItem.setNumTines(numberOfTinesVal);
        // Both coordinates must be non-zero to be kept; otherwise "0.0" is stored for both, which
        // the form treats as no position.
        if (mercatorY != 0 &&
                mercatorX != 0) {

            reportItem.
                    setLat(String.valueOf(
                            mercatorY));
            reportItem.
                    setLon(String.valueOf(
                            mercatorX));
        }
        else {
            reportItem.
                    setLat("0.0");
            reportItem.
                    setLon("0.0");
        }
        if (weight.getText().length() != 0)
            reportItem.
                    setWeight(
                            weight.getText().toString());
        reportItem.setTime(
                time.getText().toString());
        reportItem.setComment(
                comment.getText().toString());

        // A local item keeps its creating id, so the target fragment can match the saved copy to
        // the original.
        if (oldReportItem != null && oldReportItem.getCreatingId() != null) {
            reportItem.setCreatingId(
                    oldReportItem.getCreatingId());
        }
        else if (reportId1 == null &&
                reportItemId == null &&
                oldReportItem == null) {
            // Only a wholly new local item, with no ids and no passed item, gets a creating id,
            // drawn from 0 to 999.
            Random r = new Random();
            reportItem.
                    setCreatingId(
                            (long)r.
                                    nextInt(1000));
        }
        // The image is kept as a URI string; the save path parses it back into a Uri for upload.
        if (imageUri != null)
            reportItem.setImageUriString(imageUri.toString());

        return reportItem;
    }

      /**
       * Makes the form visible again after it was hidden while the light picker was open inside
       * MapActivity.
       */
      public void onEventMainThread(HuntingReportEvents.ReportItemPositionWasChanged event) {        
        if (getView() != null)
            getView().setVisibility(View.VISIBLE);
    }

    /**
     * When shown, the host activity gets the back arrow and the translated item title; other
     * activity types are left alone.
     */
    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (getUserVisibleHint()) {
            if (getActivity() instanceof EHCommonActivity)
                ((EHCommonActivity)getActivity()).
                        setHomeArrowVisible(
                                true);

            String title =
                    getString(com.application.hunting.R.string.hunting_item_title);
            if (getActivity() instanceof EHCommonActivity)
                ((EHCommonActivity) getActivity()).onFragmentTagChanged(localizer.translate(
                        title));
        }
    }

    /**
     * Only the save item is handled. The three branches follow the same cases as onCreate: update
     * a server item, create one in an existing report, or return a local item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Other items return false so that the host can still handle them.
        if (i != com.application.hunting.R.id.action_save)
            return false;

        EHHuntingReportItem reportItem;
        EHHuntingReportItem oldReportItem =
                getReportItemArg();
        Long reportItemId = getReportItemIdArg();
        Long reportId = getReportIdArg();
        // With both ids, the form is rebuilt and the presenter's loaded server id is kept, then
        // the item is sent as an update with the flag FALSE.
        if (reportId != null &&
                reportItemId != null) {
            if (presenter.hasView()) {
                // Built through the presenter's view, which is this fragment, so the save uses the
                // same widgets the user edited.
                reportItem = ((HuntingReportItemCreateFragment) (ReportItemCreateView) presenter.view).buildReportItem();
                reportItem.
                        setId(presenter.
                                item.
                                getId());

                // Cancels any earlier update callback so the presenter holds one update at a time.
                BaseApiCallback previousCallback = presenter.updateItemCallback;
                if (previousCallback != null)
                    previousCallback.cancel();
                presenter.updateItemCallback = new ReportSavedCallback(presenter);
                presenter.refresh();
                String imageUriString = reportItem.getImageUriString();
                Uri reportImageUri = imageUriString != null ? Uri.parse(imageUriString) : null;
                ((HuntingApiClient) presenter.apiClient).uploadReportItem(reportItem.getReportId(), reportItem,
                        reportImageUri, Boolean.FALSE, presenter.updateItemCallback);
                return true;
            }
        }
        else if (reportId != null && reportItemId == null) {
            // A report id without an item id creates a new server item, sent with the flag TRUE.
            if (presenter.hasView()) {
                reportItem = ((HuntingReportItemCreateFragment) (ReportItemCreateView) presenter.view).buildReportItem();
                BaseApiCallback previousCallback = presenter.createItemCallback;
                if (previousCallback != null)
                    previousCallback.cancel();
                // The created item is given to its callback, which keeps it for the response.
                presenter.createItemCallback = new ReportItemLocationCallback(presenter, reportItem);
                presenter.refresh();
                String imageUriString = reportItem.getImageUriString();
                Uri reportImageUri = imageUriString != null ? Uri.parse(imageUriString) : null;
                ((HuntingApiClient) presenter.apiClient).uploadReportItem(reportItem.getReportId(), reportItem,
                        reportImageUri, Boolean.TRUE, presenter.createItemCallback);
                return true;
            }
        }
        else {
            // With no report id the item stays local and goes back to the target fragment as Gson
            // JSON under EXTRA_REPORT_ITEM.
            if (getTargetFragment() != null) {
                reportItem = buildReportItem();
                Intent data = new Intent();

                Gson gson =
                        new Gson();
                String json = gson.toJson(reportItem);
                data.putExtra(EXTRA_REPORT_ITEM,
                      json);

                // Code 3002 returns an edited local item and code 3001 a new one. An item id
                // without a report id or a passed item sends neither code, but still posts the
                // change event.
                if (oldReportItem != null) {
                    getTargetFragment().
                            onActivityResult(3002, Activity.RESULT_OK,
                                    data);
                }
                else if (reportId == null && reportItemId == null && oldReportItem == null) {
                    getTargetFragment().
                            onActivityResult(3001, Activity.RESULT_OK,
                                    data);
                }
                // Posted for both local result codes, so listeners refresh whichever way the item
                // changed.
                EasyhuntApp.eventBus.post(
                        new ReportChangedEvent());
            }
        }

        // Also reached when the presenter has no view, so the save click is still reported as
        // handled.
        return true;
    }

    /**
     * Updates the save item on the activity's toolbar, not the fragment's own, and enables it
     * according to network availability.
     */
    @Override
    public final void onPrepareOptionsMenu(Menu menu1) {
        Activity activity = getActivity();
        Toolbar toolbar1 = null;
        if (activity instanceof EHCommonActivity)
            toolbar1 = ((EHCommonActivity) activity).getToolbar();
        DrawableUtils.updateToolbarItem(
                toolbar1,
                com.application.hunting.R.id.action_save,
                true,
                isNetworkAvailable());

    }
}
