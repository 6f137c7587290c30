/*
 * Turns the app's API calls into server requests. Each method picks a callable over the HuntingApi
 * service, pairs it with a callback request that holds the caller's callback and optional success
 * and failure handlers, and hands both to RequestExecutor through enqueue or execute. Several
 * methods first check the LoginManager flag read by isLoggedIn(); when it is true they answer from
 * the local repository, or deliver an empty or null result, without any request. Multipart uploads
 * put a Gson-serialized "body" part before any "file" parts. clearSessionData tears down tokens,
 * preferences and both local databases, and the companion holds static helpers for the Room
 * database, JSON parsing and storing a login result.
 */
package com.application.hunting.network.retrofit2

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import app.hunting.dbupdate.AnimalRepository
import apicallback.ApiClient
import app.data.DateRangeFormatter
import com.application.hunting.AppPreferences
import com.application.hunting.EasyhuntApp
import com.application.hunting.RemovePrefs
import com.application.hunting.SecurePreferences
import com.application.hunting.dao.DaoMaster
import com.application.hunting.dao.EHSyledorConversation
import com.application.hunting.dao.EHFeedUser
import com.application.hunting.dao.EHHuntingReport
import com.application.hunting.dao.EHHuntingReportItem
import com.application.hunting.database.EHRoomDB
import com.application.hunting.firebase.messaging.CloudMessageData
import com.application.hunting.fragments.feed.PostFeedCallback
import com.application.hunting.map.etrackers.GarminDeviceType
import com.application.hunting.network.error.EHAPIErrorType
import com.application.hunting.ui.UserUpdateRequest
import com.application.hunting.network.model.ChatMessageRequest
import com.application.hunting.network.model.CurrentSession
import com.application.hunting.network.model.`UsernameAndPasswordLogin$Response`
import com.application.hunting.network.model.feed.FeedComment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import de.greenrobot.event.EventBus
import kotlin.jvm.internal.Helpers
import di.AppComponent
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.UUID
import app.login.LoginManager
import messaging.LocationBatchRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import hunts.HuntActivity
import hunts.HuntReportRequest
import sessionevents.LogoutEvent
import app.push.messaging.UnreadCounters
import eh.StringUtils
import feedevents.FeedUserUpdatedEvent

// Callbacks come typed by their result from Java; this client hands results on untyped.
private typealias ApiCallback = apicallback.ApiCallback<*>

/**
 * The unchecked cast lets a callback typed for any result take whatever value this client has;
 * since generics are erased, a mismatched type fails only where the callback uses the result, not
 * here.
 */
@Suppress("UNCHECKED_CAST")
private fun ApiCallback.deliver(result: Any?) = (this as apicallback.ApiCallback<Any?>).onSuccess(result)

/**
 * Implements ApiClient by queueing each request through RequestExecutor, paired with a
 * ConsumerCallbackRequest or ErrorHandlingRequest that holds its success and failure handlers and an optional
 * processor.
 */
class HuntingApiClient(
    @JvmField val provider: ApiConfig,
    @JvmField val errorHandler: EventBus
) : ApiClient {

    // The lazy service is forced once, when the client is built, and every callable below is given
    // this client. The cast fails construction if the lazy holds some other type.
    @JvmField
    val dataSource: HuntingApi = provider.serviceLazy.value as HuntingApi

    @JvmField
    var requestCount = 0

    // Success goes to AccountInfoSuccess bound to this client; there is no processor.
    override fun fetchAccountInfo(plan: UserUpdateRequest, errorCallback: ApiCallback) {
        val callbackRequest = ConsumerCallbackRequest(this, errorCallback, AccountInfoSuccess(this), null)
        RequestExecutor.enqueue(ItemCallable(this, plan), callbackRequest, errorCallback)
    }

    // Unlike most methods here, this one supplies a failure handler (ItemByIdFailure) that is
    // given the same itemId as the request.
    override fun fetchItemById(itemId: Int, errorCallback: ApiCallback?) {
        val callbackRequest = ErrorHandlingRequest(this, errorCallback, TeamSaveCompletableFactory(itemId), ItemByIdFailure(itemId))
        callbackRequest.setErrorListener(true)
        RequestExecutor.enqueue(PositionCallable(this, itemId), callbackRequest, errorCallback)
    }

    override fun sendConversationMessage(
        subject: String,
        message: String,
        participantIds: List<Long>,
        attachmentsUriList: List<Uri>,
        callback: ApiCallback
    ) {
        // A fresh random boundary for each message keeps the separator from occurring in the JSON
        // or the file bytes.
        val boundary: String = UUID.randomUUID().toString()
        val multipartBuilder = MultipartBody.Builder(boundary)

        // The CreateRequest is serialized with Gson, and its "body" part has no filename, so it is
        // sent as a plain form field ahead of the files.
        with(EHSyledorConversation.CreateRequest()) {
            this.text = message
            this.subject = subject
            this.contacts = participantIds
            multipartBuilder.addFormDataPart(
                "body",
                null,
                RequestExecutor.jsonBody(Gson().toJson(this))
            )
        }
        // Attachments that cannot be turned into a File are skipped without error. Every
        // attachment uses the same field name "file", so the server receives repeated "file"
        // parts.
        for (i in attachmentsUriList.indices) {
            val file = Helpers.resolveUriToFile(EasyhuntApp.appContext, EasyhuntApp.appContext.contentResolver, attachmentsUriList[i])
            file?.let {
                multipartBuilder.addFormDataPart(
                    "file",
                    file.name,
                    RequestExecutor.fileBody(file)
                )
            }
        }

        // ConversationSaveConsumer handles the saved conversation and ConversationByIdFunction is
        // the processor.
        val callbackRequest = ConsumerCallbackRequest(
            this,
            callback,
            ConversationSaveConsumer(),
            ConversationByIdFunction()
        )
        val requestBody = multipartBuilder.build()
        RequestExecutor.enqueue(ApiResponseCallable(this, requestBody), callbackRequest, callback)
    }

    override fun uploadHuntingReport(
        huntingReport: EHHuntingReport,
        newItems: ArrayList<EHHuntingReportItem>,
        onlyNewItems: Boolean,
        callback: ApiCallback
    ) {
        // One HuntReportRequest carries the report, the new items and the flag, and both branches
        // below send it.
        val request = HuntReportRequest(huntingReport, newItems, onlyNewItems)
        // Adding only new items uses ConversationRequestCallable with a single-result callback. A full save
        // uses QueryCall with a list callback in batch mode.
        if (onlyNewItems) {
            val callbackRequest = ConsumerCallbackRequest(
                this,
                callback,
                HuntingReportSaveConsumer(huntingReport, newItems),
                null
            )
            RequestExecutor.enqueue(ConversationRequestCallable(this, request, 1), callbackRequest, callback)
        } else {
            val listCallback = ErrorHandlingRequest(
                this,
                callback,
                SaveReportFunction(huntingReport, newItems),
                VoidToNullFunction()
            )
            // The error listener is switched on for the full save, just as fetchItemById and
            // fetchTeamList do.
            listCallback.setErrorListener(true)
            RequestExecutor.enqueue(QueryCall(this, request), listCallback, callback)
        }
    }

    override fun uploadReportItem(
        reportId: Long?,
        item: EHHuntingReportItem,
        media: Uri?,
        onlyNewMedia: Boolean,
        callback: ApiCallback
    ) {

        // Same layout as sendConversationMessage: a random boundary, a JSON "body" part built from
        // HuntActivity, then at most one "file" part.
        val boundary: String = UUID.randomUUID().toString()
        val multipartBuilder = MultipartBody.Builder(boundary)
        val bodyRequest = HuntActivity(item, onlyNewMedia)
        multipartBuilder.addFormDataPart(
            "body",
            null,
            RequestExecutor.jsonBody(Gson().toJson(bodyRequest))
        )
        // When media resolves to no file, the message holds only the JSON body part.
        val file = Helpers.resolveUriToFile(EasyhuntApp.appContext, EasyhuntApp.appContext.contentResolver, media)
        file?.let {
            multipartBuilder.addFormDataPart(
                "file",
                file.name,
                RequestExecutor.fileBody(file)
            )
        }

        // No handlers are set, so whatever the request returns goes to the callback unchanged.
        val callbackRequest = ConsumerCallbackRequest(
            this,
            callback,
            null,
            null
        )
        val requestBody = multipartBuilder.build()
        // Both callables take the same reportId and body; onlyNewMedia only picks which one sends
        // them.
        if (onlyNewMedia) {
            RequestExecutor.enqueue(IdRequestCallable(this, reportId, requestBody), callbackRequest, callback)
        } else {
            RequestExecutor.enqueue(IdWithCallbackCallable(this, reportId, requestBody), callbackRequest, callback)
        }
    }

    override fun sendCategoryPreference(
        category: CloudMessageData.Category,
        isEnabled: Int,
        callback: ApiCallback
    ) {
        // The category goes over the wire as its enum constant name, and the flag as the given
        // Int.
        val bodyRequest = LocationBatchRequest(category.name, isEnabled)

        val callbackRequest = ConsumerCallbackRequest(
            this,
            callback,
            CloudMessageCounterConsumer(category, isEnabled),
            null
        )
        RequestExecutor.enqueue(ApiTrackingModelCallable(this, bodyRequest), callbackRequest, callback)
    }

    override fun loadInitialData(callback: ApiCallback?) {
        // Here the caller's callback reaches InitialDataSuccess, and enqueue is given null as its
        // third argument, so the callback is reached only through this callback request.
        val callbackRequest: ConsumerCallbackRequest = InitialDataCallback(this, InitialDataSuccess(this, callback), callback)
        callbackRequest.setActive(true)
        RequestExecutor.enqueue(ServiceResultCallable(this), callbackRequest, null)
    }

    override fun fetchFeedByUserId(userId: Long?, callback: ApiCallback) {

        // The callback request comes from buildCallbackRequest with the flag set to true and no
        // handlers.
        RequestExecutor.enqueue(
            IdLookupCallable(this, userId),
            buildCallbackRequest(callback, true),
            callback
        )
    }

    override fun loadHuntingReports(callback: ApiCallback?) {
        // The server is asked only when isLoggedIn() (LoginManager's loggedOut flag) is false;
        // otherwise the reports come from AnimalRepository at once, with no request.
        if (!isLoggedIn()) {
            RequestExecutor.enqueue(
                JobCallable(this),
                ConsumerCallbackRequest(this, callback, ListRefreshConsumer2(), null), callback
            )
        } else {
            if (callback != null) {
                // Reads the stored reports from the local database
                callback.deliver(AnimalRepository.getHuntingReports())
            }
        }
    }

    override fun refreshFcmToken() {
        // There is no caller callback; the result of ListEtracksCall is handled by
        // ListStoreConsumer alone.
        val callbackRequest = LoggedResponseCallback2(this, null, ListStoreConsumer(), null)
        RequestExecutor.enqueue(
            ListEtracksCall(this),
            callbackRequest,
            null
        )
    }

    override fun fetchFeedRange(dateStartMillis: Long, dateEndMillis: Long, callback: ApiCallback?) {
        // When isLoggedIn() is true, the callback gets an empty list without a request. Otherwise
        // a positive end picks the range call, and an end of 0 or less fetches from the start date
        // only, e.g. (1000, 0) goes to FeedFromDateCall(1000).
        if (isLoggedIn()) {
            callback?.deliver(ArrayList<Any>())
        } else {
            val callbackRequest = buildCallbackRequest(callback, true)
            if (dateEndMillis > 0) {
                RequestExecutor.enqueue(
                    LongRangeCallable(this, dateStartMillis, dateEndMillis),
                    callbackRequest, callback
                )
            } else {
                RequestExecutor.enqueue(
                    FeedFromDateCall(this, dateStartMillis),
                    callbackRequest, callback
                )
            }
        }
    }

    override fun fetchMessages(
        topicId: Long,
        latestUpdateMillis: Long,
        callback: ApiCallback
    ) {
        // The two sentinels give four callables; for example topicId 5 with latestUpdateMillis -1
        // goes to LongArgCall(5), while -2 with 1000 goes to FetchCallable2(1000).
        val callbackRequest = ConsumerCallbackRequest(this, callback, null, null)
        // -2 stands for all topics, -1 for no previous update
        if (topicId == -2L) {
            if (latestUpdateMillis == -1L) {
                RequestExecutor.enqueue(
                    TwelveCallable(this),
                    callbackRequest, callback
                )
            } else {
                RequestExecutor.enqueue(
                    FetchCallable2(this, latestUpdateMillis),
                    callbackRequest, callback
                )
            }
        } else if (latestUpdateMillis == -1L) {
            RequestExecutor.enqueue(
                LongArgCall(this, topicId),
                callbackRequest, callback
            )
        } else {
            RequestExecutor.enqueue(
                TimeRangeCall(this, topicId, latestUpdateMillis),
                callbackRequest, callback
            )
        }
    }

    override fun fetchNotifications() {
        // This is the same callable and consumer pair as fetchMapData, but queued with enqueue and
        // with no callback.
        val callbackRequest = ConsumerCallbackRequest(this, null, MapSettingsConsumer(), null)
        RequestExecutor.enqueue(
            LoadAllCallable(this),
            callbackRequest,
            null
        )
    }

    override fun requestToken(secretId: String, callback: ApiCallback?) {

        val resultRequest = ConsumerCallbackRequest(this, callback, ApiResultHandler(this), null)
        // Here the flag is set to false, unlike loadInitialData and buildCallbackRequest(...,
        // true).
        resultRequest.setActive(false)
        // An empty id fetches every secret. Otherwise only the named one is fetched; either way
        // ApiResultHandler stores the tokens the response carries.
        if (StringUtils.isEmpty(secretId)) {
            RequestExecutor.enqueue(
                ServiceCall4(this),
                resultRequest,
                callback
            )
        } else {
            RequestExecutor.enqueue(
                ApiStringCallable(this, secretId),
                resultRequest,
                callback
            )
        }
    }

    override fun deleteFeedItem(id: Long, callback: ApiCallback) {
        // There are no success or failure handlers: the fetched entry goes to the callback as is.
        val callbackRequest = ConsumerCallbackRequest(this, callback, null, null)
        RequestExecutor.enqueue(
            ApiLongCallable(this, id),
            callbackRequest,
            callback
        )
    }

    override fun fetchSettings(callback: ApiCallback) {
        // ListResultConsumer handles the list and ListToResultFunction is the processor.
        RequestExecutor.enqueue(
            NoArgCallable(this),
            ConsumerCallbackRequest(this, callback, ListResultConsumer(), ListToResultFunction()), callback
        )
    }

    override fun fetchTeamList(callback: ApiCallback?) {
        // This uses the same ServiceResultCallable as loadInitialData and fetchMapEvents;
        // SaveSyncBiFunction stores the result and VoidToNullFunction is the processor.
        val callbackRequest = ErrorHandlingRequest(this, callback, SaveSyncBiFunction(this), VoidToNullFunction())
        callbackRequest.setErrorListener(true)
        RequestExecutor.enqueue(
            ServiceResultCallable(this),
            callbackRequest, callback
        )
    }


    override fun fetchCurrentUser(callback: ApiCallback?) {
        // When isLoggedIn() is false the profile is fetched and FeedUserConsumer handles it.
        // Otherwise the stored user is posted as a FeedUserUpdatedEvent before the callback gets
        // it, so subscribers and the caller see the same object.
        if (!isLoggedIn()) {
            val callbackRequest = ConsumerCallbackRequest(this, callback, FeedUserConsumer(), null)
            RequestExecutor.enqueue(
                OwnFeedProfileCall(this),
                callbackRequest, callback
            )
        } else {
            val currentUser: EHFeedUser = AnimalRepository.getCurrentUser()
            EasyhuntApp.eventBus.post(FeedUserUpdatedEvent(currentUser))
            callback?.deliver(currentUser)
        }
    }

    // Makes a callback request with no handlers and passes the flag straight to setActive.
    fun buildCallbackRequest(callback: ApiCallback?, useProgress: Boolean): ConsumerCallbackRequest {
        val callbackRequest = ConsumerCallbackRequest(this, callback, null, null)
        callbackRequest.setActive(useProgress)
        return callbackRequest
    }

    fun fetchPrivateFeed(userId: Long, callback: ApiCallback?) {
        // When isLoggedIn() is true the callback gets null at once and no request is made.
        if (isLoggedIn()) {
            callback?.deliver(null)
        } else {
            val callbackRequest = ConsumerCallbackRequest(
                this,
                callback, FeedUserNoOpConsumer(), null
            )
            RequestExecutor.enqueue(
                GetByIdCallable(this, userId),
                callbackRequest,
                callback
            )
        }
    }

    // Resets the connection state, the stored preferences and both local databases, then announces the logout
    fun clearSessionData(b: Boolean, errorType: EHAPIErrorType?) {

        // The server request is only queued, so the local clearing below goes on at once without
        // waiting for it.
        if (b) {
            val logoutRequest = ConsumerCallbackRequest(this, null, VoidResultConsumer2(), null)
            logoutRequest.setActive(false)
            RequestExecutor.enqueue(EmptyJsonCallable(this), logoutRequest, null)
        }

        // Example: connected but with the server unavailable, isRegistered is false and
        // setLoggedOut(true) is called; with both true, setLoggedOut(false) is called.
        with(LoginManager.getInstance()) {
            authenticated = false
            val isRegistered = getNetworkState().let {
                it.networkConnected && it.serverAvailable
            }
            setLoggedOut(!isRegistered)
        }

        GarminDeviceType.resetAvailableTypesFromServer()
        AnimalRepository.clearCache()
        UnreadCounters.reset(false)

        with(AppPreferences.prefs) {
            RemovePrefs.removePref(this, "fileServerUrlPref")
            RemovePrefs.removePref(this, "hasGuestRolePref")
            edit().remove("userRolePref").apply()
            // moveTeamIdToPrevious runs before the team-related keys are removed.
            AppPreferences.moveTeamIdToPrevious()
            RemovePrefs.removePref(this, "teamsPref")
            edit().remove("teamNavigationTabPref").apply()
            AppPreferences.getPrefs().edit().remove("teamsAvailableOffline").apply()
            RemovePrefs.removePref(this, "languagePref")
            RemovePrefs.removePref(this, "searchRequestPref")
            RemovePrefs.removePref(this, "teamNamePref")
            RemovePrefs.removePref(this, "userIsPremiumPref")
            RemovePrefs.removePref(this, "feedProfileIdPref")
            RemovePrefs.removePref(this, "newFollowersCountPref")
            RemovePrefs.removePref(this, "batteryStateDetailsPref")
            RemovePrefs.removePref(this, "latestChatMessageDatePref")
            RemovePrefs.removePref(this, "suggestUsersPref")
            RemovePrefs.removePref(this, "suggestPeoplePref")
        }
        // Once X_AUTH_TOKEN is gone, AuthHeaderInterceptor reads the empty default and stops
        // adding the auth header.
        val secureStorage = SecurePreferences.INSTANCE
        secureStorage.remove2("X_AUTH_TOKEN")
        AppPreferences.getPrefs().edit().remove("xAuthTokenExpirationTime").apply()

        // The logged user is copied to prevLoggedUserPref before loggedUserPref is removed;
        // reversing the two steps would store nothing useful.
        AppPreferences.putJson(AppPreferences.getLoggedUser(), "prevLoggedUserPref")
        AppPreferences.getPrefs().edit().remove("loggedUserPref").apply()
        AppPreferences.getPrefs().edit().remove("huntingStartedPref").apply()
        RemovePrefs.removePref(AppPreferences.prefs, "standMarkerTextTypePref")
        RemovePrefs.removePref(AppPreferences.prefs, "searchOnMapTextPref")
        RemovePrefs.removePref(AppPreferences.prefs, "searchOnMapObjectTypePref")
        RemovePrefs.removePref(
            AppPreferences.prefs,
            "sendPositionServiceAllowedToRunBeforeKillingAppPref"
        )
        AppPreferences.prefs.edit().remove("fcmTokenSavedPref").apply()
        AppPreferences.getPrefs().edit().remove("msgCountersPref").apply()
        AppPreferences.getPrefs().edit().remove("unreadSyledorConversationIdsPref").apply()
        secureStorage.remove2("HERE_ACCESS_TOKEN")
        AppPreferences.getPrefs().edit().remove("hereAccessTokenExpirationTime").apply()

        // greenDAO drops every table (if it exists) and recreates it (if missing), which leaves
        // the schema in place with empty tables.
        val sqliteDatabase: SQLiteDatabase = AnimalRepository.getOpenHelper().writableDatabase
        DaoMaster(sqliteDatabase)
        DaoMaster.dropAllTables(sqliteDatabase, true)
        DaoMaster.createAllTables(sqliteDatabase, true)

        // Clears the Room tables on the io scheduler and waits until it is done
        val database = getDatabase()
        // Room refuses clearAllTables on the main thread, so the work runs on the io scheduler.
        // blockingGet holds the calling thread until it finishes, so the LogoutEvent below is
        // posted only after the Room tables are empty.
        val clearTables = io.reactivex.internal.operators.completable.CompletableFromRunnable { database.clearAllTables() }
        val ioScheduler = io.reactivex.schedulers.Schedulers.io()
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(ioScheduler, "scheduler is null")
        val subscribedCompletable: io.reactivex.Completable = io.reactivex.internal.operators.completable.CompletableSubscribeOn(clearTables, ioScheduler)
        val blockingObserver = io.reactivex.internal.observers.BlockingMultiObserver<Any>()
        subscribedCompletable.subscribe(blockingObserver)
        blockingObserver.blockingGet()

        val eventBus = EasyhuntApp.eventBus
        val logoutEvent = LogoutEvent()
        // errorType may be null and is passed to the event unchanged.
        logoutEvent.errorType = errorType
        eventBus.post(logoutEvent)
    }

    fun postFeedComment(text: String, id: Long, callback: ApiCallback) {
        val request = FeedComment.CommentRequest()
        request.text = text
        request.feedId = id

        // FeedEntryLogConsumer handles the created comment; there is no processor.
        val callbackRequest = ConsumerCallbackRequest(
            this,
            callback,
            FeedEntryLogConsumer(),
            null
        )
        RequestExecutor.enqueue(FeedCommentCall(this, request), callbackRequest, callback)
    }

    fun postFeedPost(text: String, file: File?, callback: PostFeedCallback) {
        val callbackRequest = ConsumerCallbackRequest(this, callback, FeedEntryIdConsumer(), null)
        // The text is sent as a form-type body on its own and is not wrapped in JSON.
        val textBody = text.toRequestBody(MultipartBody.FORM)
        if (file != null) {
            val filePart = MultipartBody.Part.createFormData("file", file.name, RequestExecutor.fileBody(file))
            // The return keeps the text-only request from being queued as well.
            RequestExecutor.enqueue(RequestHeadersCall(this, textBody, filePart), callbackRequest, callback)
            return
        }
        RequestExecutor.enqueue(ReceiptCall(this, textBody), callbackRequest, callback)
    }

    // Team members' positions, as the users timer fetches them
    fun fetchTeamUsers() {
        // The ListResultConsumer is wrapped in ResetSessionCallback and sent through execute, not
        // enqueue; there is no caller callback.
        RequestExecutor.execute(NoArgCallable(this), ResetSessionCallback(this, null, ListResultConsumer(), null), null)
    }

    // The team activity (positions, chat...), stored before the callback gets it
    fun fetchMapEvents(callback: ApiCallback?) {
        // This pairs SaveSyncBiFunction with no processor, unlike fetchTeamList, which adds
        // VoidToNullFunction.
        val callbackRequest = ErrorHandlingRequest(this, callback, SaveSyncBiFunction(this), null)
        RequestExecutor.execute(ServiceResultCallable(this), callbackRequest, callback)
    }

    // A premium team's map, stored as fetchMapData stores it; MapActivity is told how it went and
    // goes on to the team users
    fun fetchMapDetails() {
        // Both outcomes turn into EventBus events, so listeners learn of them without holding a
        // callback.
        val callback = object : apicallback.BaseApiCallback<Any>(null) {
            override fun onSuccess(result: Any?) {
                EasyhuntApp.eventBus.post(com.application.hunting.events.map.MapDetailsFetchedEvent())
            }

            override fun onError(error: com.application.hunting.network.error.EHAPIError?) {
                EasyhuntApp.eventBus.post(com.application.hunting.events.map.MapDetailsFailedEvent())
            }
        }
        RequestExecutor.execute(LoadAllCallable(this), ConsumerCallbackRequest(this, callback, MapSettingsConsumer(), null), callback)
    }

    // The team's map objects and map settings
    fun fetchMapData() {
        RequestExecutor.execute(LoadAllCallable(this), ConsumerCallbackRequest(this, null, MapSettingsConsumer(), null), null)
    }

    // A premium team's map also shows dogs and e-trackers
    fun fetchPremiumMapData() {
        // Three independent requests go out: the map data, the default data stored by
        // LocalDataSaveConsumer, and then the call made by refreshFcmToken.
        fetchMapData()
        RequestExecutor.execute(DefaultCallable(this), LoggedResponseCallback(this, null, LocalDataSaveConsumer(), null), null)
        refreshFcmToken()
    }

    // The animals and the hunt types that reports name, both stored (see loadReportDependencies)
    fun fetchAnimals(callback: ApiCallback?) {
        loadReportDependencies(callback)
    }

    fun fetchTeamMembers(callback: ApiCallback?) {
        val callbackRequest = ConsumerCallbackRequest(this, callback, ListResultConsumer(), null)
        callbackRequest.setActive(true)
        RequestExecutor.execute(NoArgCallable(this), callbackRequest, callback)
    }

    // The current team as the server has it now (its member status and subscription)
    fun fetchTeamSubscription(callback: ApiCallback?) {
        // The stored team id is what fetchItemById gets.
        fetchItemById(AppPreferences.getTeamId(), callback)
    }

    // Posts to the team chat, then reloads the activity so that the message shows
    fun sendChatMessage(message: ChatMessageRequest, callback: ApiCallback?) {
        // VoidResultConsumer is bound to this client so that it can go on to further requests.
        val callbackRequest = ConsumerCallbackRequest(this, callback, VoidResultConsumer(this), null)
        callbackRequest.setActive(true)
        RequestExecutor.execute(ApiRequestCallable(this, message), callbackRequest, callback)
    }

    // The hunt types a report form offers, stored in one transaction, then the animals (AnimalsLoadCallback)
    fun loadReportDependencies(callback: ApiCallback?) {
        // AnimalsLoadCallback wraps the caller's callback and is given both to the request and as
        // the third argument, so it handles both outcomes before the caller hears of either.
        val next = AnimalsLoadCallback(this, callback)
        val callbackRequest = ErrorHandlingRequest(this, next, SaveListBiFunction(), null)
        RequestExecutor.execute(DefaultLoadCall(this), callbackRequest, next)
    }

    // A profile's image grid; -1 asks for the first page
    fun getFeedImages(userId: Long, lastId: Long, callback: ApiCallback?) {
        // Any other lastId is sent to FetchRangeCallable as the point the next page starts from.
        if (lastId == -1L) {
            RequestExecutor.execute(QueryCallable2(this, userId), buildCallbackRequest(callback, true), callback)
        } else {
            RequestExecutor.execute(FetchRangeCallable(this, userId, lastId), buildCallbackRequest(callback, true), callback)
        }
    }

    // Own Garmin devices, stored in Room before the callback gets them
    fun loadGarminDevices(callback: ApiCallback?) {
        // Offline the callback gets no list: the list's presenter then reads the devices stored at
        // the last load.
        if (!LoginManager.getInstance().sessionActive.get()) {
            (callback as apicallback.ApiCallback<Any?>?)?.onSuccess(null)
            return
        }
        // CompletableFromListFunction is bound to this client so that it can reach the Room
        // database.
        val callbackRequest = ApiFunctionRequest(this, callback, CompletableFromListFunction(this))
        RequestExecutor.execute(ServiceCall3(this), callbackRequest, callback)
    }

    companion object {

        /**
         * Takes the database from the AppComponent provider each time it is called; the cast fails
         * if the provider gives another type.
         */
        @JvmStatic
        fun getDatabase(): EHRoomDB {
            return AppComponent.getInstance().roomDatabase.get() as EHRoomDB
        }

        @JvmStatic
        fun getDao(): DateRangeFormatter {
            // Returns the e-tracker DAO of that database.
            return getDatabase().getETrackerDao()
        }

        @JvmStatic
        fun isLoggedIn(): Boolean {
            // Returns LoginManager's loggedOut flag; every caller in this class branches on this
            // value.
            return LoginManager.getInstance().loggedOut.get()
        }

        @JvmStatic
        fun parseJsonArray(inputStream: ByteArrayInputStream): JsonArray {
            // Reads the whole stream line by line, joins the lines with the platform separator,
            // and parses the text as a JSON element. An array is returned as it is, and any other
            // element is wrapped, so {"a":1} gives [{"a":1}].
            val arrayToReturn = JsonArray()
            try {
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val stringBuilder = StringBuilder()
                val lineSeparator = System.getProperty("line.separator")
                do {
                    val line = bufferedReader.readLine() ?: break
                    stringBuilder.append(line)
                    stringBuilder.append(lineSeparator)
                } while (true)
                val gsonBuilder = GsonBuilder().setPrettyPrinting()
                val jsonObject: JsonElement = gsonBuilder.create().fromJson(stringBuilder.toString(), JsonElement::class.java)
                if (jsonObject.isJsonArray) {
                    return jsonObject.asJsonArray
                } else {
                    arrayToReturn.add(jsonObject)
                }

            } catch (ioException: IOException) {
                // A read failure yields the empty array
            }

            return arrayToReturn
        }

        @JvmStatic
        fun saveLoginResult(
            loginMethod: Int,
            userName: String?,
            pwd: String?,
            loginResponse: `UsernameAndPasswordLogin$Response`,
            response: retrofit2.Response<*>
        ) {
            // The token and the credentials are saved only when the response has an X-Auth-Token
            // header; the file server URL only when it is non-null; the login method every time.
            val xauth = response.headers().get("X-Auth-Token")

            xauth?.let {
                with(SecurePreferences.INSTANCE) {
                    saveAuthToken(xauth)
                    putString2("USERNAME", userName)
                    putString2("PASSWORD", pwd)
                }
            }
            loginResponse.fileServerUrl?.let {
                AppPreferences.prefs.edit().putString("fileServerUrlPref", it).apply()
            }
            AppPreferences.prefs.edit().putInt("loginMethodPref", loginMethod).apply()
            val user = CurrentSession(loginResponse)
            val userString: String = Gson().toJson(user)
            // Unlike the apply calls elsewhere, commit writes synchronously, so the session is on
            // disk before this method returns.
            AppPreferences.getPrefs().edit()
                .putString("loggedUserPref", userString)
                .commit()
        }
    }
}
