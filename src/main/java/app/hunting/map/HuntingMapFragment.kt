/*
 * Shows a Mapbox map for a hunting team. It loads the style URL, configures the compass, gesture
 * and scale bar plugins once, and then builds a fixed set of named layers in `layers`, whose
 * sources are filled from local repositories by background loaders. The onEventMainThread
 * overloads receive event-bus events from registration in onViewCreated until onDestroyView. They
 * redraw layers, open dialogs or send API requests through RequestExecutor. The order matters:
 * style load, then setupMapPlugins, then createMapLayers. Lookups by layer ID find nothing before
 * that point, and members read with `!!` throw. Own-position camera following lives in
 * UserLocationController and tracker following lives in MapTrackingController; both are written to
 * the saved instance state.
 */
package app.hunting.map

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.BaseBundle
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.application.hunting.AppPreferences
import com.application.hunting.EasyhuntApp
import com.application.hunting.SecurePreferences
import com.application.hunting.dao.EHHuntType
import com.application.hunting.dao.EHHuntingReport
import com.application.hunting.dao.EHHuntingReportItem
import com.application.hunting.dao.EHStand
import com.application.hunting.dao.EHSymbol
import com.application.hunting.dialogs.NoteDialog
import com.application.hunting.dialogs.SimpleDialog
import com.application.hunting.dialogs.SimpleFragmentDialog
import com.application.hunting.events.map.CreateHuntItemInputEvent
import com.application.hunting.events.map.CreateNoteInputEvent
import com.application.hunting.events.map.CreateStandInputEvent
import com.application.hunting.events.map.LocationChangedEvent
import com.application.hunting.events.map.MapDetailsEvent
import com.application.hunting.events.map.MapItemHolder
import com.application.hunting.events.map.MapItemsUpdatedEvent
import com.application.hunting.events.map.MapLayersChangedEvent
import com.application.hunting.events.map.MapReadyEvent
import com.application.hunting.events.map.MapSettingsChangedEvent
import com.application.hunting.events.map.SelectMapItemEvent
import com.application.hunting.events.map.ServicesConnectedEvent
import com.application.hunting.events.map.MapEventHolder
import com.application.hunting.events.map.EraseTracksEvent
import com.application.hunting.events.map.StandCreatedEvent
import com.application.hunting.events.map.StandRemovedEvent
import com.application.hunting.events.map.StandUpdatedEvent
import com.application.hunting.events.map.StopFollowingEvent
import com.application.hunting.events.map.SymbolEvent
import com.application.hunting.events.map.TeamChangedEvent
import com.application.hunting.events.map.TrackSettingsChangedEvent
import com.application.hunting.events.map.UpdateCurrentUserTrackEvent
import com.application.hunting.events.reports.HuntingReportEvents
import com.application.hunting.fragments.MapClickedFeaturesFragment
import com.application.hunting.fragments.feed.FeedCallback
import com.application.hunting.map.MapType
import com.application.hunting.map.enums.UserTrackingMode
import com.application.hunting.network.model.ChatMessageRequest
import com.application.hunting.network.model.map.MapRepository
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest
import com.application.hunting.network.retrofit2.BarkIndicatorAction
import com.application.hunting.network.retrofit2.ReloadConsumer
import com.application.hunting.network.retrofit2.RequestCallA
import com.application.hunting.network.retrofit2.SymbolRequestCallable
import com.application.hunting.network.retrofit2.IdDeleteCallable
import com.application.hunting.network.retrofit2.IdCall2
import com.application.hunting.network.retrofit2.JobCallable
import com.application.hunting.network.retrofit2.NoteDeletedAction
import com.application.hunting.network.retrofit2.ErrorLogConsumer
import com.application.hunting.network.retrofit2.JsonIdCall
import com.application.hunting.network.retrofit2.RequestExecutor
import com.application.hunting.network.retrofit2.TokenCall
import com.application.hunting.network.retrofit2.TrackerDisableConsumer
import com.application.hunting.network.retrofit2.ServiceCallWithName
import com.application.hunting.network.retrofit2.TrackerColorAction
import com.application.hunting.network.retrofit2.TrackerIntervalUpdater
import com.application.hunting.network.retrofit2.RequestCallC
import com.application.hunting.network.retrofit2.ServiceCallWithRequestBody
import com.application.hunting.network.retrofit2.RequestCall
import com.application.hunting.network.retrofit2.JsonUpdateCallable
import com.application.hunting.team.reports.HuntingReportItemCreateFragment
import com.application.hunting.timers.SendPositionToServerService
import com.application.hunting.ui.BigImageFragment
import com.application.hunting.utils.AppUtils
import com.application.hunting.utils.BarkIndicatorCallback
import com.application.hunting.utils.BitmapUtils
import com.application.hunting.utils.CommonUtils
import com.application.hunting.utils.CommonUtils2
import com.application.hunting.utils.DateUtils
import com.application.hunting.utils.MapTrackingController
import com.application.hunting.utils.RestartTrackerCallback
import com.application.hunting.utils.ShutdownTrackerCallback
import com.application.hunting.utils.StandBundles
import com.application.hunting.utils.TrackerColorCallback
import com.application.hunting.utils.TrackerActionCallback
import com.google.android.material.internal.x0_2
import com.google.firebase.sessions.s0_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.common.HttpServiceFactory
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapView
import com.mapbox.maps.QueriedRenderedFeature

import listeners.DismissListener
import di.AppComponent
import app.dialogs2.BooleanTextItem
import app.dialogs2.TrackerSettingsDialog
import app.dialogs2.PendingRequest
import app.dialogs2.DogsUpdatedEvent
import app.dialogs2.NewStandDialog
import app.dialogs2.NoteData
import app.dialogs2.RestartTrackerEvent
import app.dialogs2.ShutdownTrackerEvent
import app.dialogs2.StandDialog
import app.dialogs2.StandEditDialog
import app.dialogs2.SymbolDialogFragment
import app.dialogs2.TrackerSettingsEvent
import menuevents.CallEvent
import easytalkevents.CreateConversationEvent
import app.events.hunt.MapItemsChangedEvent
import app.events.hunt.MapItemsRemovedEvent
import app.events.hunt.MapReloadedEvent
import app.events.positions.PositionsUpdatedEvent
import app.keys.ReportSelectedEvent
import events.ReportItemsChangedEvent
import events.ReportItemSavedEvent
import events.ReportItemRemovedEvent
import app.keys.ShowReportItemEvent
import app.events.show.ShowNoteOnMapEvent
import app.events.show.ShowUserOnMapEvent
import app.ui.GameCameraDialogFragment
import app.hunting.dbupdate.AnimalRepository
import app.login.LoginManager as LoginHelper
import imageloader.InfoWindowController
import app.map.info.InfoWindow
import app.map.layers.AreasLayer
import app.map.layers.ArrowHeadsLayer
import app.map.layers.ArrowLinesLayer
import app.map.layers.BaseMapLayer
import app.map.layers.BordersLayer
import app.map.layers.CameraLayer
import app.map.layers.CircleUserLayer
import app.map.layers.CirclesLayer
import app.map.layers.CurrentUserTrackLayer
import app.map.layers.DistanceCirclesLayer
import app.map.layers.DistanceMarkersLayer
import app.map.layers.DogPositionLayer
import app.map.layers.DogTrackDetailLayer
import app.map.layers.DogTrackLayer
import app.map.layers.BarkFeatureSource
import app.map.layers.FeatureLayer
import app.map.layers.GameAreaFillLayer
import app.map.layers.GameAreaLineLayer
import app.map.layers.HuntReportLayer
import app.map.layers.LabelLayer
import app.map.layers.LabelTextSizeUpdater
import app.map.layers.LineLayer2
import app.map.layers.MapLayer
import app.map.layers.InfoWindowLayerBase
import app.map.layers.NotesLayer
import app.map.layers.OrtoLayer
import app.map.layers.BoundaryLayer
import app.map.layers.StyleHolder
import app.map.layers.RectanglesLayer
import app.map.layers.HuntGameFeatureSource
import app.map.layers.StandMarkersLayer
import app.map.layers.TeamSymbolLayer
import app.map.layers.UserPositionLayer
import app.map.layers.UserTrackLayer
import app.map.location.LocationListener2
import app.map.location.UserLocationController
import app.map.markers.DogIconFactory
import app.map.markers.MarkerRenderer
import app.map.markers2.DogMarkerItem
import app.map.markers2.GameCameraMarker
import app.map.markers2.HuntItemMarker
import app.map.markers2.IconSizeStyleUpdater
import app.map.markers2.MapMarkerItem
import app.map.markers2.SelectionListener
import app.map.markers2.NoteMarker
import app.map.markers2.StandMarker
import app.map.markers2.SymbolMarker
import app.map.markers2.TextSizeStyleUpdater
import app.map.markers2.UserMarker
import copyright.MapReadySubject
import app.map.style.IconMode
import app.map.style.LayerConfig
import app.map.style.LineMode
import app.style.expression.Expression
import app.maplayer.ClearLayerTask
import app.maplayer.FeaturesLoader
import app.maplayer.MapLayerLoader
import app.maplayer.BoundaryLayerLoader
import app.maplayer.OrtoLayerLoader
import app.map.markers2.StyleSourceUpdater
import app.maplayer.ZoneFeaturesLoader
import app.maplayer.ZoneLayerLoader
import app.measurement.LocationTracker
import navigation.FragmentNavigator
import permissions.LocationPermission
import callbacks.StandDialogHost
import eh.StringUtils
import app.time.TimeAgoFormatter
import trackers.BarkIndicatorRequest
import trackers.TrackerColorRequest
import app.report.ReportDialogFactory
import apicallback.HereTokenExpiredEvent
import apicallback.HereTokenInterceptor
import localization.CalendarCallbacks
import localization.StringProvider
import map.MapConstants
import map.MapHelper
import map.MapViewCallbacks
import presenterstore.CellCustomizer

import org.joda.time.DateTime

import java.util.concurrent.ConcurrentHashMap

/**
 * Implements BitmapSource through getStyleImageBitmap and the presenter-store callback through
 * getPresenterStore. Most other work is driven by event-bus handlers and the fragment lifecycle.
 * Members marked JvmField or JvmStatic are exposed as plain Java fields and static methods for
 * callers outside Kotlin.
 */
class HuntingMapFragment : Fragment(), MapViewCallbacks, CalendarCallbacks, mapcore.BitmapSource {
    @JvmField
    var cameraTarget: Point? = null
    /**
     * Created in setupMapPlugins only when it is asked to add style layers, so it stays null until
     * then; callers therefore reach it with null checks. Its camera mode is copied into
     * trackingMode when the state is saved.
     */
    @JvmField
    var locationController: UserLocationController? = null
    /**
     * Built at the end of createMapLayers and bound to the dogs layer. The tracker handlers,
     * refreshDogPositions and the first centering in setupMapPlugins dereference it with `!!`, so
     * they must not run before createMapLayers has completed.
     */
    @JvmField
    var mapTrackingController: MapTrackingController? = null
    /**
     * Subscription to map-idle events, made once in setupMapPlugins. onDestroy cancels it only
     * when mapView was initialised, because before onViewCreated there is no map to have
     * subscribed on.
     */
    var idleSubscription: Cancelable? = null
    lateinit var mapView: MapView
    /**
     * Looked up once in setupMapPlugins and then read with `!!` in the MapSettingsChangedEvent
     * handler, so that handler requires plugin setup to have run.
     */
    var scaleBarPlugin: com.mapbox.maps.plugin.scalebar.a_2? = null
    /**
     * Kept so that MapTrackingController.updateGestures can change gesture behaviour when a
     * tracker is followed or released.
     */
    var gesturesPlugin: com.mapbox.maps.plugin.gestures.c_2? = null
    /**
     * Layer IDs read from the map by MapHelper.getLayerIds in createMapLayers. reloadMapState
     * passes the same list back to MapHelper.loadStyle, so both methods work from one captured
     * list.
     */
    @JvmField
    var styleBackup: ArrayList<*>? = null
    /**
     * Built in createMapLayers after all layers exist. clearMapSelection tolerates null, but the
     * MapEventHolder and MapSettingsChangedEvent handlers use `!!` on it.
     */
    @JvmField
    var mapInputHandler: InfoWindowController? = null
    /**
     * Thread-safe map that is only cleared here, in clearAllLayers, when the layers are reset.
     */
    val pendingRequests = ConcurrentHashMap<Any, Any>()
    /**
     * Registry of every map layer, keyed by the same string IDs that runLayerTask,
     * updateLayerSource and the event handlers look up. As a LinkedHashMap it iterates in
     * insertion order, so clearAllLayers clears the layers in the order createMapLayers added
     * them.
     */
    @JvmField
    val layers = LinkedHashMap<String, MapLayer>()
    /**
     * Values must be BaseMapLayer instances, because removeLayersAndSources casts each one to find
     * its source ID. clearAllLayers empties this map along with the two maps below.
     */
    @JvmField
    val overlayLayers = LinkedHashMap<String, Any>()
    /**
     * Entries are cast to BoundaryLayer in updatePropertyBoundaries, which shows or hides each one
     * by map type.
     */
    @JvmField
    val propertyBoundaryLayers = LinkedHashMap<String, Any>()
    /**
     * Entries are cast to OrtoLayer in updateOrtoLayers, which rebuilds each one and sets its
     * visibility.
     */
    @JvmField
    val ortoLayers = LinkedHashMap<String, MapLayer>()
    /**
     * Compared with the current style URL in loadMapStyle. When the two are equal the style is not
     * loaded again; only setupMapPlugins(false) runs.
     */
    @JvmField
    var loadedStyleUrl: String? = null

    /**
     * Guard shared by onStart and the HereTokenExpiredEvent handler, so that a token request
     * already in flight is not started twice. It is volatile, so a write made on one thread is
     * visible to a read on another.
     */
    @Volatile
    @JvmField
    var hereTokenRequested = false
    /**
     * Guards the one-time plugin setup in setupMapPlugins. It is reset to false in onCreate so
     * that a recreated fragment configures its plugins again.
     */
    var styleLoaded = false
    /**
     * True until the first setupMapPlugins call. That call centres on the user's location when no
     * tracker is followed and then clears the flag whichever way it went.
     */
    var needsCenterOnUser = true
    /**
     * The first ServicesConnectedEvent centres the camera and clears this flag. Later events only
     * refresh the distance circles.
     */
    var servicesPending = true
    /**
     * Set when a stand photo is opened full screen. It survives recreation through the saved state
     * so that onResume can attach the dismiss callback to that fragment again.
     */
    @JvmField
    var bigImageShown = false
    /**
     * Set by TeamChangedEvent and cleared at the start of reloadMapState.
     */
    @JvmField
    var teamChanged = false
    @JvmField
    var savedZoom = -1.0
    /**
     * Radius handed to both distance layers when they are constructed and again in
     * refreshDistanceLayers. The default is -1.0.
     */
    @JvmField
    var distanceRadius = -1.0
    /**
     * Camera bearing captured during the first plugin setup.
     */
    @JvmField
    var compassBearing = 0.0
    /**
     * Restored from "LOCATION_COMPONENT_CAMERA_MODE" in onCreate and forced to NOT_FOLLOWING when
     * location permission is missing. It is applied to each new UserLocationController.
     */
    @JvmField
    var trackingMode: UserTrackingMode = UserTrackingMode.NOT_FOLLOWING
    /**
     * Device ID restored from the saved state and applied to the new MapTrackingController in
     * createMapLayers, so tracker following survives recreation.
     */
    var followedTrackerId: String? = null
    /**
     * onStart uses it to fetch the map configuration until a fetch succeeds, and onStop cancels
     * that fetch.
     */
    val mapUrlProvider = MapRepository()
    /**
     * Emits the MapboxMap as the last step of createMapLayers, once layers and the tracking
     * controller exist.
     */
    @JvmField
    val mapReadySubject = MapReadySubject()
    val stateHolder = CellCustomizer()
    val dialogHelper: StringProvider = StringProvider.getInstance()
    /**
     * Application context resolved once when the fragment is constructed. Stand arguments and
     * layer bitmaps use it instead of requireContext().
     */
    val appContext: Context = AppComponent.getInstance().contextProvider.get() as Context

    /**
     * Runs for every new instance. It sets the process-wide Mapbox access token only while none is
     * set, reading it from secure preferences with a fallback value. It then installs a new
     * HereTokenInterceptor as the global HTTP service interceptor, replacing any interceptor set
     * by an earlier instance.
     */
    init {
        val interceptor = HereTokenInterceptor()
        if (MapboxOptions.getAccessToken().isEmpty()) {
            MapboxOptions.setAccessToken(SecurePreferences.INSTANCE.getString2("MAPBOX_ACCESS_TOKEN",
                    "YOUR_MAPBOX_ACCESS_TOKEN"))
        }
        HttpServiceFactory.setHttpServiceInterceptor(interceptor)
    }

    /**
     * Reloads one layer by ID. A FeatureLayer gets a FeaturesLoader whose
     * FeatureCollectionConsumer receives the result for that layer. Any other registered layer
     * gets a ClearLayerTask aimed at it. An unknown ID does nothing, so calls made before
     * createMapLayers are silently ignored.
     */
    fun runLayerTask(layerId: String) {
        val layer = this.layers[layerId]
        if (layer is FeatureLayer) {
            val featureCollectionConsumer = FeatureCollectionConsumer(layer)
            val featuresLoader = FeaturesLoader(featureCollectionConsumer)
            featuresLoader.source = layer
            featuresLoader.execute()
            return
        }
        val otherLayer = this.layers[layerId]
        if (otherLayer != null) {
            val clearLayerTask = ClearLayerTask(null)
            clearLayerTask.target = otherLayer
            clearLayerTask.execute()
        }
    }

    /**
     * Starts three asynchronous loaders against the current map, each reporting to its own
     * listener that holds this fragment. It then reloads the shape and label layers one by one.
     * Symbols and stands go through the InfoWindow source path in one call, and game cameras in
     * another.
     */
    fun initLayers() {
        val mapboxMap = this.mapView.mapboxMap
        val mapLayerLoader = MapLayerLoader(ToggleLayersListener(this))
        mapLayerLoader.map = mapboxMap
        mapLayerLoader.execute()
        val mapboxMap1 = this.mapView.mapboxMap
        val overlayLayerLoader = BoundaryLayerLoader(ExtraLayersListener(this))
        overlayLayerLoader.map = mapboxMap1
        overlayLayerLoader.execute()
        val mapboxMap2 = this.mapView.mapboxMap
        val zoneLayerLoader = OrtoLayerLoader(MarkerLayersListener(this))
        zoneLayerLoader.map = mapboxMap2
        zoneLayerLoader.execute()

        runLayerTask("CIRCLES_LAYER")
        runLayerTask("BORDERS_LAYER")
        runLayerTask("AREAS_LAYER")
        runLayerTask("GAME_AREAS_LAYER")
        runLayerTask("GAME_AREAS_OUTLINES_LAYER")
        runLayerTask("RECTANGLES_LAYER")
        runLayerTask("LINES_LAYER")
        runLayerTask("ARROWS_LINES_LAYER")
        runLayerTask("ARROWS_HEADS_LAYER")
        runLayerTask("LABELS_LAYER")
        // CommonUtils.newHashSet builds an unordered set, so the symbol and stand sources may
        // refresh in either order.
        refreshLayers(CommonUtils.newHashSet(*arrayOf("SYMBOLS_LAYER", "STANDS_LAYER")))
        refreshLayers(CommonUtils.newHashSet(*arrayOf("GAME_CAMERAS_LAYER")))
    }

    /**
     * Reloads track layers according to preferences. The current user's track reloads only while
     * SendPositionToServerService is running and "myselfTrackingPref" is on, which defaults to
     * true. Dog track and background reload when "dogsTrackingPref" is on, also default true.
     * Other users' tracks always reload; whether they show is decided in updateLayerVisibility.
     */
    fun refreshTrackLayers() {
        if (SendPositionToServerService.running && AppPreferences.prefs.getBoolean("myselfTrackingPref",
                        true)) {
            runLayerTask("CURRENT_USER_TRACK_LAYER")
        }
        if (AppPreferences.prefs.getBoolean("dogsTrackingPref", true)) {
            runLayerTask("DOGS_TRACKS_LAYER")
            runLayerTask("DOGS_TRACKS_BACKGROUND_LAYER")
        }
        runLayerTask("USERS_TRACKS_LAYER")
    }

    /**
     * Prepares the map after a style is available. On the first call per instance it configures
     * the compass, gestures and scale bar and subscribes to idle events. With addStyleLayers it
     * creates the location controller and all layers. On the first pass it centres on the user,
     * and each call then resets the layers, redraws distance and track data and posts
     * MapReadyEvent. The first pass reads mapTrackingController with `!!`, so it needs
     * addStyleLayers set to true or an earlier createMapLayers.
     */
    fun setupMapPlugins(addStyleLayers: Boolean) {
        val mapboxMap = mapView.mapboxMap
        // Plugins are configured only once per fragment instance
        if (!styleLoaded) {
            // Only a style that is already loaded is touched here. BASE_LAYER is added hidden by
            // createMapLayers, which this call runs later, so the property takes effect only when
            // the style already contains that layer.
            if (mapboxMap.style != null) {
                mapboxMap.style!!.setStyleLayerProperty("BASE_LAYER",
                        "visibility",
                        Value.valueOf("visible"))
            }
            compassBearing = mapView.mapboxMap.cameraState.bearing
            // Each compass setting below follows one pattern: read the current value, and only
            // when it differs, copy the settings through their builder, change one field, store
            // the new settings and call b() on the plugin.
            val compassPlugin = mapView.getPlugin<com.mapbox.maps.plugin.compass.a_2>("MAPBOX_COMPASS_PLUGIN_ID")
            if (compassPlugin != null) {
                compassPlugin.e(true)
                // Sets Mapbox's own compass drawable as the icon whenever the current icon differs
                // from it.
                val mapboxCompassIcon = ImageHolder.from(com.mapbox.maps.R.drawable.mapbox_compass_icon)
                if (compassPlugin.r.v != mapboxCompassIcon) {
                    val builder = compassPlugin.r.a()
                    builder.l = mapboxCompassIcon
                    compassPlugin.r = builder.a()
                    compassPlugin.b()
                }
                // Vertical offset is the status bar padding plus the theme's action bar height, or
                // plus 0 when the theme does not resolve actionBarSize. For example, padding 24
                // px, action bar 56 px and margin 16 px give 80 px, and the top value becomes 96
                // px.
                val statusBarPadding = resources.getDimension(com.application.hunting.R.dimen.status_bar_padding)
                        .toInt()
                val context = requireActivity()
                val outValue = TypedValue()
                val topOffset = statusBarPadding + (if (context.theme.resolveAttribute(android.R.attr.actionBarSize,
                                outValue,
                                true)
                ) TypedValue.complexToDimensionPixelSize(outValue.data,
                        context.resources.displayMetrics)
                else 0)
                val verticalMargin = resources.getDimension(com.application.hunting.R.dimen.activity_vertical_margin)
                        .toInt()

                // The four values written here are 0, topOffset plus verticalMargin,
                // verticalMargin, and 0, in that order. Each is skipped when it already matches,
                // so calling this again changes nothing.
                val currentMarginLeft = compassPlugin.r.m
                if (currentMarginLeft != 0.0f) {
                    val builder = compassPlugin.r.a()
                    builder.c = 0.0f
                    compassPlugin.r = builder.a()
                    compassPlugin.b()
                }
                val f1 = (topOffset + verticalMargin).toFloat()
                val currentMarginTop = compassPlugin.r.n
                if (currentMarginTop != f1) {
                    val builder = compassPlugin.r.a()
                    builder.d = f1
                    compassPlugin.r = builder.a()
                    compassPlugin.b()
                }
                val f2 = verticalMargin.toFloat()
                val currentMarginRight = compassPlugin.r.o
                if (currentMarginRight != f2) {
                    val builder = compassPlugin.r.a()
                    builder.e = f2
                    compassPlugin.r = builder.a()
                    compassPlugin.b()
                }
                val currentMarginBottom = compassPlugin.r.p
                if (currentMarginBottom != 0.0f) {
                    val builder = compassPlugin.r.a()
                    builder.f = 0.0f
                    compassPlugin.r = builder.a()
                    compassPlugin.b()
                }
            }
            // The gestures plugin is kept in gesturesPlugin for MapTrackingController, then cast
            // to its concrete class to reach its settings. One flag is forced to true and two to
            // false, each only when it differs. HostHolder(this) is then added to the plugin's
            // collection w.
            val gestures = mapView.getPlugin<com.mapbox.maps.plugin.gestures.c_2>("MAPBOX_GESTURES_PLUGIN_ID")
            gesturesPlugin = gestures
            if (gestures != null) {
                val gesturesImpl = gestures as com.mapbox.maps.plugin.gestures.o_2
                val settings = gesturesImpl.e0
                if (!settings.e) {
                    val builder = settings.a()
                    builder.b = true
                    gesturesImpl.e0 = builder.a()
                }
                val settings1 = gesturesImpl.e0
                if (settings1.o) {
                    val builder = settings1.a()
                    builder.e = false
                    gesturesImpl.e0 = builder.a()
                }
                val settings2 = gesturesImpl.e0
                if (settings2.c) {
                    val builder = settings2.a()
                    builder.a = false
                    gesturesImpl.e0 = builder.a()
                }
                gesturesImpl.w.add(HostHolder(this))
            }
            // Seven scale bar values come from dimension resources, and each is written only when
            // it differs. The vertical value is the view's measured height minus the bottom margin
            // dimension: 1920 px and 120 px give 1800 px. If this runs before layout,
            // measuredHeight is 0 and the value is negative.
            scaleBarPlugin = mapView.getPlugin("MAPBOX_SCALEBAR_PLUGIN_ID")
            if (scaleBarPlugin != null) {
                val textSize = resources.getDimension(com.application.hunting.R.dimen.map_scale_bar_text_size)
                if (scaleBarPlugin!!.o.x != textSize) {
                    val builder = scaleBarPlugin!!.o.a()
                    builder.n = textSize
                    scaleBarPlugin!!.o = builder.a()
                    scaleBarPlugin!!.b()
                }
                val barHeight = resources.getDimension(com.application.hunting.R.dimen.map_scale_bar_height)
                if (scaleBarPlugin!!.o.u != barHeight) {
                    val builder = scaleBarPlugin!!.o.a()
                    builder.k = barHeight
                    scaleBarPlugin!!.o = builder.a()
                    scaleBarPlugin!!.b()
                }
                val borderWidth = resources.getDimension(com.application.hunting.R.dimen.map_scale_bar_border_width)
                if (scaleBarPlugin!!.o.t != borderWidth) {
                    val builder = scaleBarPlugin!!.o.a()
                    builder.j = borderWidth
                    scaleBarPlugin!!.o = builder.a()
                    scaleBarPlugin!!.b()
                }
                if (!scaleBarPlugin!!.o.y) {
                    val builder = scaleBarPlugin!!.o.a()
                    builder.o = true
                    scaleBarPlugin!!.o = builder.a()
                    scaleBarPlugin!!.b()
                }
                val marginTop = this.requireView().measuredHeight - resources.getDimension(com.application.hunting.R.dimen.map_scale_bar_margin_bottom)
                if (scaleBarPlugin!!.o.n != marginTop) {
                    val builder = scaleBarPlugin!!.o.a()
                    builder.d = marginTop
                    scaleBarPlugin!!.o = builder.a()
                    scaleBarPlugin!!.b()
                }
                val marginLeft = resources.getDimension(com.application.hunting.R.dimen.map_scale_bar_margin_left)
                if (scaleBarPlugin!!.o.m != marginLeft) {
                    val builder = scaleBarPlugin!!.o.a()
                    builder.c = marginLeft
                    scaleBarPlugin!!.o = builder.a()
                    scaleBarPlugin!!.b()
                }
                val textMargin = resources.getDimension(com.application.hunting.R.dimen.map_scale_bar_text_margin)
                if (scaleBarPlugin!!.o.v != textMargin) {
                    val builder = scaleBarPlugin!!.o.a()
                    builder.l = textMargin
                    scaleBarPlugin!!.o = builder.a()
                    scaleBarPlugin!!.b()
                }

                // The "scaleBarPref" value, which defaults to true, is passed to the plugin here
                // and again on MapSettingsChangedEvent, so changes in settings are applied without
                // a new plugin setup.
                scaleBarPlugin!!.i(AppPreferences.prefs.getBoolean("scaleBarPref", true))
            }

            // Subscribed once per instance. Setting styleLoaded afterwards keeps later calls out
            // of this block until onCreate resets it.
            idleSubscription = mapView.mapboxMap.subscribeMapIdle(MapIdleUpdateListener(this))
            styleLoaded = true
        }
        // A new UserLocationController is built on every call with addStyleLayers. The activity is
        // passed as its listener only when it implements LocationListener2; otherwise null is
        // passed. The saved mode is applied before createMapLayers, which reloads the style and
        // then restores that mode.
        if (addStyleLayers) {
            val activity = requireActivity()
            val modeListener = if (activity is LocationListener2) activity else null
            locationController = UserLocationController(context, mapView, modeListener, LocationTracker())
            locationController!!.setTrackingMode(trackingMode)
            createMapLayers()
        }
        // Centres only on the first pass and only when no tracker is followed, so a restored
        // follow keeps its camera. The flag is cleared either way.
        if (needsCenterOnUser) {
            if (!mapTrackingController!!.isTracking()) {
                centerOnCurrentLocation()
            }
            needsCenterOnUser = false
        }
        // Clears every layer and the three overlay maps, then redraws the distance circles and the
        // current user's track. Visibility of that track is still set by updateLayerVisibility.
        // MapReadyEvent is posted on every call, not only the first.
        clearAllLayers()
        updateDistanceCircles()
        runLayerTask("CURRENT_USER_TRACK_LAYER")
        setPulsingMarkersVisible(true)
        EasyhuntApp.eventBus.post(MapReadyEvent())
    }

    /**
     * Copies a style image's raw pixels into a new ARGB_8888 bitmap of the image's size. The
     * buffer is rewound because copyPixelsFromBuffer reads from the current position, and it
     * throws if fewer than width × height × 4 bytes remain. Returns null when the style has no
     * image with that ID. The `!!` on style throws when no style is loaded.
     */
    override fun getStyleImageBitmap(imageId: String): Bitmap? {
        val style = mapView.mapboxMap.style!!
        val styleImage = style.getStyleImage(imageId)
        return if (styleImage != null) {
            val buffer = styleImage.data.buffer
            buffer.rewind()
            val bitmap = Bitmap.createBitmap(styleImage.width, styleImage.height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(buffer)
            bitmap
        } else null
    }

    /**
     * Passes a null marker to the info window controller. Before createMapLayers the controller is
     * null, and the call does nothing.
     */
    fun clearMapSelection() {
        val handler = this.mapInputHandler
        if (handler != null) {
            handler.setMarker(null)
        }
    }

    /**
     * "m3.w2" is the same tag the SymbolEvent handler uses when it shows SymbolDialogFragment in
     * the parent fragment manager.
     */
    fun dismissSymbolDialog() {
        val dialog = parentFragmentManager.findFragmentByTag("m3.w2") as SymbolDialogFragment?
        dialog?.dismiss()
    }

    /**
     * Resets the map for fresh data. Order: clear the team flag, clear all layers, reload the
     * style from styleBackup, then reset the distance layers. A logged-in user only triggers a
     * premium or regular map data download and returns early, without refreshing items or posting
     * MapReloadedEvent. A logged-out user gets initLayers only when premium, then a local item
     * refresh and MapReloadedEvent.
     */
    fun reloadMapState() {
        teamChanged = false
        clearAllLayers()
        MapHelper.loadStyle(this.mapView.mapboxMap, this.styleBackup)
        refreshDistanceLayers()
        if (LoginHelper.getInstance().isLoggedIn()) {
            if (AppPreferences.isUserPremium()) {
                EasyhuntApp.apiClient.fetchPremiumMapData()
                return
            }
            EasyhuntApp.apiClient.fetchMapData()
            return
        }
        if (AppPreferences.isUserPremium()) {
            initLayers()
        }
        refreshHuntingItems()
        EasyhuntApp.eventBus.post(MapReloadedEvent())
    }

    /**
     * The fully qualified class name serves as the tag, matching the tag showReportCreateFragment
     * adds with and the tag the position-changed handler looks up.
     */
    fun dismissReportCreateFragment() {
        FragmentNavigator.removeFragment(requireActivity(), "com.application.hunting.team.reports.HuntingReportItemCreateFragment")
    }

    /**
     * Added to the activity's full-screen container rather than inside this fragment's view.
     */
    fun showReportCreateFragment(fragment: HuntingReportItemCreateFragment) {
        FragmentNavigator.addFragment(requireActivity(), fragment, "com.application.hunting.team.reports.HuntingReportItemCreateFragment",
                com.application.hunting.R.id.full_screen_fragments_container)
    }

    /**
     * resultCode -1 is Activity.RESULT_OK; other results are ignored. REQUEST_CREATE_REPORT_ITEM
     * carries a report item as a JSON string. A parse error is swallowed, leaving resultObj null,
     * and the `!!` on the next line then throws. REQUEST_DELETE_NOTE carries the note ID.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == -1) {
            var resultObj: Any? = null
            if (requestCode == REQUEST_CREATE_REPORT_ITEM) {
                val serializable = data!!.getSerializableExtra(HuntingReportItemCreateFragment.EXTRA_REPORT_ITEM) as String?
                val gson = Gson()
                try {
                    resultObj = gson.fromJson(serializable, EHHuntingReportItem::class.java)
                } catch (ex: JsonSyntaxException) {
                }
                val resultItem = resultObj as EHHuntingReportItem?
                val imageUri = resultItem!!.imageUriString
                val apiClient = EasyhuntApp.apiClient
                val callback = ReportSubmitCallback(this, resultItem, imageUri)
                // Wraps the item in a new report that spans a single instant. Start and end are
                // both the current time in whole seconds, so 5,999 ms becomes 5. The title comes
                // from TimeAgoFormatter with the key "REPORT_TITLE".
                val time = DateUtils.currentDateTime()
                val report = EHHuntingReport()
                val now = DateTime.now().millis / 1000L
                report.setStartDate(now)
                report.setEndDate(now)
                report.setTitle(TimeAgoFormatter.getInstance().format(time, "REPORT_TITLE"))
                val huntTypes = AnimalRepository.getHuntTypes()
                // Uses the last hunt type in AnimalRepository's list, so the list must not be
                // empty. openReportItemDialog loads report dependencies when it is empty, before
                // this screen can return a result.
                report.setHuntType((huntTypes[huntTypes.size - 1] as EHHuntType).getId())
                report.initializeSublists()
                // Uploads the report with an empty second list and the flag true.
                // ReportSubmitCallback receives the parsed item and its image URI for the next
                // step.
                apiClient.uploadHuntingReport(report, ArrayList(), true, callback)
                return
            }
            if (requestCode == REQUEST_DELETE_NOTE) {
                // Only a Long ID leads to a request; any other extra type, including null, is
                // ignored. NoteDeletedAction runs through ConsumerCallbackRequest, and
                // TrackerColorCallback(this, 1) serves as both callback and error callback.
                val noteId = data!!.getSerializableExtra(SimpleDialog.EXTRA_ARG_1)
                if (noteId is Long) {
                    val apiClient = EasyhuntApp.apiClient
                    val callback = TrackerColorCallback(this, 1)
                    val apiCallback = ConsumerCallbackRequest(apiClient, callback, NoteDeletedAction(noteId), null)
                    RequestExecutor.execute(IdDeleteCallable(apiClient, noteId), apiCallback, callback)
                }
            }
        }
    }

    /**
     * Clears both distance layers. Only when "distanceCirclePref" is on and the user is premium
     * does it push distanceRadius into them and reload. The reload also needs a stored last
     * location, so without one the layers stay empty.
     */
    fun refreshDistanceLayers() {
        val circlesLayer = this.layers["DISTANCE_CIRCLES_LAYER"]
        if (circlesLayer is DistanceCirclesLayer) {
            circlesLayer.clear()
        }
        val markersLayer = this.layers["DISTANCE_MARKERS_LAYER"]
        if (markersLayer is DistanceMarkersLayer) {
            markersLayer.clear()
        }
        if (AppPreferences.prefs.getBoolean("distanceCirclePref", true) && AppPreferences.isUserPremium()) {
            val circlesLayer1 = this.layers["DISTANCE_CIRCLES_LAYER"]
            if (circlesLayer1 is DistanceCirclesLayer) {
                circlesLayer1.distance = this.distanceRadius
            }
            val markersLayer1 = this.layers["DISTANCE_MARKERS_LAYER"]
            if (markersLayer1 is DistanceMarkersLayer) {
                markersLayer1.distance = this.distanceRadius
            }
            if (MapConstants.STORE_SERIALIZER.getValue() != null) {
                runLayerTask("DISTANCE_CIRCLES_LAYER")
                runLayerTask("DISTANCE_MARKERS_LAYER")
            }
        }
    }

    /**
     * Applies only to InfoWindowLayerBase layers. A ZoneFeaturesLoader loads the layer's features
     * and reports to FeatureCollectionLoadCallback with the optional selection listener.
     * updateLayerSource uses ZoneLayerLoader for the same kinds of layer.
     */
    fun updateFeatureLayer(layerId: String, listener: SelectionListener?) {
        val layer = layers[layerId]
        if (layer is InfoWindowLayerBase) {
            val featuresLoader = ZoneFeaturesLoader(FeatureCollectionLoadCallback(layer, listener))
            featuresLoader.state = layer
            featuresLoader.execute()
        }
    }

    /**
     * Resets styleLoaded so that plugins are configured again for this instance. It then restores
     * camera mode, followed tracker and big-image flag from the keys written by
     * onSaveInstanceState. The permission check runs after the restore, so a restored follow mode
     * is dropped when location permission is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleLoaded = false
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("LOCATION_COMPONENT_CAMERA_MODE") != null) {
                trackingMode = UserTrackingMode.valueOf(savedInstanceState.getString("LOCATION_COMPONENT_CAMERA_MODE")!!)
            }
            followedTrackerId = savedInstanceState.getString("FOLLOWED_TRACKER_ID")
            bigImageShown = savedInstanceState.getBoolean("IS_BIG_IMAGE_SHOWN_KEY", false)
        }
        if (!LocationPermission.hasLocationPermissions(EasyhuntApp.appContext)) {
            trackingMode = UserTrackingMode.NOT_FOLLOWING
        }
    }

    /**
     * Refreshes item layers from stored data. Distance circles are refreshed first. User, track,
     * dog and pulsing dog layers refresh only when logged in. Notes always refresh. The hunting
     * items layer's markers are copied back into its source and reloaded. Finally, an open info
     * window for a user or dog marker is moved to that marker's last stored position.
     */
    fun refreshHuntingItems() {
        updateDistanceCircles()
        if (LoginHelper.getInstance().isLoggedIn()) {
            refreshTrackLayers()
            refreshDogPositions()
            updateLayerSource("USERS_LAYER", WindowInsetsHelper(this))
            runLayerTask("DOGS_PULSING_MARKER_LAYER")
        }
        // Stays null for every other marker type and when no stored position exists, so the info
        // window only moves and refreshes for a user or dog with a known position.
        var newPos: Point? = null
        updateLayerSource("NOTES_LAYER", null)
        val huntingItemsLayer = layers["HUNTING_ITEMS_LAYER"]
        if (huntingItemsLayer is HuntReportLayer) {
            val markerList = huntingItemsLayer.getItems()
            val reportItems = ArrayList<HuntItemMarker>()
            for (marker in markerList) {
                reportItems.add(marker as HuntItemMarker)
            }
            val markers = ArrayList<HuntItemMarker>()
            for (reportItem in reportItems) {
                markers.add(reportItem)
            }
            huntingItemsLayer.source.items = markers
            updateFeatureLayer("HUNTING_ITEMS_LAYER", null)
        }
        runLayerTask("REPORT_ITEMS_PULSING_MARKER_LAYER")
        val handler = this.mapInputHandler
        if (handler != null) {
            val infoWindow = handler.infoWindow as InfoWindow
            val markerInfo = infoWindow.selectedMarker
            if (markerInfo != null) {
                val item = markerInfo.marker
                if (item is UserMarker) {
                    val position = AnimalRepository.getLastUserPosition(item.user)
                    if (position != null) {
                        // Mapbox points take longitude first: a position at latitude 60.1 and
                        // longitude 18.2 becomes Point(18.2, 60.1).
                        newPos = Point.fromLngLat(position.longitude, position.latitude)
                    }
                } else if (item is DogMarkerItem) {
                    val position = AnimalRepository.getLastDogPosition(item.dog)
                    if (position != null) {
                        newPos = Point.fromLngLat(position.longitude, position.latitude)
                    }
                }
                if (newPos != null) {
                    markerInfo.position = newPos
                    infoWindow.refresh()
                }
            }
        }
    }

    /**
     * Returns without emptying the map when no style is loaded. Otherwise every entry whose ID
     * exists as a style layer loses both the layer and the source named by its BaseMapLayer
     * sourceId. All entries, removed or not, are then dropped from the map. A value that is not a
     * BaseMapLayer throws ClassCastException.
     */
    fun removeLayersAndSources(map: MutableMap<String, *>) {
        val style = this.mapView.mapboxMap.style ?: return

        for (entry in map.entries) {
            if (style.styleLayerExists(entry.key)) {
                style.removeStyleLayer(entry.key)
                style.removeStyleSource((entry.value as BaseMapLayer).sourceId)
            }
        }
        map.clear()
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(com.application.hunting.R.layout.fragment_hunting_map, viewGroup, false)
    }

    /**
     * Dismisses the today-report list if it is showing, then prepares the create fragment with a
     * save label and this fragment as target under REQUEST_CREATE_REPORT_ITEM, so its result
     * reaches onActivityResult. With animals and hunt types cached it shows at once. Otherwise
     * ReportItemCallback shows it after loadReportDependencies.
     */
    fun openReportItemDialog(itemId: Long?, reportId: Long?, point: Point?) {
        val reportListFragment = this.childFragmentManager.findFragmentByTag("com.application.hunting.team.reports.TodayReportListFragment") as SimpleFragmentDialog?
        if (reportListFragment != null) {
            reportListFragment.dismiss()
        }
        val fragment = HuntingReportItemCreateFragment.newInstance(itemId, reportId, point)
        val saveText = getString(com.application.hunting.R.string.save_button)
        fragment.args.putString("ACTION_DONE_TEXT_ARG", saveText)
        fragment.setTargetFragment(this, REQUEST_CREATE_REPORT_ITEM)
        if (!AnimalRepository.getAnimals().isEmpty() && !AnimalRepository.getHuntTypes().isEmpty()) {
            showReportCreateFragment(fragment)
            return
        }
        EasyhuntApp.apiClient.loadReportDependencies(ReportItemCallback(this, fragment))
    }

    /**
     * The lateinit check is needed because onDestroy can run without onViewCreated ever having set
     * mapView. "m3.m2" is also the game camera dialog's tag; the safe cast `as?` leaves a dialog
     * of that other type open.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::mapView.isInitialized) {
            val subscription = this.idleSubscription
            subscription?.cancel()
        }
        val fragment = this.childFragmentManager.findFragmentByTag("m3.m2") as? StandDialog
        fragment?.dismiss()
    }

    /**
     * Reloads both distance layers only with a stored last location, "distanceCirclePref" on and a
     * premium user. Unlike refreshDistanceLayers, it neither clears the layers nor sets their
     * radius.
     */
    fun updateDistanceCircles() {
        val lastLocation = MapConstants.STORE_SERIALIZER
        if (lastLocation.getValue() != null && AppPreferences.prefs.getBoolean("distanceCirclePref", true)
                && AppPreferences.isUserPremium() && lastLocation.getValue() != null) {
            runLayerTask("DISTANCE_CIRCLES_LAYER")
            runLayerTask("DISTANCE_MARKERS_LAYER")
        }
    }

    /**
     * Mirrors the registration in onViewCreated, so handlers stop running once the view, and with
     * it mapView, is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EasyhuntApp.eventBus.unregister(this)
    }

    /**
     * Builds stand arguments from the marker's coordinates and the stored last location, and
     * attaches StandDialogHost as the upload task. An IllegalStateException from show, which can
     * occur after the state has been saved, is swallowed, so the dialog simply does not appear.
     */
    fun showStandDialog(marker: StandMarker?) {
        if (marker != null) {
            val stand = marker.stand
            val location = MapConstants.STORE_SERIALIZER.getValue()
            val standArguments = StandBundles.createStandArguments(EasyhuntApp.appContext, stand, marker.getLatitude2(),
                    marker.getLongitude2(), location)
            val standDialog = StandDialog()
            standDialog.arguments = standArguments
            standDialog.uploadTask = StandDialogHost(this)
            try {
                standDialog.show(childFragmentManager, "m3.m2")
            } catch (ex: IllegalStateException) {
            }
        }
    }

    /**
     * Applies only to InfoWindowLayerBase layers. The optional WindowInsetsHelper is passed to
     * FeatureCollectionCallback along with the layer.
     */
    fun updateLayerSource(layerId: String, callback: WindowInsetsHelper?) {
        val layer = layers[layerId]
        if (layer is InfoWindowLayerBase) {
            val sourceUpdater = ZoneLayerLoader(FeatureCollectionCallback(layer, callback))
            sourceUpdater.state = layer
            sourceUpdater.execute()
        }
    }

    /**
     * Every element must be a String layer ID, otherwise the cast throws. Each element is
     * refreshed through updateLayerSource without a callback.
     */
    fun refreshLayers(set: HashSet<*>) {
        val iterator = set.iterator()

        while (iterator.hasNext()) {
            updateLayerSource(iterator.next() as String, null)
        }
    }

    /**
     * Every lookup uses `!!`, so this may only run after createMapLayers; the
     * PositionsUpdatedEvent handler checks that layers is non-empty first. Rules: distance layers
     * follow "distanceCirclePref". The own track needs the position service and
     * "myselfTrackingPref". Users' tracks need the service and at least one of three role
     * preferences, all defaulting to false. Dog tracks follow "dogsTrackingPref". The users layer
     * needs the service. Example: service running and only "beatersTrackingPref" set means users'
     * tracks are shown.
     */
    fun updateLayerVisibility() {
        val style = this.mapView.mapboxMap.style
        val distanceCircles = this.layers["DISTANCE_CIRCLES_LAYER"]!! as BaseMapLayer
        MapHelper.setLayerVisibility(style, distanceCircles.layerId, AppPreferences.prefs.getBoolean("distanceCirclePref", true))
        val distanceMarkers = this.layers["DISTANCE_MARKERS_LAYER"]!! as BaseMapLayer
        MapHelper.setLayerVisibility(style, distanceMarkers.layerId, AppPreferences.prefs.getBoolean("distanceCirclePref", true))
        val currentUserTrack = this.layers["CURRENT_USER_TRACK_LAYER"]!! as BaseMapLayer
        MapHelper.setLayerVisibility(style, currentUserTrack.layerId,
                SendPositionToServerService.running && AppPreferences.prefs.getBoolean("myselfTrackingPref", true))
        val usersTracks = this.layers["USERS_TRACKS_LAYER"]!! as BaseMapLayer
        MapHelper.setLayerVisibility(
                style,
                usersTracks.layerId,
                SendPositionToServerService.running && (AppPreferences.prefs.getBoolean("shootersTrackingPref", false)
                        || AppPreferences.prefs.getBoolean("beatersTrackingPref", false)
                        || AppPreferences.prefs.getBoolean("dogHandlersTrackingPref", false)))
        val dogsTracks = this.layers["DOGS_TRACKS_LAYER"]!! as BaseMapLayer
        MapHelper.setLayerVisibility(style, dogsTracks.layerId, AppPreferences.prefs.getBoolean("dogsTrackingPref", true))
        val dogsTracksBackground = this.layers["DOGS_TRACKS_BACKGROUND_LAYER"]!! as BaseMapLayer
        MapHelper.setLayerVisibility(style, dogsTracksBackground.layerId, AppPreferences.prefs.getBoolean("dogsTrackingPref", true))
        val users = this.layers["USERS_LAYER"]!! as BaseMapLayer
        MapHelper.setLayerVisibility(style, users.layerId, SendPositionToServerService.running)
    }

    fun updateOrtoLayers() {
        val mapType = AppPreferences.getMapType()
        // The double negation is true exactly when the map type is EMAP, EMAP_NORRLAND or
        // SATELLITE. With TERRAIN every orto layer is hidden.
        val ortoMapType = !(mapType != MapType.EMAP && mapType != MapType.EMAP_NORRLAND && mapType != MapType.SATELLITE)
        for (entry in ortoLayers.entries) {
            // Each orto layer is rebuilt, then shown only when its border has orto activated and
            // the map type is one of the three above.
            val orto = entry.value as OrtoLayer
            orto.build()
            val visible = orto.border.getActivatedOrto() && ortoMapType
            MapHelper.setLayerVisibility(this.mapView.mapboxMap.style, orto.layerId, visible)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Shows a boundary layer when its map type equals the current one. An EMAP layer also shows
     * under EMAP_NORRLAND or TERRAIN. For example, TERRAIN shows EMAP boundaries, while SATELLITE
     * hides them. With "propertyBoundariesPref" off, every boundary layer is hidden.
     */
    fun updatePropertyBoundaries() {
        val showBoundaries = AppPreferences.prefs.getBoolean("propertyBoundariesPref", true)
        val mapType = AppPreferences.getMapType()
        for (entry in propertyBoundaryLayers.entries) {
            val boundary = entry.value as BoundaryLayer
            val visible: Boolean
            if (showBoundaries) {
                val layerMapType = boundary.mapType
                visible = mapType == layerMapType || mapType == MapType.EMAP_NORRLAND && layerMapType == MapType.EMAP
                        || mapType == MapType.TERRAIN && layerMapType == MapType.EMAP
            } else {
                visible = false
            }
            MapHelper.setLayerVisibility(this.mapView.mapboxMap.style, boundary.layerId, visible)
        }
    }

    /**
     * Reapplies the location controller's style when one exists. If a stand photo was open, the
     * dismiss callback is attached again to the BigImageFragment found by its tag in the
     * activity's manager, so closing it reaches this fragment.
     */
    override fun onResume() {
        super.onResume()
        val controller = this.locationController
        controller?.loadStyle()
        if (this.bigImageShown) {
            val fragment = requireActivity().supportFragmentManager.findFragmentByTag("com.application.hunting.ui.BigImageFragment:HuntingMapFragment")
                    as BigImageFragment?
            if (fragment != null) {
                fragment.imageLoader = BigImageDismissCallback(this)
            }
        }
    }

    /**
     * The current camera mode and followed device are first copied into the fields and then
     * written under the keys onCreate reads. Each is written only when its controller exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val controller = this.locationController
        if (controller != null) {
            trackingMode = controller.trackingMode
            outState.putString("LOCATION_COMPONENT_CAMERA_MODE", trackingMode.toString())
        }
        val tracking = this.mapTrackingController
        if (tracking != null) {
            followedTrackerId = tracking.deviceId
            outState.putString("FOLLOWED_TRACKER_ID", followedTrackerId)
        }
        outState.putBoolean("IS_BIG_IMAGE_SHOWN_KEY", bigImageShown)
    }

    override fun onStart() {
        val provider = this.mapUrlProvider
        super.onStart()
        if (System.currentTimeMillis() > AppPreferences.getPrefs().getLong("hereAccessTokenExpirationTime", 0L)
                && !hereTokenRequested) {
            hereTokenRequested = true
            val tokenCall = ReportSubmitCallback2(this)
            EasyhuntApp.apiClient.requestToken("hereAccessToken", tokenCall)
        }
        val source = MapRepository.loadMapConfig()
        if (source != null && source.hasStyleUrls()) {
            loadMapStyle()
        }
        val source1 = MapRepository.loadMapConfig()
        if (source1 != null && source1.hasStyleUrls() && source1.hasValidHereCopyrights()) {
            return
        }
        provider.fetchUntilSuccess(x0_2(this, 1))
    }

    /**
     * Stops the pulsing markers and the configuration fetch started in onStart while the fragment
     * is not visible.
     */
    override fun onStop() {
        super.onStop()
        setPulsingMarkersVisible(false)
        mapUrlProvider.cancelFetch()
    }

    /**
     * mapView, a lateinit field, is assigned before registration, so every event handler can use
     * it.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        this.mapView = view.requireViewById(com.application.hunting.R.id.map_view)
        EasyhuntApp.eventBus.register(this)
    }

    override fun getPresenterStore(): CellCustomizer {
        return this.stateHolder
    }

    /**
     * Sends a request built by JobCallable. TodayReportsCallback keeps the tapped point to
     * continue the report-item flow when the response arrives.
     */
    fun onEventMainThread(createHuntItemInputEvent: CreateHuntItemInputEvent) {
        val point = createHuntItemInputEvent.point
        val apiClient = EasyhuntApp.apiClient
        val callback = TodayReportsCallback(this, point)
        RequestExecutor.execute(JobCallable(apiClient), apiClient.buildCallbackRequest(callback, false), callback)
    }

    /**
     * Only sets the pulsing flag on the two pulsing layers, and only when they exist with the
     * expected types. It is turned on in setupMapPlugins and createMapLayers and off in onStop.
     */
    fun setPulsingMarkersVisible(pulsing: Boolean) {
        val dogsLayer = this.layers["DOGS_PULSING_MARKER_LAYER"]
        if (dogsLayer is BarkFeatureSource) {
            dogsLayer.pulsing = pulsing
        }
        val reportItemsLayer = this.layers["REPORT_ITEMS_PULSING_MARKER_LAYER"]
        if (reportItemsLayer is HuntGameFeatureSource) {
            reportItemsLayer.pulsing = pulsing
        }
    }

    /**
     * Does nothing when no last location is stored. Otherwise it stops own-position following, and
     * if a tracker is followed it posts BooleanTextItem(deviceId, false), which the handler below
     * uses to release it. It then animates to zoom 12.0 with a duration argument of 300 and
     * refreshes the distance circles.
     */
    fun centerOnCurrentLocation() {
        val location = MapConstants.STORE_SERIALIZER.getValue()
        if (location != null) {
            val fromLngLat = Point.fromLngLat(location.longitude, location.latitude)
            val controller = this.locationController
            if (controller != null && controller.trackingMode != UserTrackingMode.NOT_FOLLOWING) {
                controller.setTrackingMode(UserTrackingMode.NOT_FOLLOWING)
            }
            val tracking = this.mapTrackingController
            if (tracking != null && tracking.isTracking()) {
                EasyhuntApp.eventBus.post(BooleanTextItem(mapTrackingController!!.deviceId, false))
            }
            MapHelper.animateCamera(this.mapView, fromLngLat, 12.0, true, 300)
            updateDistanceCircles()
        }
    }

    /**
     * Same release of both kinds of following as centerOnCurrentLocation, but it targets the
     * marker's coordinates and leaves the distance circles alone. A null item, for example from a
     * failed findItemById, is ignored.
     */
    fun centerOnFeature(item: MapMarkerItem?) {
        if (item != null) {
            val fromLngLat = Point.fromLngLat(item.getLongitude2().toDouble(), item.getLatitude2().toDouble())
            val controller = this.locationController
            if (controller != null && controller.trackingMode != UserTrackingMode.NOT_FOLLOWING) {
                controller.setTrackingMode(UserTrackingMode.NOT_FOLLOWING)
            }
            val tracking = this.mapTrackingController
            if (tracking != null && tracking.isTracking()) {
                EasyhuntApp.eventBus.post(BooleanTextItem(mapTrackingController!!.deviceId, false))
            }
            MapHelper.animateCamera(this.mapView, fromLngLat, 12.0, true, 300)
        }
    }

    /**
     * Clears a layer's data without reloading it. Callers follow up with runLayerTask or a refresh
     * when new data should be drawn.
     */
    fun redrawLayer(layerId: String) {
        val layer = this.layers[layerId]
        layer?.clear()
    }

    /**
     * Drops pending requests, clears the data of every registered layer and the current selection,
     * and removes the overlay, boundary and orto style layers along with their sources. Those
     * three maps end up empty until their loaders fill them again through initLayers.
     */
    fun clearAllLayers() {
        this.pendingRequests.clear()
        for (layer in this.layers.values) {
            layer.clear()
        }

        this.clearMapSelection()
        this.removeLayersAndSources(this.overlayLayers)
        this.removeLayersAndSources(this.propertyBoundaryLayers)
        this.removeLayersAndSources(this.ortoLayers)
    }

    /**
     * Rebuilds the layer set for the current style. Steps: capture and reload layer IDs, restore
     * the location controller's mode after its style reload, register images, add five hidden
     * anchor layers, remove old layers, create every layer into `layers`, create the info window
     * controller, set visibility, and build the tracking controller. The last step is emitting the
     * map.
     */
    fun createMapLayers() {
        this.styleBackup = MapHelper.getLayerIds(this.mapView.mapboxMap)
        MapHelper.loadStyle(this.mapView.mapboxMap, this.styleBackup)
        val controller = this.locationController
        if (controller != null) {
            val currentMode = controller.trackingMode
            controller.loadStyle()
            locationController!!.setTrackingMode(currentMode)
        }
        // Images are registered under fixed names that the layer styles can refer to. Dog, eye and
        // crosshair icons are scaled by 1.515, and the note and arrow images by 1.0. No image is
        // added when no style is loaded.
        val bitmapPairs = HashMap<String, Any?>()
        val context = appContext
        bitmapPairs["note_image"] = BitmapUtils.getBitmap(context, com.application.hunting.R.drawable.note_icon, 1.0f)
        val drawable = BitmapUtils.getDrawable(context, com.application.hunting.R.drawable.arrow_head)
        drawable.setColorFilter(EasyhuntApp.appContext.getColor(com.application.hunting.R.color.arrow_color),
                PorterDuff.Mode.SRC_ATOP)
        bitmapPairs["eh_icon_arrow_head"] = BitmapUtils.toBitmap(drawable, 1.0f)
        val dogIconFactory = DogIconFactory()
        dogIconFactory.context = AppComponent.getInstance().contextProvider.get() as Context
        dogIconFactory.scale = 1.515f
        bitmapPairs["eh_icon_dog"] = dogIconFactory.getDogBitmap()
        bitmapPairs["eh_icon_dog_w_low-battery"] = dogIconFactory.getLowBatteryBitmap()
        bitmapPairs["eh_icon_dog_w_questionmark"] = dogIconFactory.getQuestionMarkBitmap()
        val context2 = AppComponent.getInstance().contextProvider.get() as Context
        bitmapPairs["eye_orange"] = BitmapUtils.getBitmap(context2, com.application.hunting.R.drawable.eye_orange, 1.515f)
        bitmapPairs["crosshair_orange"] = BitmapUtils.getBitmap(context2,
                com.application.hunting.R.drawable.crosshair_orange,
                1.515f)
        bitmapPairs["crosshair_red"] = BitmapUtils.getBitmap(context2,
                com.application.hunting.R.drawable.crosshair_red,
                1.515f)
        bitmapPairs["empty_marker"] = MarkerRenderer().renderMarker(null)
        if (this.mapView.mapboxMap.style != null) {
            for (entry in bitmapPairs.entries) {
                this.mapView.mapboxMap.style!!.addImage(entry.key, entry.value as Bitmap)
            }
        }
        // Mapbox's LayerPosition takes above, below and an index. BASE_LAYER goes on top, BASE_1
        // below it, BASE_2 above BASE_1 and BASE_3 above BASE_LAYER. BASE_4 goes above the
        // location bearing layer when that exists, otherwise above BASE_3. Each anchor is added
        // only if missing, so repeated calls keep one copy.
        val style = this.mapView.mapboxMap.style
        if (style != null) {
            if (!style.styleLayerExists("BASE_LAYER")) {
                style.addStyleLayer(hiddenBackgroundLayer("BASE_LAYER"), LayerPosition(null, null, null))
            }
            if (!style.styleLayerExists("BASE_1_LAYER")) {
                style.addStyleLayer(hiddenBackgroundLayer("BASE_1_LAYER"), LayerPosition(null, "BASE_LAYER", null))
            }
            if (!style.styleLayerExists("BASE_2_LAYER")) {
                style.addStyleLayer(hiddenBackgroundLayer("BASE_2_LAYER"), LayerPosition("BASE_1_LAYER", null, null))
            }
            if (!style.styleLayerExists("BASE_3_LAYER")) {
                style.addStyleLayer(hiddenBackgroundLayer("BASE_3_LAYER"), LayerPosition("BASE_LAYER", null, null))
            }
            if (!style.styleLayerExists("BASE_4_LAYER")) {
                val styleLayerExists = style.styleLayerExists("mapbox-location-bearing-layer")
                style.addStyleLayer(hiddenBackgroundLayer("BASE_4_LAYER"),
                        if (styleLayerExists) LayerPosition("mapbox-location-bearing-layer", null, null)
                        else LayerPosition("BASE_3_LAYER", null, null))
            }
        }
        // Removes the previous layers' style layers and sources and empties the registry before
        // recreating them, so this method can run once per style load without duplicates.
        val i = this.layers
        removeLayersAndSources(i)
        val mapboxMap = this.mapView.mapboxMap

        val distanceCirclesLayer = DistanceCirclesLayer(mapboxMap, distanceRadius)
        distanceCirclesLayer.updateLayer()
        i["DISTANCE_CIRCLES_LAYER"] = distanceCirclesLayer
        val distanceMarkersLayer = DistanceMarkersLayer(mapboxMap, distanceRadius)
        distanceMarkersLayer.updateLayer()
        i["DISTANCE_MARKERS_LAYER"] = distanceMarkersLayer

        // Accuracy circles are placed by the anchor name "BASE_1_LAYER" and are visible from the
        // start. refreshAccuracyCircles fills them.
        val accuracyCirclesLayer = CircleUserLayer(mapboxMap, "ACCURACY_CIRCLES_SOURCE", "ACCURACY_CIRCLES_LAYER")
        val accuracyOptions = accuracyCirclesLayer.layerStyle
        accuracyOptions.layerName = "BASE_1_LAYER"
        accuracyOptions.visible = true
        accuracyCirclesLayer.updateLayer()
        i["ACCURACY_CIRCLES_LAYER"] = accuracyCirclesLayer

        val bordersLayer = BordersLayer(mapboxMap, "BORDERS_SOURCE", "BORDERS_LAYER")
        bordersLayer.updateLayer()
        i["BORDERS_LAYER"] = bordersLayer

        // Installed through a raw LayerConfig rather than updateLayer. It is a fill layer whose
        // outline colour, fill colour and opacity are read from each feature's properties, visible
        // from zoom 0 to 22, over an empty GeoJSON source. It starts hidden under the BASE_LAYER
        // anchor name.
        val areasLayer = AreasLayer(mapboxMap, "AREAS_SOURCE", "AREAS_LAYER")
        val areasOptions = areasLayer.layerStyle
        areasOptions.layerName = "BASE_LAYER"
        areasOptions.visible = false
        val areasConfig = areasLayer.layerStyle
        val features = HashMap<String, Value>()
        features["id"] = Value.valueOf("AREAS_LAYER")
        features["source"] = Value.valueOf("AREAS_SOURCE")
        features["type"] = Value.valueOf("fill")
        features["fill-outline-color"] = Expression.ofGet("fill-outline-color")
        features["fill-color"] = Expression.ofGet("fill-color")
        features["fill-opacity"] = Expression.ofGet("fill-opacity")
        features["minzoom"] = Value.valueOf(0L)
        features["maxzoom"] = Value.valueOf(22L)
        val sourceFeatures = HashMap<String, Value>()
        sourceFeatures["id"] = Value.valueOf("AREAS_SOURCE")
        sourceFeatures["type"] = Value.valueOf("geojson")
        sourceFeatures["data"] = Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}")
        LayerConfig("AREAS_SOURCE", features, sourceFeatures, areasConfig.layerName, areasConfig.visible).install(mapboxMap)
        i["AREAS_LAYER"] = areasLayer

        // Same raw fill definition as the areas layer, using its own source and layer IDs.
        val gameAreasLayer = GameAreaFillLayer(mapboxMap, "GAME_AREAS_SOURCE", "GAME_AREAS_LAYER")
        val gameAreasOptions = gameAreasLayer.layerStyle
        gameAreasOptions.layerName = "BASE_LAYER"
        gameAreasOptions.visible = false
        val gameAreasConfig = gameAreasLayer.layerStyle
        val map2 = HashMap<String, Value>()
        map2["id"] = Value.valueOf("GAME_AREAS_LAYER")
        map2["source"] = Value.valueOf("GAME_AREAS_SOURCE")
        map2["type"] = Value.valueOf("fill")
        map2["fill-outline-color"] = Expression.ofGet("fill-outline-color")
        map2["fill-color"] = Expression.ofGet("fill-color")
        map2["fill-opacity"] = Expression.ofGet("fill-opacity")
        map2["minzoom"] = Value.valueOf(0L)
        map2["maxzoom"] = Value.valueOf(22L)
        val properties2 = HashMap<String, Value>()
        properties2["id"] = Value.valueOf("GAME_AREAS_SOURCE")
        properties2["type"] = Value.valueOf("geojson")
        properties2["data"] = Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}")
        LayerConfig("GAME_AREAS_SOURCE", map2, properties2, gameAreasConfig.layerName, gameAreasConfig.visible).install(mapboxMap)
        i["GAME_AREAS_LAYER"] = gameAreasLayer

        val gameAreasOutlinesLayer = GameAreaLineLayer(mapboxMap, "GAME_AREAS_OUTLINES_SOURCE", "GAME_AREAS_OUTLINES_LAYER")
        val outlinesOptions = gameAreasOutlinesLayer.layerStyle
        outlinesOptions.layerName = "BASE_LAYER"
        outlinesOptions.visible = false
        gameAreasOutlinesLayer.updateLayer()
        i["GAME_AREAS_OUTLINES_LAYER"] = gameAreasOutlinesLayer

        val rectanglesLayer = RectanglesLayer(mapboxMap, "RECTANGLES_SOURCE", "RECTANGLES_LAYER")
        rectanglesLayer.updateLayer()
        i["RECTANGLES_LAYER"] = rectanglesLayer

        val circlesLayer = CirclesLayer(mapboxMap, "CIRCLES_SOURCE", "CIRCLES_LAYER")
        circlesLayer.updateLayer()
        i["CIRCLES_LAYER"] = circlesLayer

        val lineLayer = LineLayer2(mapboxMap, "LINES_SOURCE", "LINES_LAYER")
        lineLayer.updateLayer()
        i["LINES_LAYER"] = lineLayer

        val arrowLinesLayer = ArrowLinesLayer(mapboxMap, "ARROWS_LINES_SOURCE", "ARROWS_LINES_LAYER")
        // Arrow lines use LineMode.ARROW_LINE and arrow heads IconMode.ARROW_HEAD. Both are
        // reloaded together in initLayers.
        arrowLinesLayer.layerStyle.lineMode = LineMode.ARROW_LINE
        arrowLinesLayer.updateLayer()
        i["ARROWS_LINES_LAYER"] = arrowLinesLayer

        val arrowHeadsLayer = ArrowHeadsLayer(mapboxMap, "ARROWS_HEADS_SOURCE", "ARROWS_HEADS_LAYER")
        arrowHeadsLayer.layerStyle.iconMode = IconMode.ARROW_HEAD
        arrowHeadsLayer.updateLayer()
        i["ARROWS_HEADS_LAYER"] = arrowHeadsLayer

        val labelLayer = LabelLayer(mapboxMap, "LABELS_SOURCE", "LABELS_LAYER")
        val labelOptions = labelLayer.layerStyle
        labelOptions.layerName = "BASE_LAYER"
        labelOptions.visible = false
        // This iconSize value of 14.0 is later read back as the label text size in the
        // MapSettingsChangedEvent handler.
        labelOptions.iconSize = 14.0f
        labelLayer.updateLayer()
        i["LABELS_LAYER"] = labelLayer

        val currentUserTrackLayer = CurrentUserTrackLayer(mapboxMap, "CURRENT_USER_TRACK_SOURCE", "CURRENT_USER_TRACK_LAYER")
        currentUserTrackLayer.context = AppComponent.getInstance().contextProvider.get() as Context
        val currentUserTrackOptions = currentUserTrackLayer.layerStyle
        currentUserTrackOptions.layerName = "BASE_LAYER"
        currentUserTrackOptions.visible = false
        // The own track and other users' tracks get different dash arrays so they can be told
        // apart. The dog track background below gets an empty dash list.
        currentUserTrackOptions.dashArray = MapConstants.DASH_ARRAY_LONG
        currentUserTrackLayer.updateLayer()
        i["CURRENT_USER_TRACK_LAYER"] = currentUserTrackLayer

        val userTrackLayer = UserTrackLayer(mapboxMap, "USERS_TRACKS_SOURCE", "USERS_TRACKS_LAYER")
        userTrackLayer.context = AppComponent.getInstance().contextProvider.get() as Context
        val userTrackOptions = userTrackLayer.layerStyle
        userTrackOptions.layerName = "BASE_LAYER"
        userTrackOptions.visible = false
        userTrackOptions.dashArray = MapConstants.DASH_ARRAY_LONG_ALT
        userTrackLayer.updateLayer()
        i["USERS_TRACKS_LAYER"] = userTrackLayer

        val dogTrackBackgroundLayer = DogTrackDetailLayer(mapboxMap, "DOGS_TRACKS_BACKGROUND_SOURCE", "DOGS_TRACKS_BACKGROUND_LAYER")
        dogTrackBackgroundLayer.layerStyle.dashArray = ArrayList<Value>()
        dogTrackBackgroundLayer.updateLayer()
        i["DOGS_TRACKS_BACKGROUND_LAYER"] = dogTrackBackgroundLayer

        val dogTrackLayer = DogTrackLayer(mapboxMap, "DOGS_TRACKS_SOURCE", "DOGS_TRACKS_LAYER")
        dogTrackLayer.updateLayer()
        i["DOGS_TRACKS_LAYER"] = dogTrackLayer

        val dogsPulsingLayer = BarkFeatureSource(mapboxMap, "DOGS_PULSING_MARKER_SOURCE", "DOGS_PULSING_MARKER_LAYER")
        dogsPulsingLayer.updateLayer()
        i["DOGS_PULSING_MARKER_LAYER"] = dogsPulsingLayer

        val reportItemsPulsingLayer = HuntGameFeatureSource(mapboxMap, "REPORT_ITEMS_PULSING_MARKER_SOURCE",
                "REPORT_ITEMS_PULSING_MARKER_LAYER")
        reportItemsPulsingLayer.updateLayer()
        i["REPORT_ITEMS_PULSING_MARKER_LAYER"] = reportItemsPulsingLayer

        // These marker layers take the fragment and MapView and are not drawn here. Their sources
        // are filled later through updateLayerSource, updateFeatureLayer or refreshDogPositions.
        i["SYMBOLS_LAYER"] = TeamSymbolLayer(this, this.mapView, "SYMBOLS_SOURCE", "SYMBOLS_LAYER")
        i["STANDS_LAYER"] = StandMarkersLayer(this, this.mapView, "STANDS_SOURCE", "STANDS_LAYER")
        i["NOTES_LAYER"] = NotesLayer(this, this.mapView, "NOTES_SOURCE", "NOTES_LAYER")
        i["USERS_LAYER"] = UserPositionLayer(this, this.mapView, "USERS_SOURCE", "USERS_LAYER")
        i["DOGS_LAYER"] = DogPositionLayer(this, this.mapView, "DOGS_SOURCE", "DOGS_LAYER")
        i["HUNTING_ITEMS_LAYER"] = HuntReportLayer(this, this.mapView, "HUNTING_ITEMS_SOURCE", "HUNTING_ITEMS_LAYER")
        i["GAME_CAMERAS_LAYER"] = CameraLayer(this, this.mapView, "GAME_CAMERAS_SOURCE", "GAME_CAMERAS_LAYER")
        this.mapInputHandler = InfoWindowController(this)
        setPulsingMarkersVisible(true)
        updateLayerVisibility()
        // DOGS_LAYER was inserted just above, and requireActivity never returns null, so the check
        // only guards the cast result. The controller starts with no device or points and is then
        // given the restored followedTrackerId and the gestures plugin.
        val dogLayer = i["DOGS_LAYER"] as DogPositionLayer?
        val activity = requireActivity()
        val tracking = MapTrackingController()
        tracking.deviceId = null
        tracking.selectedPoint = null
        tracking.anchorPoint = null
        if (activity == null || dogLayer == null) {
            throw IllegalArgumentException("Arguments 'activity' and 'dogMarkerLayerHelper' can not be null")
        }
        tracking.activity = activity
        tracking.mapController = dogLayer
        this.mapTrackingController = tracking
        tracking.setDeviceId(this.followedTrackerId)
        mapTrackingController!!.updateGestures(this.gesturesPlugin)
        val readyMap = this.mapView.mapboxMap
        this.mapReadySubject.subject.onNext(readyMap)
    }

    /**
     * An empty URL does nothing. A URL different from loadedStyleUrl starts an asynchronous style
     * load that reports to StyleRestoreListener. The same URL only reruns setupMapPlugins without
     * rebuilding layers.
     */
    fun loadMapStyle() {
        val styleUrl = MapRepository.getMapUrl()
        if (StringUtils.isEmpty(styleUrl)) {
            return
        }
        if (styleUrl != this.loadedStyleUrl) {
            this.mapView.mapboxMap.loadStyle(styleUrl, StyleRestoreListener(this, styleUrl))
            return
        }
        this.setupMapPlugins(false)
    }

    /**
     * Runs only with "accuracyCirclesTrackingPref" on, which defaults to false. It collects each
     * user marker's userPosition into the accuracy layer, so every users-layer item must be a
     * UserMarker. The reload runs even when the accuracy layer is missing, and runLayerTask then
     * does nothing.
     */
    fun refreshAccuracyCircles() {
        if (AppPreferences.prefs.getBoolean("accuracyCirclesTrackingPref", false)) {
            val accuracyLayer = this.layers["ACCURACY_CIRCLES_LAYER"]
            if (accuracyLayer is CircleUserLayer) {
                val circles = ArrayList<Any?>()
                val usersLayer = this.layers["USERS_LAYER"]
                if (usersLayer is InfoWindowLayerBase) {
                    val items = usersLayer.source
                    if (items != null) {
                        val markers = items.items
                        if (markers != null) {
                            for (marker in markers) {
                                circles.add((marker as UserMarker).userPosition)
                            }
                        }
                    }
                }
                accuracyLayer.userPositions = circles
            }
            runLayerTask("ACCURACY_CIRCLES_LAYER")
        }
    }

    /**
     * For the dog whose tracker is followed, anchorPoint takes the marker's reported position, and
     * when selectedPoint is set the marker is moved to it. Example: reported (18.0, 60.0) and
     * selected (18.1, 60.2) mean the marker draws at the selected point. The controller `!!` is
     * reached only when there are dog markers.
     */
    fun refreshDogPositions() {
        val dogsLayer = this.layers["DOGS_LAYER"]
        if (dogsLayer is DogPositionLayer) {
            val markerList = dogsLayer.getItems()
            val dogMarkers = ArrayList<DogMarkerItem>()
            for (marker in markerList) {
                dogMarkers.add(marker as DogMarkerItem)
            }
            for (dogMarker in dogMarkers) {
                val dog = dogMarker.dog
                val tracking = this.mapTrackingController!!
                val deviceId = dog.deviceId
                val followedId = tracking.deviceId
                if (followedId != null && followedId == deviceId) {
                    val fromLngLat = Point.fromLngLat(dogMarker.longitude, dogMarker.latitude)
                    val tracking1 = this.mapTrackingController!!
                    tracking1.anchorPoint = fromLngLat
                    val selectedPoint = tracking1.selectedPoint
                    if (selectedPoint != null) {
                        dogMarker.latitude = selectedPoint.latitude()
                        dogMarker.longitude = selectedPoint.longitude()
                    }
                }
            }
            // The edited markers are written back as a new list, then the layer is reloaded with
            // MapSelectionListener.
            dogsLayer.source.items = ArrayList(dogMarkers)
            updateFeatureLayer("DOGS_LAYER", MapSelectionListener(this))
        }
    }

    /**
     * Coordinates are added only when the event has a point. The text entered in NoteDialog comes
     * back later as a NoteData event.
     */
    fun onEventMainThread(createNoteInputEvent: CreateNoteInputEvent) {
        val point = createNoteInputEvent.point
        val noteDialog = NoteDialog()
        if (point != null) {
            noteDialog.args.putDouble("LONGITUDE_ARG", point.longitude())
            noteDialog.args.putDouble("LATITUDE_ARG", point.latitude())
        }
        noteDialog.show(this.parentFragmentManager, "com.application.hunting.dialogs.NoteDialog")
    }

    fun onEventMainThread(showNoteOnMapEvent: ShowNoteOnMapEvent) {
        val noteId = showNoteOnMapEvent.noteId
        val notesLayer = this.layers["NOTES_LAYER"]
        // Source items are looked up by the string form of the ID, so note 42 is found as "42".
        if (noteId != null && notesLayer is InfoWindowLayerBase) {
            centerOnFeature(notesLayer.source.findItemById(noteId.toString()))
        }
    }

    /**
     * The local row is deleted before the server reports are reloaded, so the map does not keep
     * showing the removed item meanwhile.
     */
    fun onEventMainThread(reportItemWasDeleted: ReportItemRemovedEvent) {
        val itemId = reportItemWasDeleted.itemId
        AnimalRepository.getDaoSession().getEHMapHuntReportItemDao().deleteByKey(itemId)
        dismissReportCreateFragment()
        EasyhuntApp.apiClient.loadHuntingReports(null)
    }

    fun onEventMainThread(event: MapEventHolder) {
        val markerInfo = event.eventModel
        // The `!!` requires createMapLayers to have run.
        this.mapInputHandler!!.setMarker(markerInfo)
    }

    /**
     * Dispatches a tap on a marker's info view by marker type and, for some types, by the tapped
     * child view's ID. Whatever branch runs, the selection is cleared at the end.
     */
    fun onEventMainThread(event: MapItemHolder) {
        val item = event.item
        val view = event.view
        if (item is NoteMarker) {
            if (AppPreferences.hasGuestRole()) {
                clearMapSelection()
            } else {
                val fragmentManager = parentFragmentManager
                val tag = "com.application.hunting.dialogs.SimpleDialog" + ":DeleteNote"
                // An existing delete dialog under this tag is shown again rather than rebuilt. A
                // new one stores the note ID under "ARG_1" and targets this fragment with
                // REQUEST_DELETE_NOTE, so the answer arrives in onActivityResult.
                var dialog = fragmentManager.findFragmentByTag(tag) as SimpleDialog?
                if (dialog == null) {
                    dialog = SimpleDialog.createYesNo(getString(com.application.hunting.R.string.feed_delete_feed_alert_title),
                            getString(com.application.hunting.R.string.feed_delete_feed_alert_message), -1, null)
                    val noteId = item.message.id
                    dialog.args.putSerializable("ARG_1", noteId)
                    dialog.disablePositiveOffline()
                    dialog.setTargetFragment(this, REQUEST_DELETE_NOTE)
                }
                dialog!!.show(fragmentManager, tag)
            }
        } else if (item is DogMarkerItem) {
            val tracker = item.dog.tracker
            val position = item.position
            if (tracker != null) {
                // The tracker is refreshed from the database and marked by comparing it with the
                // followed device before the settings dialog opens.
                AnimalRepository.getDaoSession().getEHTrackerDao().refresh(tracker)
                tracker.checkIsFollowed(mapTrackingController!!.deviceId)
            }
            val eventBus = EasyhuntApp.eventBus
            val updated = position.getUpdated()
            // A missing battery value becomes 0. The sticky post keeps the PendingRequest on the
            // bus so the dialog can read it after it is created.
            val battery = if (position.getBattery() != null) position.getBattery().toInt() else 0
            val dogInfo = PendingRequest()
            dogInfo.request = item
            dogInfo.timestamp = updated
            dogInfo.batteryLevel = battery
            eventBus.postSticky(dogInfo)
            TrackerSettingsDialog().show(childFragmentManager, "fragment_dog_info_dialog")
        } else if (item is StandMarker) {
            val stand = item.stand
            // Tapping the icon of a stand that has a photo opens the photo full screen. Any other
            // tap, or a stand without a photo, opens the stand dialog.
            if (view.id == com.application.hunting.R.id.icon_image_view) {
                if (stand.imageFilename != null) {
                    val imageFilename = stand.imageFilename
                    if (imageFilename != null) {
                        val fragment = BigImageFragment.newInstance(AppUtils.buildOwnFileUrl(imageFilename, ""), "")
                        fragment.imageLoader = BigImageDismissCallback(this)
                        FragmentNavigator.addFragment(requireActivity(), fragment, "com.application.hunting.ui.BigImageFragment:HuntingMapFragment",
                                android.R.id.content)
                        bigImageShown = true
                    }
                } else {
                    showStandDialog(item)
                }
            } else {
                showStandDialog(item)
            }
        } else if (item is SymbolMarker) {
            val eventBus = EasyhuntApp.eventBus
            // Only posts an UPDATE_INPUT SymbolEvent. The SymbolEvent handler below opens the edit
            // dialog.
            val type = SymbolEvent.EventType.UPDATE_INPUT
            val symbolEvent = SymbolEvent()
            symbolEvent.symbol = item.symbol
            symbolEvent.eventType = type
            eventBus.post(symbolEvent)
        } else if (item is UserMarker) {
            val user = item.user
            // Only the call and conversation buttons act; a tap on any other view of a user marker
            // does nothing besides clearing the selection.
            if (view.id == com.application.hunting.R.id.callUserImageButton) {
                EasyhuntApp.eventBus.post(CallEvent(user.mobile))
            } else if (view.id == com.application.hunting.R.id.syledorUserImageButton) {
                EasyhuntApp.eventBus.post(CreateConversationEvent(user.id))
            }
        } else if (item is HuntItemMarker) {
            val reportItem = item.item
            if (LoginHelper.getInstance().isLoggedIn()) {
                openReportItemDialog(reportItem.id, reportItem.reportId, null)
            } else {
                CommonUtils2.showNotLoggedInDialog(this.parentFragmentManager)
            }
        } else if (item is GameCameraMarker) {
            val gameCamera = item.camera
            val gameCameraId: Long? = gameCamera.id
            val name = gameCamera.name
            // A camera without an ID throws instead of opening the dialog.
            if (gameCameraId == null) {
                throw IllegalArgumentException("Argument 'gameCameraId' cannot be null")
            }
            val gameCameraDialog = GameCameraDialogFragment()
            val bundle: BaseBundle = gameCameraDialog.args
            bundle.putLong("GAME_CAMERA_ID_ARG", gameCameraId)
            bundle.putString("GAME_CAMERA_NAME_ARG", name)
            gameCameraDialog.dismissListener = DismissListener(this)
            try {
                // Uses the same "m3.m2" tag as the stand dialog. An IllegalStateException from
                // show is swallowed.
                gameCameraDialog.show(childFragmentManager, "m3.m2")
            } catch (illegalStateException: IllegalStateException) {
            }
        }
        clearMapSelection()
    }

    /**
     * The label carries a device ID and checked means follow. Following a device first stops
     * own-position following. Unfollow takes effect only when the device is the one currently
     * followed. Gestures are then updated and a lock or unlock message shown. While following, the
     * camera moves to selectedPoint at the current zoom.
     */
    fun onEventMainThread(event: BooleanTextItem) {
        if (event.checked) {
            val controller = this.locationController
            if (controller != null && controller.trackingMode != UserTrackingMode.NOT_FOLLOWING) {
                controller.setTrackingMode(UserTrackingMode.NOT_FOLLOWING)
            }
        }
        val tracking = this.mapTrackingController!!
        val gesturesPlugin = this.gesturesPlugin
        val mapView = this.mapView
        val deviceId = event.label
        val follow = event.checked
        val activity = tracking.activity
        if (follow) {
            tracking.setDeviceId(deviceId)
        } else if (deviceId == tracking.deviceId) {
            tracking.setDeviceId(null)
        }
        tracking.updateGestures(gesturesPlugin)
        val following = tracking.isTracking()
        val message = activity.getString(if (following) com.application.hunting.R.string.map_is_locked_message
        else com.application.hunting.R.string.map_is_unlocked_message)
        val snackbar = ReportDialogFactory.create(activity)
        snackbar.text = message
        snackbar.show()
        if (following) {
            val selectedPoint = tracking.selectedPoint
            MapHelper.animateCamera(mapView, selectedPoint, mapView.mapboxMap.cameraState.zoom, true, 300)
        }
    }

    /**
     * CREATE_INPUT and UPDATE_INPUT open SymbolDialogFragment. CREATE, UPDATE and REMOVE send the
     * matching request and return. Any other type falls through the inner checks and does nothing.
     */
    fun onEventMainThread(symbolEvent: SymbolEvent) {
        val eventType = symbolEvent.eventType
        val createInput = SymbolEvent.EventType.CREATE_INPUT
        if (eventType == createInput) {
            val point = symbolEvent.point
            val symbol = EHSymbol(-1L)
            // Web Mercator coordinates
            symbol.setLatitude(MapHelper.latToMercator(point.latitude()))
            // Longitude is scaled linearly so that 180 maps to 2.0037508342789244E7; 90, for
            // example, gives about 1.0018754E7. Latitude uses the nonlinear
            // MapHelper.latToMercator.
            symbol.setLongitude(point.longitude() * 2.0037508342789244E7 / 180.0)
            symbolEvent.symbol = symbol
        }
        if (eventType != createInput && eventType != SymbolEvent.EventType.UPDATE_INPUT) {
            if (eventType == SymbolEvent.EventType.CREATE) {
                // A new symbol is always sent with the image flag false, while UPDATE passes the
                // event's imageChanged value.
                val request = EHSymbol.Request(symbolEvent.symbol, false)
                val callback = FeedCallback(this, 2)
                val apiClient = EasyhuntApp.apiClient
                val imageFile = symbolEvent.imageFile
                val imagePart = RequestExecutor.filePart(imageFile)
                val apiCallback = apiClient.buildCallbackRequest(callback, true)
                RequestExecutor.execute(SymbolRequestCallable(apiClient, request, imagePart), apiCallback, null)
                return
            }
            if (eventType == SymbolEvent.EventType.UPDATE) {
                val symbol = symbolEvent.symbol
                val imageChanged = symbolEvent.imageChanged
                val request = EHSymbol.Request(symbol, imageChanged)
                val callback = SymbolSaveCallback(this)
                val apiClient = EasyhuntApp.apiClient
                val symbolId: Long = symbol.id
                val imageFile = symbolEvent.imageFile
                val imagePart = RequestExecutor.filePart(imageFile)
                val apiCallback = apiClient.buildCallbackRequest(callback, true)
                RequestExecutor.execute(ServiceCallWithRequestBody(apiClient, symbolId, request, imagePart), apiCallback, callback)
                return
            }
            if (eventType == SymbolEvent.EventType.REMOVE) {
                val callback = s0_2(this, symbolEvent)
                val apiClient = EasyhuntApp.apiClient
                val symbolId: Long = symbolEvent.symbol.id
                RequestExecutor.execute(IdCall2(apiClient, symbolId), apiClient.buildCallbackRequest(callback, true), callback)
            }
            return
        }
        val location = MapConstants.STORE_SERIALIZER.getValue()
        val symbol = symbolEvent.symbol
        // Edit mode is true only for a new symbol. The dialog gets all symbol fields, the stored
        // self location and the event type name, and it uses this fragment to pick a map position.
        val editMode = eventType == createInput
        val symbolDialog = SymbolDialogFragment()
        symbolDialog.arguments = Bundle()
        symbolDialog.requireArguments().putLong("SYMBOL_ID_ARG", symbol.id)
        symbolDialog.requireArguments().putString("SYMBOL_TYPE_ARG", symbol.type)
        symbolDialog.requireArguments().putString("SYMBOL_NAME_ARG", symbol.name)
        symbolDialog.requireArguments().putString("SYMBOL_DESCRIPTION_ARG", symbol.description)
        symbolDialog.requireArguments().putDouble("SYMBOL_LATITUDE_ARG", symbol.latitude)
        symbolDialog.requireArguments().putDouble("SYMBOL_LONGITUDE_ARG", symbol.longitude)
        symbolDialog.requireArguments().putString("SYMBOL_PHOTO_FILENAME_ARG", symbol.imageFilename)
        symbolDialog.requireArguments().putParcelable("SELF_LOCATION_ARG", location)
        symbolDialog.requireArguments().putString("EVENT_TYPE_ARG", eventType.name)
        symbolDialog.requireArguments().putBoolean("EDIT_MODE_ARG", editMode)
        symbolDialog.requireArguments().putBoolean("SYMBOL_POSITION_CHANGED_ARG", false)
        symbolDialog.mapPicker = this
        symbolDialog.show(this.parentFragmentManager, "m3.w2")
    }

    /**
     * Up to four tracker changes, each sent only when its field is non-null. An interval must also
     * be above 0, so 0 or a negative value is skipped. The bark indicator and colour requests are
     * marked inactive with setActive(false). Each team ID is sent as its own request after
     * converting its string form to Long, which throws for a non-numeric ID.
     */
    fun onEventMainThread(event: TrackerSettingsEvent) {
        val interval = event.updateFrequency
        val deviceId = event.deviceId
        if (interval != null) {
            val tracking = this.mapTrackingController!!
            val intervalValue: Float = interval
            if (intervalValue > 0.0f) {
                val apiClient = EasyhuntApp.apiClient
                val callback = TrackerActionCallback(0, tracking, deviceId)
                val body = JsonObject()
                val apiCallback = ConsumerCallbackRequest(apiClient, callback, TrackerIntervalUpdater(deviceId, intervalValue), null)
                RequestExecutor.execute(JsonUpdateCallable(apiClient, deviceId, intervalValue, body), apiCallback, callback)
            }
        }
        val barkIndicator = event.barkIndicator
        if (barkIndicator != null) {
            val tracking = this.mapTrackingController!!
            val apiClient = EasyhuntApp.apiClient
            val callback = BarkIndicatorCallback(tracking)
            val request = BarkIndicatorRequest(deviceId, barkIndicator)
            val apiCallback = ConsumerCallbackRequest(apiClient, callback, BarkIndicatorAction(deviceId, barkIndicator), null)
            apiCallback.setActive(false)
            RequestExecutor.execute(RequestCallC(apiClient, request), apiCallback, callback)
        }
        val color = event.trackColor
        if (color != null) {
            val tracking = this.mapTrackingController!!
            val apiClient = EasyhuntApp.apiClient
            val callback = TrackerColorCallback(tracking, 0)
            val request = TrackerColorRequest(deviceId, color)
            val apiCallback = ConsumerCallbackRequest(apiClient, callback, TrackerColorAction(deviceId, color), null)
            apiCallback.setActive(false)
            RequestExecutor.execute(RequestCall(apiClient, request), apiCallback, callback)
        }
        val removedDogIds = event.teamIds
        if (removedDogIds != null) {
            for (dogId in removedDogIds) {
                val apiClient = EasyhuntApp.apiClient
                RequestExecutor.execute(JsonIdCall(apiClient, dogId.toString().toLong(), deviceId), apiClient.buildCallbackRequest(null, true), null)
            }
        }
    }

    fun onEventMainThread(updateCurrentUserTrackEvent: UpdateCurrentUserTrackEvent) {
        // Same condition refreshTrackLayers uses for the own track.
        if (SendPositionToServerService.running && AppPreferences.prefs.getBoolean("myselfTrackingPref", true)) {
            runLayerTask("CURRENT_USER_TRACK_LAYER")
        }
    }

    /**
     * Items refresh only while the position service runs. Visibility is updated only once layers
     * exist, since updateLayerVisibility requires them.
     */
    fun onEventMainThread(event: PositionsUpdatedEvent) {
        if (SendPositionToServerService.running) {
            refreshHuntingItems()
        }
        if (this.layers.isNotEmpty()) {
            updateLayerVisibility()
        }
    }

    fun onEventMainThread(event: ReportSelectedEvent) {
        openReportItemDialog(null, event.id, event.location)
    }

    /**
     * Reloading reports and closing the create fragment is the same response as for a saved item
     * below.
     */
    fun onEventMainThread(reportItemCreatedEvent: ReportItemsChangedEvent) {
        EasyhuntApp.apiClient.loadHuntingReports(null)
        dismissReportCreateFragment()
    }

    fun onEventMainThread(reportItemUpdatedEvent: ReportItemSavedEvent) {
        EasyhuntApp.apiClient.loadHuntingReports(null)
        dismissReportCreateFragment()
    }

    /**
     * Looks up the item by the string form of its ID, as for notes.
     */
    fun onEventMainThread(showReportItemOnMapEvent: ShowReportItemEvent) {
        val itemId = showReportItemOnMapEvent.reportItemId
        val huntingItemsLayer = this.layers["HUNTING_ITEMS_LAYER"]
        if (itemId != null && huntingItemsLayer is InfoWindowLayerBase) {
            centerOnFeature(huntingItemsLayer.source.findItemById(itemId.toString()))
        }
    }

    /**
     * Skips the request while the shared flag shows one already requested.
     */
    fun onEventMainThread(event: HereTokenExpiredEvent) {
        if (!this.hereTokenRequested) {
            this.hereTokenRequested = true
            val tokenCall = ReportSubmitCallback2(this)
            EasyhuntApp.apiClient.requestToken("hereAccessToken", tokenCall)
        }
    }

    /**
     * Releases own-position and tracker following without moving the camera, then clears the
     * selection.
     */
    fun onEventMainThread(event: StopFollowingEvent) {
        val controller = this.locationController
        if (controller != null && controller.trackingMode != UserTrackingMode.NOT_FOLLOWING) {
            controller.setTrackingMode(UserTrackingMode.NOT_FOLLOWING)
        }
        val tracking = this.mapTrackingController
        if (tracking != null && tracking.isTracking()) {
            EasyhuntApp.eventBus.post(BooleanTextItem(this.mapTrackingController!!.deviceId, false))
        }
        clearMapSelection()
    }

    /**
     * Closes the clicked-features list, maps the marker type to its layer ID and forwards the
     * click to that layer's nested source. Any other type is ignored. The cast requires the layer
     * to exist and be an InfoWindowLayerBase.
     */
    fun onEventMainThread(event: SelectMapItemEvent) {
        val clickedFeaturesFragment = parentFragmentManager.findFragmentByTag(MapClickedFeaturesFragment.TAG) as SimpleFragmentDialog?
        if (clickedFeaturesFragment != null) {
            clickedFeaturesFragment.dismiss()
        }
        val item = event.item
        val layerId: String? = when (item) {
            is DogMarkerItem -> "DOGS_LAYER"
            is HuntItemMarker -> "HUNTING_ITEMS_LAYER"
            is UserMarker -> "USERS_LAYER"
            is GameCameraMarker -> "GAME_CAMERAS_LAYER"
            is StandMarker -> "STANDS_LAYER"
            is SymbolMarker -> "SYMBOLS_LAYER"
            is NoteMarker -> "NOTES_LAYER"
            else -> null
        }
        if (item != null && layerId != null) {
            (layers[layerId] as InfoWindowLayerBase).source.source.onFeatureClick(item)
        }
    }

    /**
     * Dismisses the dialog shown under "m3.n" in the CreateStandInputEvent handler, then reloads
     * stand markers.
     */
    fun onEventMainThread(standCreatedEvent: StandCreatedEvent) {
        val newStandDialog = parentFragmentManager.findFragmentByTag("m3.n") as NewStandDialog?
        newStandDialog?.dismiss()
        updateLayerSource("STANDS_LAYER", null)
    }

    /**
     * The four track layers are cleared, reloaded according to preferences and then shown or
     * hidden, in that order.
     */
    fun onEventMainThread(event: TrackSettingsChangedEvent) {
        redrawLayer("CURRENT_USER_TRACK_LAYER")
        redrawLayer("USERS_TRACKS_LAYER")
        redrawLayer("DOGS_TRACKS_LAYER")
        redrawLayer("DOGS_TRACKS_BACKGROUND_LAYER")
        this.refreshTrackLayers()
        this.updateLayerVisibility()
    }

    /**
     * Reapplies every display preference. The own location style and accuracy circles are redone,
     * distance layers reset, and scale bar visibility set from "scaleBarPref". Stand labels follow
     * "standMarkerWithTextPref". Icon and text sizes are updated for the listed layers, several
     * sources reloaded, and the info window refreshed. Visibility, orto layers and boundaries are
     * applied last.
     */
    fun onEventMainThread(event: MapSettingsChangedEvent) {
        val controller = locationController
        controller?.loadStyle()
        redrawLayer("ACCURACY_CIRCLES_LAYER")
        refreshAccuracyCircles()
        refreshDistanceLayers()
        scaleBarPlugin!!.i(AppPreferences.prefs.getBoolean("scaleBarPref", true))
        val standsLayer = layers["STANDS_LAYER"]
        if (standsLayer is StandMarkersLayer) {
            val markers = standsLayer.source.items
            val showText = AppPreferences.prefs.getBoolean("standMarkerWithTextPref", true)
            if (markers != null) {
                val iterator = markers.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as StandMarker).showLabel = showText
                }
            }
        }

        for (layerId in CommonUtils.newHashSet(*arrayOf("SYMBOLS_LAYER", "STANDS_LAYER", "NOTES_LAYER", "USERS_LAYER",
                "DOGS_LAYER", "DOGS_PULSING_MARKER_LAYER", "REPORT_ITEMS_PULSING_MARKER_LAYER"))) {
            val layer = layers[layerId as String]
            if (layer is InfoWindowLayerBase) {
                val items = layer.source
                // Icon size stops come from DEFAULT_CONVERTER for each listed InfoWindowLayerBase.
                // StyleHolder layers get the same scales passed through MapHelper.scaleValues with
                // factor 4.0.
                val iconSizes = MapConstants.DEFAULT_CONVERTER.getScales()
                items.iconSizeStops = iconSizes
                items.map.getStyle(IconSizeStyleUpdater(items, iconSizes))
                items.textScale = layer.getTextScale()
            }
            if (layer is StyleHolder) {
                val sizes = MapHelper.scaleValues(MapConstants.DEFAULT_CONVERTER.getScales(), 4.0f)
                layer.mapboxMap.getStyle(StyleSourceUpdater(layer, sizes, 1))
            }
        }
        for (layerId in CommonUtils.newHashSet(*arrayOf("SYMBOLS_LAYER", "STANDS_LAYER", "USERS_LAYER", "LABELS_LAYER"))) {
            val layer = layers[layerId as String]
            if (layer is InfoWindowLayerBase) {
                val items = layer.source
                val textSizes = layer.getStyleMap()
                items.textSizeStops = textSizes
                items.map.getStyle(TextSizeStyleUpdater(items, textSizes))
                items.textScale = layer.getTextScale()
            }
            if (layer is LabelLayer) {
                // The label text size is the iconSize set to 14.0 in createMapLayers.
                val textSize = layer.layerStyle.iconSize
                layer.mapboxMap.getStyle(LabelTextSizeUpdater(layer, textSize))
            }
        }
        refreshLayers(CommonUtils.newHashSet(*arrayOf("SYMBOLS_LAYER", "STANDS_LAYER", "HUNTING_ITEMS_LAYER")))
        runLayerTask("REPORT_ITEMS_PULSING_MARKER_LAYER")
        (mapInputHandler!!.infoWindow as InfoWindow).refresh()
        updateLayerVisibility()
        updateOrtoLayers()
        updatePropertyBoundaries()
    }

    /**
     * Marks the team as changed before checking the URL, so an empty style URL returns with the
     * flag still set. StyleUriCheckListener receives the loaded style together with the current
     * URL.
     */
    fun onEventMainThread(teamChangedEvent: TeamChangedEvent) {
        teamChanged = true
        val styleUrl = MapRepository.getMapUrl()
        if (StringUtils.isEmpty(styleUrl)) {
            return
        }
        this.mapView.mapboxMap.getStyle(StyleUriCheckListener(this, styleUrl))
    }

    fun onEventMainThread(createStandInputEvent: CreateStandInputEvent) {
        val newStandDialog = NewStandDialog()
        val teamId = AppPreferences.getTeamId()
        val point = createStandInputEvent.point
        val location = MapConstants.STORE_SERIALIZER.getValue()
        val standId = -1L
        // The new stand uses ID -1, the current team, the ground stand type, red and black colour
        // names, and empty texts until the dialog fills them in.
        val stand = EHStand(standId, teamId.toLong(), "", StandEditDialog.groundStandType, "", "", "", "",
                StandEditDialog.redColorName, StandEditDialog.blackColorName, null, null)
        val latitude = point.latitude()
        val longitude = point.longitude()
        newStandDialog.arguments = StandBundles.createStandArguments(appContext, stand, latitude, longitude, location)
        newStandDialog.show(this.parentFragmentManager, "m3.n")
    }

    /**
     * Closes the stand editor shown under "m3.u0", deletes the stand's local data, then reloads
     * the markers from what is left.
     */
    fun onEventMainThread(standRemovedEvent: StandRemovedEvent) {
        val standEditDialog = childFragmentManager.findFragmentByTag("m3.u0") as StandEditDialog?
        standEditDialog?.dismiss()
        AnimalRepository.deleteStandData(standRemovedEvent.standId)
        updateLayerSource("STANDS_LAYER", null)
    }

    fun onEventMainThread(standUpdatedEvent: StandUpdatedEvent) {
        val standEditDialog = childFragmentManager.findFragmentByTag("m3.u0") as StandEditDialog?
        if (standEditDialog != null) {
            standEditDialog.dismiss()
        }
        // The stand is saved in a list, its stand data deleted, and then saved singly. The layer
        // is reloaded last, so it reads the stored result.
        val stand = standUpdatedEvent.stand
        val stands = arrayOf(stand)
        AnimalRepository.saveStands(stands)
        AnimalRepository.deleteStandData(stand.id)
        AnimalRepository.saveStand(stand)
        updateLayerSource("STANDS_LAYER", null)
    }

    fun onEventMainThread(noteDialogEvent: NoteData) {
        val point = noteDialogEvent.location
        // Note time is in whole seconds. Coordinates are narrowed to Float, which keeps about
        // seven significant digits, so 59.1234567 becomes about 59.12346.
        val note = ChatMessageRequest(DateTime.now().millis / 1000L,
                noteDialogEvent.text,
                point.latitude().toFloat(),
                point.longitude().toFloat(),
                true,
                0L)
        val apiClient = EasyhuntApp.apiClient
        // ReloadConsumer runs after success, and errors go to ErrorLogConsumer(0). No UI callback
        // is passed.
        val callback = ConsumerCallbackRequest(apiClient, null, ReloadConsumer(apiClient, note), null)
        callback.errorConsumer = ErrorLogConsumer(0)
        RequestExecutor.execute(RequestCallA(apiClient, note), callback, null)
    }

    /**
     * A change in available layers rebuilds the overlay, boundary and orto layers and reloads the
     * shape layers.
     */
    fun onEventMainThread(event: MapLayersChangedEvent) {
        initLayers()
    }

    fun onEventMainThread(mapDetailsEvent: MapDetailsEvent) {
        initLayers()
    }

    fun onEventMainThread(event: MapItemsChangedEvent) {
        refreshHuntingItems()
    }

    fun onEventMainThread(event: MapItemsRemovedEvent) {
        refreshHuntingItems()
    }

    fun onEventMainThread(event: MapItemsUpdatedEvent) {
        refreshHuntingItems()
    }

    /**
     * The first connection centres the camera; every later one only refreshes the distance
     * circles.
     */
    fun onEventMainThread(servicesConnectedEvent: ServicesConnectedEvent) {
        if (servicesPending) {
            centerOnCurrentLocation()
            servicesPending = false
            return
        }
        updateDistanceCircles()
    }

    fun onEventMainThread(event: LocationChangedEvent) {
        updateDistanceCircles()
    }

    /**
     * Confirmation dialog for erasing tracks. OK goes to SessionSyncDialogListener and Cancel to
     * DialogDismissListener. The message comes from StringProvider, and the dialog is localized
     * after it is shown.
     */
    fun onEventMainThread(event: EraseTracksEvent) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        builder.setTitle(getString(com.application.hunting.R.string.action_bar_tracks))
        val stringProvider = dialogHelper
        builder.setMessage(stringProvider.getString(com.application.hunting.R.string.dialog_tracks_message))
        builder.setPositiveButton(getString(com.application.hunting.R.string.ok_button), SessionSyncDialogListener())
        builder.setNegativeButton(getString(com.application.hunting.R.string.cancel_button), DialogDismissListener())
        val dialog: Dialog = builder.create()
        dialog.show()
        stringProvider.localizeDialog(dialog)
    }

    /**
     * Does nothing unless the signed-in user is found locally and the event names a user. The
     * user's own name centres on the stored location. Any other name centres on the first
     * users-layer marker with that username, and no match does nothing.
     */
    fun onEventMainThread(showUserOnMapEvent: ShowUserOnMapEvent) {
        val user = AnimalRepository.findUser(AppPreferences.getUsername())
        val username = showUserOnMapEvent.username
        if (user != null && username != null) {
            if (username == user.username) {
                centerOnCurrentLocation()
                return
            }
            val usersLayer = this.layers["USERS_LAYER"]
            if (usersLayer is UserPositionLayer) {
                val iterator = usersLayer.source.items.iterator()
                while (iterator.hasNext()) {
                    val marker = iterator.next() as MapMarkerItem
                    if (username == (marker as UserMarker).user.username) {
                        centerOnFeature(marker)
                        return
                    }
                }
            }
        }
    }

    /**
     * Sends a TokenCall for the device; RestartTrackerCallback receives the result. Requires the
     * tracking controller.
     */
    fun onEventMainThread(event: RestartTrackerEvent) {
        val tracking = this.mapTrackingController!!
        val deviceId = event.deviceId
        val apiClient = EasyhuntApp.apiClient
        val callback = RestartTrackerCallback(tracking)
        RequestExecutor.execute(TokenCall(apiClient, deviceId), apiClient.buildCallbackRequest(callback, true), callback)
    }

    /**
     * On success TrackerDisableConsumer updates local state for the device.
     * ShutdownTrackerCallback handles the UI side.
     */
    fun onEventMainThread(event: ShutdownTrackerEvent) {
        val tracking = this.mapTrackingController!!
        val deviceId = event.deviceId
        val apiClient = EasyhuntApp.apiClient
        val callback = ShutdownTrackerCallback(tracking, deviceId)
        val apiCallback = ConsumerCallbackRequest(apiClient, callback, TrackerDisableConsumer(deviceId), null)
        RequestExecutor.execute(ServiceCallWithName(apiClient, deviceId), apiCallback, callback)
    }

    /**
     * Dog positions are recomputed before the pulsing dog markers are reloaded.
     */
    fun onEventMainThread(event: DogsUpdatedEvent) {
        refreshDogPositions()
        runLayerTask("DOGS_PULSING_MARKER_LAYER")
    }

    /**
     * Forwards the picked location to the report create fragment only when it is showing in the
     * activity's manager.
     */
    fun onEventMainThread(itemPositionWasChanged: HuntingReportEvents.ReportItemPositionWasChanged) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("com.application.hunting.team.reports.HuntingReportItemCreateFragment")
                as HuntingReportItemCreateFragment?
        fragment?.onLocationPicked(itemPositionWasChanged.newLocation)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Request codes given to setTargetFragment in openReportItemDialog and the note delete
         * dialog, and matched in onActivityResult.
         */
        private const val REQUEST_CREATE_REPORT_ITEM = 3001
        private const val REQUEST_DELETE_NOTE = 7001

        /**
         * Maps a rendered feature back to its marker. It uses the first layer ID on the feature,
         * which throws on an empty layer list, and then the feature's ID within that layer.
         * Returns null when the layer is not registered in this fragment.
         */
        @JvmStatic
        fun findFeatureAt(fragment: HuntingMapFragment, feature: QueriedRenderedFeature): MapMarkerItem? {
            val layerId = feature.layers[0] as String
            val layer = fragment.layers[layerId]
            if (layer != null) {
                return layer.getMarkerById(feature.queriedFeature.feature.id())
            }
            return null
        }

        /**
         * Builds a background layer definition with visibility "none". It draws nothing and only
         * serves as a named position for other layers.
         */
        @JvmStatic
        fun hiddenBackgroundLayer(layerId: String): Value {
            val propertiesMap = HashMap<String, Value>()
            propertiesMap["visibility"] = Value.valueOf("none")
            propertiesMap["id"] = Value.valueOf(layerId)
            propertiesMap["type"] = Value.valueOf("background")
            return Value.valueOf(propertiesMap)
        }
    }
}
