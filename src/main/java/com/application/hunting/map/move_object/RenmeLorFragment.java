package com.application.hunting.map.move_object;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import copyright.CopyrightPresenter;
import copyright.CopyrightConsumer;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.events.reports.HuntingReportEvents;
import com.google.android.gms.internal.measurement.l8_2;
import com.mapbox.common.HttpServiceFactory;
import com.mapbox.common.MapboxOptions;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Flowable;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import renmelor.MoveMenuItemListener;

import app.dialogs2.BaseDialogFragment;
import app.dialogs2.ObjectEditorFragment;

import app.hunting.map.MapBaseFragment;

import app.ui.callbacks.MoveObjectCallbacks;

import androidx.core.view.ViewCompat;

import apicallback.HereTokenInterceptor;

import map.MapHelper;

public class RenmeLorFragment extends BaseDialogFragment implements MoveObjectCallbacks {
    /**
     * Set only when a custom done text argument is given, and otherwise every enable update skips
     * it.
     */
    public TextView doneActionView = null;
    public MapBaseFragment mapFragment;

    public CopyrightPresenter copyrightPresenter;
    /**
     * targetFragmentClass, targetRequestObject and targetTag decide where finishWithPoint delivers
     * the result, so they must be set before the dialog finishes.
     */
    public Class targetFragmentClass;
    public Object targetRequestObject;
    public String targetTag;
    /**
     * Read only when the child map fragment is first created, so it has to be set before the view
     * is created.
     */
    public Point initialPoint;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.here_copyright_text_view)
    TextView hereCopyrightTextView;

    public Unbinder unbinder;

    /**
     * Uses the camera centre as the chosen point, and a null map finishes with a null point, just
     * like cancelling.
     */
    public void finishWithMapCenter() {
        MapboxMap map = mapFragment.mapView.getMapboxMap();
        Point point  = null;
        if (map != null) {
            point = map.getCameraState().getCenter();
            point.toString();
        }
        finishWithPoint(point);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes preserves the public target fields set
        // by the caller.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_move_map_object, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onViewCreated, which must therefore have run before the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            finishWithMapCenter();
            return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unsubscribes on every pause, while onResume subscribes only when the offline-disable
        // argument is true.
        lifecycleDelegate.unsubscribe();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle args = getArgs();
        // Inside this branch the flag is true, so the expression reduces to isNetworkAvailable();
        // when offline it gives false and the done item is disabled.
        if (args.getBoolean("ACTION_DONE_DISABLED_OFFLINE_ARG", false)) {
            lifecycleDelegate.subscribe();
            if (doneActionView != null) {
                doneActionView.setEnabled(isNetworkAvailable()
                        || !getArgs().getBoolean("ACTION_DONE_DISABLED_OFFLINE_ARG", false));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Subscribe the copyright presenter to the map fragment's stream, once per start
        CopyrightPresenter copyrightPresenter1 = copyrightPresenter;
        if (copyrightPresenter1 != null) {
            MapBaseFragment fragment = mapFragment;
            if (fragment != null) {
                MapBaseFragment mapFragment = fragment;
                CopyrightPresenter presenter = copyrightPresenter1;

                Flowable publishSubject = mapFragment.mapReadySubject.toFlowable();
                // Subscribing only when no live subscription exists keeps a repeated onStart from
                // adding a second consumer.
                if (presenter.subscription == null || presenter.subscription.isDisposed()) {

                    // Delivery is moved to the main thread because the presenter was built around
                    // a TextView.
                    Flowable f = publishSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    CopyrightConsumer callback = new CopyrightConsumer(presenter);

                    // RequestMax requests an unbounded number of items, errors go to the
                    // missing-error handler and completion does nothing.
                    FlowableInternalHelper.RequestMax consumerToRunOn = FlowableInternalHelper.RequestMax.INSTANCE;
                    ObjectHelper.requireNonNull(consumerToRunOn, "onSubscribe is null");
                    LambdaSubscriber lambdaSubscriber = new LambdaSubscriber<>(callback, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, consumerToRunOn);
                    f.subscribe(lambdaSubscriber);
                    // Storing the subscriber lets onStop dispose it and lets the check above see
                    // that it is still live.
                    presenter.subscription = lambdaSubscriber;
                }
            }
        }
        // The fullscreen flag is added on every start and cleared again in onStop.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void onStop() {
        super.onStop();
        CopyrightPresenter copyrightPresenter1 = copyrightPresenter;
        if (copyrightPresenter1 != null) {
            if (copyrightPresenter1.subscription != null && !copyrightPresenter1.subscription.isDisposed()) {
                copyrightPresenter1.subscription.dispose();
            }
            // Nulling the field after disposal makes the next onStart subscribe again.
            copyrightPresenter1.subscription = null;
        }
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        l8_2 insetsListener = new l8_2(null);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);

        if (hereCopyrightTextView != null) {
            copyrightPresenter = new CopyrightPresenter(hereCopyrightTextView);
        }

        ensureMapFragment();

        toolbar.inflateMenu(R.menu.menu_done);
        // Only when a non-empty done text is supplied is the done view captured and relabelled.
        if (!TextUtils.isEmpty(getArgs().getString("ACTION_DONE_TEXT_ARG"))) {
            View view1 = toolbar.findViewById(R.id.action_done);
            if (view1 instanceof TextView) {
                doneActionView = (TextView) view1;
                doneActionView.setText(getArgs().getString("ACTION_DONE_TEXT_ARG"));
            }
        }

        toolbar.setOnMenuItemClickListener(new MoveMenuItemListener(this));

        com.application.hunting.ui.map.menu_forms.ScreenState.current = null;
    }

    @Override
    public final void onCancel() {
        // A cancelled dialog counts as no selection and delivers a null point.
        finishWithPoint(null);
    }


    @OnClick({R.id.back_image_button, R.id.zoom_in_image_button, R.id.zoom_out_image_button})
    @Optional
    public void onButtonClick(View view) {
        // Back finishes with no point, while the zoom buttons change the zoom by one level out
        // (-1.0) or in (1.0) and only when a map fragment exists.
        int i = view.getId();
        if (i == R.id.back_image_button) {
            finishWithPoint(null);
        } else if (i == R.id.zoom_out_image_button) {
            if (mapFragment != null) {
                MapHelper.zoomBy(mapFragment.mapView, -1.0);
            }
        } else if (i == R.id.zoom_in_image_button) {
            if (mapFragment != null) {
                MapHelper.zoomBy(mapFragment.mapView, 1.0);
            }
        }
    }

    @Override
    public final void updateDoneEnabled(boolean isOnline) {
        // Done stays enabled offline unless the offline-disable argument is true: offline with the
        // flag set gives false || false, so the item is disabled.
        if (doneActionView != null)
            doneActionView.setEnabled(isNetworkAvailable()
                    || !getArgs().getBoolean("ACTION_DONE_DISABLED_OFFLINE_ARG", false));
    }

    public void ensureMapFragment() {
        FragmentManager fm;
        String str;
        fm = getChildFragmentManager();
        str = "o4.n0";
        // Looking up by tag first reuses a map fragment that is already attached, for example
        // after recreation, instead of adding a second one.
        mapFragment = (MapBaseFragment) fm.findFragmentByTag(str);
        if (mapFragment == null) {
            // The token is set only when none is set yet, falling back to a stored preference
            // value or its default.
            if (MapboxOptions.getAccessToken().isEmpty()) {
                MapboxOptions.setAccessToken(SecurePreferences.INSTANCE.getString2("MAPBOX_ACCESS_TOKEN",
                        "YOUR_MAPBOX_ACCESS_TOKEN"));
            }

            // Installs a process-wide HTTP interceptor for Mapbox requests before the map is
            // created.
            HttpServiceFactory.setHttpServiceInterceptor(new HereTokenInterceptor());

            mapFragment = new MapBaseFragment();
            Bundle fragmentArgs = new Bundle();
            // The camera target is passed only when an initial point is known, while zoom 16 is
            // always passed.
            if (initialPoint != null) {
                fragmentArgs.putDouble("MAP_TARGET_LONGITUDE_KEY", initialPoint.longitude());
                fragmentArgs.putDouble("MAP_TARGET_LATITUDE_KEY", initialPoint.latitude());
            }
            fragmentArgs.putDouble("MAP_ZOOM_KEY", 16);

            mapFragment.setArguments(fragmentArgs);

            FragmentManager fm1;
            fm1 = getChildFragmentManager();
            FragmentTransaction arg1 = fm1.beginTransaction();

            // Adding the fragment under the same tag lets the lookup above find it on later calls.
            arg1.replace(R.id.movingMapFragmentContainer, (Fragment) mapFragment, str);
            arg1.commit();
        }
    }

    public void finishWithPoint(Point point) {
        try {
            // A target that is not an editor class receives the point through the event bus, while
            // an editor target gets a new instance fed with the request object and point, shown
            // under targetTag. A null targetFragmentClass makes this check throw.
            if (!ObjectEditorFragment.class.isAssignableFrom(targetFragmentClass)) {
                EasyhuntApp.eventBus.post(new HuntingReportEvents.ReportItemPositionWasChanged(point));
            } else {
                ObjectEditorFragment fragment = (ObjectEditorFragment) targetFragmentClass.newInstance();
                fragment.onPointSelected(targetRequestObject, point);

                FragmentManager fm = this.getFragmentManager();
                String tag = targetTag;
                ((DialogFragment) fragment).show(fm, tag);
            }
        } catch (Exception e) {
            // Any failure, including a failed instantiation or a null target class, is caught
            // here, so dismiss below always runs.
            Log.getStackTraceString(e);
        }
        dismiss();
    }

}
