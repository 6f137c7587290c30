/*
 * Deferred call that passes the stored chat message request to the client data source's
 * postChatMessage and returns its result; the request is passed as given, and the data source is
 * read from the client only when call runs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ChatMessageRequest;

import java.util.concurrent.Callable;

public final class ApiRequestCallable implements Callable<Object> {

  public final HuntingApiClient client;
  public final ChatMessageRequest request;

  public ApiRequestCallable(HuntingApiClient client, ChatMessageRequest request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final Object call() {
    ChatMessageRequest request = this.request;
    HuntingApi service = client.dataSource;
    return service.postChatMessage(request);
  }
}
