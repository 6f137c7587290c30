/*
 * After users arrive, saves them in a SaveUsersTransaction and then chains a follow-up request: an
 * ErrorHandlingRequest built with SaveListBiFunction and NullListFunction runs a DefaultLoadCall
 * through RequestExecutor, using the same callback.
 */
package com.application.hunting.network.retrofit2;

import apicallback.ApiCallback;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHFeedUser;
import app.hunting.dbupdate.AnimalRepository;
import app.hunting.dbupdate.SaveUsersTransaction;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

public final class UserListSyncConsumer implements Consumer<List<EHFeedUser>> {

  public final ApiCallback callback;
  public final HuntingApiClient apiClient;

  public UserListSyncConsumer(HuntingApiClient apiClient, ApiCallback callback) {
    this.apiClient = apiClient;
    this.callback = callback;
  }

  @Override
  public final void accept(List<EHFeedUser> ehFeedUsers) {
    DaoSession session = AnimalRepository.getDaoSession();
    // runInTx finishes the save before the follow-up request is started on the next lines.
    session.runInTx(new SaveUsersTransaction(session, ehFeedUsers));
    BiFunction leftFunction = new SaveListBiFunction();
    Function rightFunction = new NullListFunction();
    ErrorHandlingRequest errorHandler = new ErrorHandlingRequest(apiClient, callback, leftFunction, rightFunction);
    // With the listener on, failures of the follow-up call are posted to the client's errorHandler
    // bus.
    errorHandler.setErrorListener(true);
    RequestExecutor.executeCall(new DefaultLoadCall(apiClient), errorHandler, callback);
  }
}
