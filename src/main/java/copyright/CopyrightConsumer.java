package copyright;

import com.mapbox.maps.MapboxMap;

import io.reactivex.functions.Consumer;

/**
 * Subscriber of the map stream (MapBaseFragment.mapReadySubject): each settled map refreshes the
 * HERE copyright line of the presenter.
 */
public final class CopyrightConsumer implements Consumer<MapboxMap> {

    public final CopyrightPresenter presenter;

    public CopyrightConsumer(CopyrightPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(MapboxMap map) {
        presenter.showCopyrights(map);
    }
}
