/*
 * Handles a successful guest-code login. It records the result through
 * HuntingApiClient.saveLoginResult, then stores the guest code with the user's email and names as
 * JSON under the loginWithGuestCodePref preference. Finally it replaces the unread counters with
 * those from the response.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.events.login.LoginWithGuestCodeEvent;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.google.gson.Gson;

import app.push.messaging.UnreadCounters;
import user.UserInfo;

import java.util.function.BiConsumer;

public final class GuestLoginResponseConsumer implements BiConsumer<UsernameAndPasswordLogin$Response, retrofit2.Response> {

  public final String guestCode;
  public final UserInfo credentials;
  public final HuntingApiClient client;

  public GuestLoginResponseConsumer(HuntingApiClient client, String guestCode, UserInfo credentials) {
    this.client = client;
    this.guestCode = guestCode;
    this.credentials = credentials;
  }

  @Override
  public final void accept(UsernameAndPasswordLogin$Response response, retrofit2.Response rawResponse) {
    UsernameAndPasswordLogin$Response loginResponse = response;
    okhttp3.Response networkResponse = rawResponse.raw();
    String responseBody = "";
    HuntingApiClient.saveLoginResult(2, loginResponse.getUsername(), responseBody, loginResponse, rawResponse);
    String email = credentials.getEmail();
    String firstName = credentials.getFirstName();
    String lastName = credentials.getLastName();
    String guestCode = this.guestCode;
    LoginWithGuestCodeEvent.LogIn logIn = new LoginWithGuestCodeEvent.LogIn(guestCode, email, firstName, lastName);
    Gson gson = new Gson();
    String json = gson.toJson(logIn);
    // apply writes the preference asynchronously, so the value is in the in-memory preferences at
    // once but may reach disk later.
    AppPreferences.prefs.edit().putString("loginWithGuestCodePref", json).apply();
    loginResponse.getMsgCounters().getFeedCount();
    // Counters are set on the object that reset returns; getMsgCounters must be non-null, because
    // the line before already dereferences it.
    UnreadCounters.reset(false).setCounters(loginResponse.getMsgCounters());
  }
}
