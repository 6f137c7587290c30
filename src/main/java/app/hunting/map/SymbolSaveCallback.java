/*
 * On a successful symbol save, dismisses the symbol dialog, assigns the current team id, writes
 * the symbol to the local database and refreshes SYMBOLS_LAYER.
 */
package app.hunting.map;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.network.error.EHAPIError;
import app.hunting.dbupdate.AnimalRepository;

import apicallback.ApiCallback;
import de.greenrobot.dao.AbstractDao;

public final class SymbolSaveCallback implements ApiCallback<EHSymbol> {
    public final HuntingMapFragment fragment;

    public SymbolSaveCallback(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EHSymbol symbol) {
        fragment.dismissSymbolDialog();
        // The team id is set before saving, so the stored row carries the current team.
        symbol.setTeamId((long) AppPreferences.getTeamId());
        AnimalRepository.saveSymbols(new EHSymbol[]{symbol});
        // The DAO is looked up by the symbol's runtime class, and the symbol is updated through it
        // after saveSymbols.
        AbstractDao teamDao = AnimalRepository.getDaoSession().getDao(symbol.getClass());
        teamDao.update(symbol);

        fragment.updateLayerSource("SYMBOLS_LAYER", null);
    }

    @Override
    public void onError(EHAPIError error) {
        error.getMessage();
    }

}
