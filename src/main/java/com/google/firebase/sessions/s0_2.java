package com.google.firebase.sessions;

import com.application.hunting.events.map.SymbolEvent;

import apicallback.BaseApiCallback;
import app.hunting.dbupdate.AnimalRepository;
import app.hunting.map.HuntingMapFragment;

/**
 * Own code the shrinker moved into this package: the result of deleting a map symbol (SymbolEvent
 * REMOVE). Success closes the symbol dialog, deletes the stored symbol and redraws the symbol
 * layer; a failure changes nothing.
 */
public final class s0_2 extends BaseApiCallback<Void> {
    public final HuntingMapFragment fragment;
    public final SymbolEvent event;

    public s0_2(HuntingMapFragment fragment, SymbolEvent event) {
        super(null);
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void onSuccess(Void result) {
        fragment.dismissSymbolDialog();
        AnimalRepository.getDaoSession().getEHSymbolDao().deleteByKey(event.symbol.getId());
        fragment.updateLayerSource("SYMBOLS_LAYER", null);
    }
}
