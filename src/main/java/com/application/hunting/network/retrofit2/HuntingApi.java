/*
 * Declares the app's REST endpoints for Retrofit, which builds the implementation at runtime; each
 * method maps one HTTP verb and relative path, resolved against the base URL of the Retrofit
 * instance that creates it. Calling a method sends nothing: it returns an unexecuted Call that the
 * caller runs with execute() or enqueue(), and each Call runs only once, so a retry needs clone().
 * Typed bodies are serialized and typed responses parsed by that instance's converter, while
 * RequestBody and ResponseBody pass raw bytes through untouched and Void discards the response
 * body. The interface holds no state, so its methods can be called in any order.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.model.ActivityResponse;
import com.application.hunting.network.model.ApiRequestModel;
import com.application.hunting.network.model.MapList;
import com.application.hunting.network.model.PositionEntry;
import com.application.hunting.network.model.PositionReport;
import com.application.hunting.network.model.SecretsResponse;
import com.application.hunting.network.model.SignUpRequest;
import com.application.hunting.network.model.TeamResponse;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.model.etracks.GarminDevice;
import com.application.hunting.network.model.feed.CommentUpdate;
import com.application.hunting.network.model.feed.CountriesAndLanguages;
import com.application.hunting.network.model.feed.FeedComment;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.model.feed.FeedImage;
import com.application.hunting.network.model.feed.FeedRequest;
import com.application.hunting.network.model.feed.MemberInvite;
import com.application.hunting.network.model.map.MapConfig;
import com.application.hunting.network.model.temp_guests.UseGuestCodeResponse;
import com.application.hunting.ui.UserUpdateRequest;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import account.PasswordUpdateRequest;
import calendar.CalendarEventResponse;
import calendar.CalendarInvitationRequest;
import calendar.EventRequestBody;
import calendar.SmsMessageResponse;
import app.menu.DogDraft;
import gamecamera.GameCameraImage;
import gamecamera.GameCameraInfo;
import user.UserInfo;
import hunts.HuntActivity;
import hunts.HuntReportRequest;
import hunts.TeamUnionConnection;
import messaging.LocationBatchRequest;
import messaging.MessagingTokenRequest;
import trackers.BarkIndicatorRequest;
import trackers.DeviceNumberResponse;
import trackers.GarminDeviceModel;
import trackers.GarminDeviceRequest;
import trackers.GarminUnitRequest;
import trackers.TrackerColorRequest;
import trackers.TrackerVisibilityRequest;

/**
 * Several pairs of methods share one path and differ only in which query values they send, so a
 * caller picks the method by the parameters it wants on the URL.
 */
public interface HuntingApi {

    /**
     * The path value is URL-encoded by Retrofit, so a type containing a slash becomes %2F rather
     * than an extra segment; the JsonObject body is serialized with whatever fields the caller put
     * in it.
     */
    @POST("musers/unsubscribe-email/{unsubscribeEmailType}")
    Call<Void> unsubscribeEmail(@Path("unsubscribeEmailType") String unsubscribeEmailType, @Body JsonObject request);

    @POST("mcalendar-events/sms-message")
    Call<SmsMessageResponse> sendSmsMessage(@Body EventRequestBody body);

    @POST("mfeed/like/{feedId}")
    Call<Void> likeFeed(@Path("feedId") long feedId, @Body JsonObject request);

    @POST("mfeed/report/feed")
    Call<Void> reportFeed(@Body ApiRequestModel request);

    @POST("mfeed/report/user")
    Call<Void> reportUser(@Body ApiRequestModel request);

    /**
     * The ids travel in the body as a JSON array, e.g. [12, 40], rather than in the URL.
     */
    @POST("mfeed/follows/suggested")
    Call<List<EHFeedUser>> listSuggestedFollows(@Body List<Long> blockedFeedProfileId);

    @POST("mfeed/following/follow/{userId}")
    Call<EHFeedUser> followUser(@Path("userId") long userId, @Body JsonObject request);

    @POST("mfeed/following/unfollow/{userId}")
    Call<EHFeedUser> unfollowUser(@Path("userId") long userId, @Body JsonObject request);

    @POST("mfeed/followers/block/{userId}")
    Call<Void> blockFollower(@Path("userId") long userId, @Body JsonObject request);

    @POST("mfeed/followers/allow/{userId}")
    Call<Void> allowFollower(@Path("userId") long userId, @Body JsonObject request);

    @DELETE("mfeed/following/clear-unfollowed")
    Call<Void> clearUnfollowed();


    /**
     * Query values are appended in parameter order, e.g. (0, 20, "bo", "name") gives
     * mfeed/follows/search?startWith=0&pageSize=20&text=bo&searchType=name; Retrofit leaves a null
     * text or searchType out of the URL, while the two int values are always sent.
     */
    @GET("mfeed/follows/search")
    Call<List<EHFeedUser>> searchFollows(
            @Query("startWith") int startWith
            , @Query("pageSize") int pageSize
            , @Query("text") String text
            , @Query("searchType") String searchType
    );

    @DELETE("mfeed/followers/clear-blocked")
    Call<Void> clearBlockedFollowers();

    /**
     * Only creation returns a body here; updateHunt and deleteHunt return Void, so their callers
     * learn the outcome only from the HTTP status.
     */
    @POST("mhunts/create")
    Call<HuntReportRequest.HuntReportResponse> createHunt(@Body HuntReportRequest request);

    @PUT("mhunts/update")
    Call<Void> updateHunt(@Body HuntReportRequest request);

    @DELETE("mhunts/delete/{reportId}")
    Call<Void> deleteHunt(@Path("reportId") long reportId);

    @GET("mtrackers/template-for-creation")
    Call<ETracker> getTrackerTemplate();

    @POST("mlogout")
    Call<Void> logout(@Body JsonObject request);

    @POST("mtrackers")
    Call<ETracker> createTracker(@Body ETracker request);

    @PUT("mtrackers")
    Call<ETracker> updateTracker(@Body ETracker request);

    /**
     * The id is written into the path as a decimal number, e.g. 42 gives mtrackers/delete/42.
     */
    @DELETE("mtrackers/delete/{id}")
    Call<Void> deleteTracker(@Path("id") long id);

    /**
     * The device id is a String and is URL-encoded into the path.
     */
    @GET("mtrackers/device-number-by-device-id/{deviceId}")
    Call<DeviceNumberResponse> getDeviceNumber(@Path("deviceId") String deviceId);

    @POST("mtrackers/set-track-color")
    Call<Void> setTrackerColor(@Body TrackerColorRequest request);

    @POST("mtrackers/set-bark-indicator")
    Call<Void> setBarkIndicator(@Body BarkIndicatorRequest request);

    /**
     * The tracker id goes in the path and the visibility settings in the JSON body.
     */
    @POST("mtrackers/visibility/{trackerId}")
    Call<Void> setTrackerVisibility(@Path("trackerId") long trackerId, @Body TrackerVisibilityRequest request);

    @GET("mgarmin/garmin-units")
    Call<List<GarminDevice>> listGarminUnits();

    @GET("mgarmin/device-models")
    Call<List<GarminDeviceModel>> listGarminDeviceModels();

    @POST("mgarmin/garmin-units")
    Call<GarminDevice> addGarminUnit(@Body GarminDeviceRequest request);

    @PUT("mgarmin/garmin-units")
    Call<Void> updateGarminUnit(@Body GarminUnitRequest request);

    @DELETE("mgarmin/garmin-units/{id}")
    Call<Void> deleteGarminUnit(@Path("id") long id);

    /**
     * postPositionReport and postPosition both POST to positions with different body types, so the
     * JSON shape sent depends on which model is used; addPositions sends many entries in one
     * request as a JSON array.
     */
    @POST("positions")
    Call<Void> postPositionReport(@Body PositionReport positionReport);

    @POST("mchatmessages")
    Call<Void> postChatMessage(@Body com.application.hunting.network.model.ChatMessageRequest chatMessage);

    @DELETE("mchatmessages/delete/{id}")
    Call<Void> deleteChatMessage(@Path("id") long id);

    @GET("mfeed/profile/{userId}")
    Call<EHFeedUser> getFeedProfile(@Path("userId") long userId);

    @GET("mmap/settings")
    Call<MapConfig> getMapSettings();


    @POST("positions")
    Call<Void> postPosition(@Body PositionEntry positionEntry);


    @POST("positions/add-multiple")
    Call<Void> addPositions(@Body List<PositionEntry> positionEntries);


    @GET("activity")
    Call<ActivityResponse> getActivity();

    @GET("mhunts/today")
    Call<ArrayList<EHHuntingReport>> listTodayHunts();

    /**
     * The response comes back as an unparsed ResponseBody, so the caller decodes the JSON itself
     * and has to close the body, or OkHttp does not release the connection; e.g. (0, 20) gives
     * mhunts?start=0&pageSize=20.
     */
    @GET("mhunts")
    Call<ResponseBody> listHunts(@Query("start") long startDate, @Query("pageSize") long pageSize);

    /**
     * Like listHunts, the report arrives as a raw ResponseBody that the caller parses and closes.
     */
    @GET("mhunts/{reportId}")
    Call<ResponseBody> getHuntingReport(@Path("reportId") long reportId);

    @GET("mhunts/animals")
    Call<List<EHAnimal>> listAnimals();

    @GET("mhunts/{reportId}/feed")
    Call<FeedEntry> getHuntReportFeed(@Path("reportId") long reportId);

    @GET("mhunts/types")
    Call<List<EHHuntType>> listHuntTypes();

    /**
     * The RequestBody is sent byte for byte with the media type the caller gave it, bypassing the
     * converter; updateHuntActivity has the same shape with PUT and a different path.
     */
    @POST("mhunts/{reportId}/activity/create")
    Call<HuntActivity.ApiResponseWrapper> createHuntActivity(@Path("reportId") long reportId, @Body RequestBody bodyString);

    @PUT("mhunts/{reportId}/activity/update")
    Call<HuntActivity.ApiResponseWrapper> updateHuntActivity(@Path("reportId") long reportId, @Body RequestBody bodyString);

    /**
     * Two path values select the item within its report, e.g. (7, 3) gives
     * mhunts/7/activity/delete/3.
     */
    @DELETE("mhunts/{reportId}/activity/delete/{reportItemId}")
    Call<Void> deleteHuntActivity(@Path("reportId") long reportId, @Path("reportItemId") long reportItemId);

    @GET("mhunts/{reportId}/activity/{reportItemId}")
    Call<EHHuntingReportItem> getHuntActivityItem(@Path("reportId") long reportId, @Path("reportItemId") long reportItemId);

    /**
     * Sent as multipart/form-data: the stand object becomes a part named stand, serialized by the
     * converter, while the image part carries its own name and headers, so its annotation has no
     * name; Retrofit skips a null image part, so a stand can be sent without a picture.
     */
    @Multipart
    @POST("mmap/huntstand/create")
    Call<EHStand> createHuntStand(
            @Part("stand") EHStand.Request stand,
            @Part MultipartBody.Part image
    );

    @Multipart
    @POST("mmap/huntsymbol/create")
    Call<EHSymbol> createHuntSymbol(
            @Part("symbol") EHSymbol.Request symbol,
            @Part MultipartBody.Part image
    );

    /**
     * Same multipart shape as createHuntStand, with the stand id also in the path, e.g. 15 gives
     * mmap/huntstand/update/15.
     */
    @Multipart
    @PUT("mmap/huntstand/update/{id}")
    Call<EHStand> updateHuntStand(@Path("id") long id,
            @Part("stand") EHStand.Request stand,
            @Part MultipartBody.Part image
    );

    @DELETE("mmap/huntstand/delete/{id}")
    Call<Void> deleteHuntStand(@Path("id") long id);

    @Multipart
    @PUT("mmap/huntsymbol/update/{id}")
    Call<EHSymbol> updateHuntSymbol(@Path("id") long id,
            @Part("symbol") EHSymbol.Request symbol,
            @Part MultipartBody.Part image
    );

    @DELETE("mmap/huntsymbol/delete/{id}")
    Call<Void> deleteHuntSymbol(@Path("id") long id);

    @GET("mmap/game-camera-info/{gameCameraId}")
    Call<GameCameraInfo> getGameCameraInfo(@Path("gameCameraId") long gameCameraId);

    /**
     * The camera id fills the path and the other two values the query, e.g. (5, 90, 10) gives
     * mmap/game-camera-images/5?currentImageId=90&pageSize=10.
     */
    @GET("mmap/game-camera-images/{gameCameraId}")
    Call<List<GameCameraImage>> listGameCameraImages(
            @Path("gameCameraId") long gameCameraId
            , @Query("currentImageId") long currentImageId
            , @Query("pageSize") int pageSize
    );


    @GET("musers")
    Call<List<EHUser>> listUsers();

    @POST("msignup")
    Call<Void> signup(@Body SignUpRequest dto);

    @PUT("mconversation/update-post")
    Call<EHSyledorConversationItem> updateConversationPost(@Body EHSyledorConversationItem.UpdateRequest request);

    @POST("mlogin")
    Call<UsernameAndPasswordLogin$Response> login(@Body com.application.hunting.network.model.LoginRequest loginRequest);

    /**
     * Team ids here and in listDogsByTeam are int, while most other ids in this interface are
     * long; either way the value is written into the path as a decimal number.
     */
    @GET("mswitch-team/{teamId}")
    Call<TeamResponse> getTeam(@Path("teamId") int teamId);

    @GET("mdogs")
    Call<List<EHDog>> listDogs();

    @GET("mdogs/{teamId}")
    Call<List<EHDog>> listDogsByTeam(@Path("teamId") int teamId);

    @GET("mdogs/own")
    Call<List<EHDog>> listOwnDogs();

    @POST("mdogs/set-owner")
    Call<Void> setDogOwner(@Body com.application.hunting.network.model.DateRangeModel request);

    /**
     * The dog part is serialized by the converter and the image part is optional, since Retrofit
     * skips a null part; updateDog below sends the same two parts.
     */
    @Multipart
    @PUT("mdogs")
    Call<EHDog> createDog(
            @Part("dog") DogDraft dog,
            @Part MultipartBody.Part image
    );

    @Multipart
    @POST("mdogs")
    Call<EHDog> updateDog(
            @Part("dog") DogDraft dog,
            @Part MultipartBody.Part image
    );

    @DELETE("mdogs/{dogId}")
    Call<Void> deleteDog(@Path("dogId") long dogId);

    @GET("mfeed/profile")
    Call<EHFeedUser> getOwnFeedProfile();

    /**
     * The image is the only part, so a null image leaves no parts at all, and OkHttp refuses to
     * build an empty multipart body, making the call fail with IllegalStateException when run.
     */
    @Multipart
    @POST("musers/update-image")
    Call<Void> updateUserImage(
            @Part MultipartBody.Part image
    );

    @DELETE("musers/{feedProfileId}")
    Call<Void> deleteUser(@Path("feedProfileId") long feedProfileId);

    @POST("musers/delete-image")
    Call<Void> deleteUserImage(@Body JsonObject body);

    @POST("musers/update-email")
    Call<Void> updateEmail(@Body UserUpdateRequest.EmailUpdateRequest request);

    @POST("musers/update-password")
    Call<Void> updatePassword(@Body PasswordUpdateRequest request);

    @POST("musers/update")
    Call<Void> updateUser(@Body UserUpdateRequest request);

    @POST("musers/update-hunter-description")
    Call<Void> updateHunterDescription(@Body EHFeedUser.UpdateHunterDescriptionRequest request);

    @POST("musers/messagingtoken/save")
    Call<Void> saveMessagingToken(@Body MessagingTokenRequest request);

    @POST("musers/messagingcounter/decrease")
    Call<Void> decreaseMessagingCounter(@Body LocationBatchRequest request);

    @POST("musers/invitation/send")
    Call<Void> sendInvitation(@Body MemberInvite request);

    @GET("msettings")
    Call<CountriesAndLanguages> getSettings();

    /**
     * The guest code is URL-encoded into the path and the user info sent as JSON; the response has
     * the same type as login returns.
     */
    @POST("msignup/temp-guest/{code}")
    Call<UsernameAndPasswordLogin$Response> signupTempGuest(@Path("code") String code, @Body UserInfo userInfo);

    /**
     * createFeed and createFeedWithImage both post multipart to mfeed/create; the feed part is a
     * RequestBody, so its content type is whatever the caller set rather than the converter's.
     */
    @Multipart
    @POST("mfeed/create")
    Call<FeedEntry> createFeed(@Part("feed") RequestBody feedRequest);

    @Multipart
    @POST("mfeed/create")
    Call<FeedEntry> createFeedWithImage(
            @Part("feed") RequestBody feedRequest
            , @Part MultipartBody.Part image
    );
    @PUT("mfeed/update")
    Call<FeedEntry> updateFeed(@Body FeedRequest feedRequest);

    @DELETE("mfeed/delete/{feedId}")
    Call<Void> deleteFeed(@Path("feedId") long feedId);

    /**
     * listFeedPage sends only pageSize, e.g. mfeed/list?pageSize=20, while listFeed also sends
     * currentFeedId, e.g. mfeed/list?currentFeedId=120&pageSize=20; the personal feed, personal
     * image and conversation pairs below follow the same pattern.
     */
    @GET("mfeed/list")
    Call<List<FeedEntry>> listFeed(@Query("currentFeedId") long currentFeedId, @Query("pageSize") long pageSize);

    @GET("mfeed/list")
    Call<List<FeedEntry>> listFeedPage(@Query("pageSize") long pageSize);

    @GET("mfeed/listbyteam")
    Call<List<FeedEntry>> listTeamFeed(@Query("currentFeedId") long currentFeedId, @Query("pageSize") long pageSize);

    @GET("mfeed/personallist/{feedProfileId}")
    Call<List<FeedEntry>> listPersonalFeed(@Path("feedProfileId") long feedProfileId, @Query("pageSize") long pageSize);

    @GET("mfeed/personallist/{feedProfileId}")
    Call<List<FeedEntry>> listPersonalFeedFrom(@Path("feedProfileId") long feedProfileId, @Query("currentFeedId") long currentFeedId, @Query("pageSize") long pageSize);

    @GET("mfeed/personalimages/{feedProfileId}")
    Call<List<FeedImage>> listPersonalImages(@Path("feedProfileId") long feedProfileId, @Query("currentFeedId") long currentFeedId, @Query("pageSize") long pageSize);

    @GET("mfeed/personalimages/{feedProfileId}")
    Call<List<FeedImage>> listPersonalImagesPage(@Path("feedProfileId") long feedProfileId, @Query("pageSize") long pageSize);

    /**
     * The follower and following lists send only currentFeedId, so no page size goes to the
     * server.
     */
    @GET("mfeed/followers")
    Call<List<EHFeedUser>> listFollowers(@Query("currentFeedId") long currentFeedId);

    @GET("mfeed/followers/new")
    Call<List<EHFeedUser>> listNewFollowers(@Query("currentFeedId") long currentFeedId);

    @GET("mfeed/following")
    Call<List<EHFeedUser>> listFollowing(@Query("currentFeedId") long currentFeedId);

    @GET("mfeed/{feedId}")
    Call<FeedEntry> getFeed(@Path("feedId") long feedId);

    @POST("mfeed/comment/create")
    Call<FeedComment> createFeedComment(@Body FeedComment.CommentRequest request);

    @DELETE("mfeed/comment/delete/{commentId}")
    Call<Void> deleteFeedComment(@Path("commentId") long commentId);

    @PUT("mfeed/comment/update")
    Call<FeedComment> updateFeedComment(@Body CommentUpdate request);

    @GET("mconversation")
    Call<List<EHSyledorConversation>> listConversations(@Query("pageSize") long pageSize);

    @GET("mconversation")
    Call<List<EHSyledorConversation>> listConversationsFrom(@Query("currentId") long currentId, @Query("pageSize") long pageSize);

    @GET("mconversation/unread-ids")
    Call<List<Long>> listUnreadConversationIds();

    @DELETE("mconversation/disable/{conversationId}")
    Call<Void> disableConversation(@Path("conversationId") long conversationId);

    @POST("mconversation/create")
    Call<EHSyledorConversation> createConversation(@Body RequestBody request);

    @POST("mconversation/contacts")
    Call<ArrayList<EHSyledorConversation.UserResponse>> listConversationContacts(@Body EHSyledorConversation.UserRequest request);

    @GET("mconversation/{conversationId}")
    Call<List<EHSyledorConversationItem>> listConversationItems(@Path("conversationId") long conversationId);

    @POST("mconversation/reply")
    Call<EHSyledorConversationItem> replyConversation(@Body EHSyledorConversationItem.PostRequest request);

    @DELETE("mconversation/delete-post/{postId}")
    Call<Void> deleteConversationPost(@Path("postId") long postId);

    /**
     * The filename goes in the query string, where Retrofit encodes it, while the post id fills
     * the path.
     */
    @DELETE("mconversation/delete-file/{postId}")
    Call<Void> deleteConversationFile(@Path("postId") long postId, @Query("filename") String filename);


    @GET("mmap/list")
    Call<MapList> listMap();

    /**
     * Both bounds are sent as plain long numbers, e.g. (1000, 2000) gives
     * mcalendar-events/list?start=1000&end=2000.
     */
    @GET("mcalendar-events/list")
    Call<List<EHCalendarEvent>> listCalendarEvents(@Query("start") long startDate, @Query("end") long endDate);

    @GET("mtrackers")
    Call<List<ETracker>> listTrackers();

    @GET("mtrackers/list-by-handheld/{handheldId}")
    Call<List<ETracker>> listTrackersByHandheld(@Path("handheldId") long handheldId);

    @GET("musers/invitation/temp-guest/code/list")
    Call<List<EHGuestCode>> listTempCalmeVo();

    /**
     * This is a GET, so startDate travels in the query string, e.g. ?startDate=1000, and no body
     * is sent.
     */
    @GET("musers/invitation/temp-guest/code/create")
    Call<EHGuestCode> createTempGuestCode(@Query("startDate") long startDate);

    @DELETE("musers/invitation/temp-guest/code/delete/{id}")
    Call<Void> deleteTempGuestCode(@Path("id") long id);

    @POST("musers/invitation/temp-guest/code/use/{code}")
    Call<UseGuestCodeResponse> useGuestCode(@Path("code") String code);

    @GET("msettings/secrets")
    Call<SecretsResponse> getSecrets();

    @GET("msettings/secrets/{secretId}")
    Call<SecretsResponse> getSecret(@Path("secretId") String secretId);

    @GET("msettings/etracks")
    Call<List<EHTracker>> listEtracks();

    @GET("msettings/etrack/{deviceId}")
    Call<EHTracker> getEtrack(@Path("deviceId") String deviceId);

    /**
     * Retrofit fills path values by placeholder name, e.g. ("X1", 4, body) gives
     * msettings/etrack/visible/X1/4.
     */
    @POST("msettings/etrack/visible/{deviceId}/{teamId}")
    Call<Void> setEtrackVisible(@Path("deviceId") String deviceId, @Path("teamId") long teamId, @Body JsonObject request);

    /**
     * No body is declared, so Retrofit sends an empty body with this POST, unlike restartEtrack,
     * which sends a JsonObject.
     */
    @POST("msettings/etrack/shutdown/{deviceId}")
    Call<Void> shutdownEtrack(@Path("deviceId") String deviceId);

    @POST("msettings/etrack/restart/{deviceId}")
    Call<Void> restartEtrack(@Path("deviceId") String deviceId, @Body JsonObject request);

    /**
     * The interval is an int written into the path, e.g. ("X1", 60, body) gives
     * msettings/etrack/transmission-interval/X1/60.
     */
    @POST("msettings/etrack/transmission-interval/{deviceId}/{interval}")
    Call<Void> setTransmissionInterval(@Path("deviceId") String deviceId, @Path("interval") int interval, @Body JsonObject request);

    @POST("msettings/language/update/{language}")
    Call<Void> updateLanguage(@Path("language") String language, @Body JsonObject request);

    @GET("mteamunion/connection")
    Call<TeamUnionConnection> getTeamUnionConnection();

    @GET("mcalendar-events/{eventId}")
    Call<EHCalendarEvent> getCalendarEvent(@Path("eventId") long eventId);

    /**
     * Creation returns a CalendarEventResponse, while the update and delete calls below return
     * Void, so only creation gives the caller data back.
     */
    @POST("mcalendar-events/create")
    Call<CalendarEventResponse> createCalendarEvent(@Body EHCalendarEvent event);

    @PUT("mcalendar-events/update")
    Call<Void> updateCalendarEvent(@Body EHCalendarEvent event);

    @DELETE("mcalendar-events/delete/{eventId}")
    Call<Void> deleteCalendarEvent(@Path("eventId") long eventId);

    @PUT("mcalendar-events/invitation")
    Call<EHCalendarInvitation> updateCalendarInvitation(@Body CalendarInvitationRequest calendarInvitationRequest);

    @GET("mcalendar-events/{eventId}/feed")
    Call<FeedEntry> getCalendarEventFeed(@Path("eventId") long eventId);


}
