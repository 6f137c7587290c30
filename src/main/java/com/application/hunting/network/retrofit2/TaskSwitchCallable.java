/*
 * Callable that chooses one of two jobs by the kind code and casts target and payload to the types
 * that job needs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.translation.EHTranslationDao;
import com.application.hunting.network.model.ApiRequestModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskSwitchCallable implements Callable<Object> {

  public final int kind;
  public final Object target;
  public final Object payload;

  public TaskSwitchCallable(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final Object call() {
    int kind = this.kind;

    Object target = this.target;
    Object payload = this.payload;
    // kind 0 reports a user, any other kind replaces all stored translations
    switch (kind) {
      default:
        // For any kind but 0, target must be an EHTranslationDao and payload an ArrayList of
        // translations, or the casts throw ClassCastException.
        EHTranslationDao dao = (EHTranslationDao) target;
        ArrayList translations = (ArrayList) payload;

        // Old rows are deleted before the new list is inserted, so they are not kept beside it;
        // true is returned once both steps finish.
        dao.deleteAll();
        dao.insertInTx(translations);
        return true;
      case 0:
        // For kind 0, target must be the API client and payload the request model; the reportUser
        // result is returned as is.
        HuntingApiClient client = (HuntingApiClient) target;
        ApiRequestModel request = (ApiRequestModel) payload;
        HuntingApi service = client.dataSource;

        return service.reportUser(request);
    }
  }
}
