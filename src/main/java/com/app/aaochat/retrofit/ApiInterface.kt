/*
 * Declares the chat app's HTTP endpoints as Retrofit methods and builds the clients that turn them
 * into network calls. Each method only describes a request. A companion builder (create, getLatLng
 * or createFileUpload) makes an OkHttp client and a Gson-backed Retrofit instance, and the Call it
 * yields does nothing until the caller executes or enqueues it. Per-request headers are never set
 * on the client; every caller passes them in its own header map, and some methods add a fixed JSON
 * content type. All request bodies and typed responses pass through the one shared gson instance,
 * so its settings apply to every endpoint.
 */
package com.app.aaochat.retrofit

import com.app.aaochat.model.AllConstantModel
import com.app.aaochat.model.ChannelByUser
import com.app.aaochat.model.ChannelRecentModel
import com.app.aaochat.model.CreateGroupJsonModel
import com.app.aaochat.model.FileAttachmentModel
import com.app.aaochat.model.ForwardMessages
import com.app.aaochat.model.GetReviewQuestionResponse
import com.app.aaochat.model.GroupInfoModel
import com.app.aaochat.model.GroupModel
import com.app.aaochat.model.LocationInfoModel
import com.app.aaochat.model.LoginRequestModel
import com.app.aaochat.model.LoginResponse
import com.app.aaochat.model.dataObject
import com.app.aaochat.model.MessageLinkModel
import com.app.aaochat.model.MessageModel
import com.app.aaochat.model.RecentModel
import com.app.aaochat.model.RecentResponseModel
import com.app.aaochat.model.ScheduleMessageModel
import com.app.aaochat.model.StarredMessageModel
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.model.linkdevice.LinkDeviceResponse
import com.app.aaochat.utils.Constant
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

interface ApiInterface {

    @Headers("Content-type:application/json")
    @POST("api/register/token")
    fun registerToken(@HeaderMap hashMap: HashMap<String, String>): Call<ResponseBody>

    /**
     * Body maps are written by the Gson converter as one flat JSON object, one member per entry,
     * while the reply is parsed into the typed LoginResponse rather than left raw.
     */
    @Headers("Content-type:application/json")
    @POST("api/logout")
    fun logout(@Body hashMap: HashMap<String, String>): Call<LoginResponse>

    @Headers("Content-type:application/json")
    @POST("api/auth/send-otp")
    fun sendOtp(@Body hashMap: HashMap<String, String>): Call<ResponseBody>

    /**
     * A JsonObject body is written out as it stands, so callers can send nested objects or arrays
     * that a HashMap<String, String> could not express.
     */
    @Headers("Content-type:application/json")
    @POST("api/register/verify-otp")
    fun verifyOtp(@Body jsonString: JsonObject): Call<ResponseBody>

    @Multipart
    @POST("api/register")
    fun register(
        @Part("otp_id") otp_id: RequestBody,
        @Part("otp") otp: RequestBody,
        @Part("full_name") full_name: RequestBody,
        @Part("email") email: RequestBody,
        @Part profile_pic: MultipartBody.Part?
    ): Call<ResponseBody>

    /**
     * Hits the same endpoint with the same four fields as register, leaving the file part out; the
     * request matches register called with a null profile_pic.
     */
    @Multipart
    @POST("api/register")
    fun registerWithoutProfile(
        @Part("otp_id") otp_id: RequestBody,
        @Part("otp") otp: RequestBody,
        @Part("full_name") full_name: RequestBody,
        @Part("email") email: RequestBody
    ): Call<ResponseBody>


    /**
     * login and loginJson post to the same path and both parse into LoginResponse; one serializes
     * the typed LoginRequestModel, the other sends a hand-built JsonObject.
     */
    @Headers("Content-type:application/json")
    @POST("api/login")
    fun login(@Body loginResponse: LoginRequestModel): Call<LoginResponse>

    @Headers("Content-type:application/json")
    @POST("api/login")
    fun loginJson(@Body jsonString: JsonObject): Call<LoginResponse>

    /**
     * A GET has no body, so the header map is the only input besides the fixed path.
     */
    @GET("api/sliders")
    fun getSliders(@HeaderMap headerMap: HashMap<String, String>): Call<ResponseBody>

    /**
     * Same path as getSettings further down; the two differ only in the body map's value type,
     * String here and Any there.
     */
    @POST("api/settings")
    fun getData(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/customer-feedback")
    fun setFeedback(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    /**
     * "json" has no leading slash, so it is appended to the path of whichever base URL built the
     * instance. Only getLatLng uses Constant.latLngUrl; through create() it resolves under
     * BASE_URL instead.
     */
    @POST("json")
    fun getLatitudeLongitude(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>


    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in BASE_URL is dropped for this call only, unlike the other endpoints.
     */
    @POST("/api/user/profile")
    fun updateUserProfileName(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>


    @POST("api/channel/groups")
    fun groups(@HeaderMap header: HashMap<String, String>): Call<GroupModel>

    @POST("api/channel/groups/create-if-not-exists")
    fun addMember(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @GET
    fun getgroupUserlist(
        @HeaderMap hashMap: HashMap<String, String>,
        @Url url: String
    ): Call<ArrayList<UserRecentModel>>

    @POST("api/channel/groups/update-member")
    fun updateChannel(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/user/get-location")
    fun getUserLocation(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/user/location")
    fun updateLiveLocation(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/channel/groups/change-private-mode")
    fun changeprivatemode(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    /**
     * Retrofit rejects a header map that contains a null value with IllegalArgumentException, even
     * though the type here allows null, so every entry must be set before the call is built.
     */
    @POST("api/message/mark-delivered")
    fun markDelivered(
        @HeaderMap hashMap: HashMap<String, String?>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/message/forward/multiple")
    fun messageForwardMultiple(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: ForwardMessages
    ): Call<ResponseBody>

    /**
     * The recent-chat endpoints differ by path and shape. recent and recentv2 send headers only.
     * recentNew and recentv4 also post a String map. recentNew alone parses into
     * RecentResponseModel; the rest use RecentModel.
     */
    @POST("api/channel/recent")
    fun recent(@HeaderMap hashMap: HashMap<String, String>): Call<RecentModel>

    @POST("api/channel/recent/new-mobile")
    fun recentNew(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, String>
    ): Call<RecentResponseModel>


    @POST("api/channel/recent/v4")
    fun recentv4(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, String>
    ): Call<RecentModel>

    @POST("api/channel/recent/v2")
    fun recentv2(@HeaderMap hashMap: HashMap<String, String>): Call<RecentModel>


    /**
     * messages, search_message, elasticSearch, messagesAfter and messagesAfterTimeStamp all post
     * an Any-valued map and parse into MessageModel, so one result handler can serve all five.
     */
    @POST("api/channel/messages")
    fun messages(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<MessageModel>

    @POST("api/channel/messages/search")
    fun search_message(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<MessageModel>

    @POST("api/channel/messages/search-elastic")
    fun elasticSearch(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<MessageModel>

    @POST("api/channel/messages/after")
    fun messagesAfter(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<MessageModel>

    @POST("api/channel/messages/after-timestamp")
    fun messagesAfterTimeStamp(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<MessageModel>

    @POST("api/channel/block-channel")
    fun blockUser(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/channel/message/send")
    fun messageSend(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/unblock-channel")
    fun unBlockUser(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/channel/recent/pin")
    fun recentPin(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/groups/pin")
    fun groupPin(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/message/join-channel")
    fun joinChannel(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/channel/message/join-channel/update-sync")
    fun joinChannelUpdateSync(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/user/pin")
    fun userPin(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/recent/search")
    fun getSearchData(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/user/my-contact")
    fun getConatctList(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/logs/general")
    fun logGeneral(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    /**
     * The Int query value is appended as text, so includeRepeated = 1 sends GET
     * api/channel/message/scheduled/all?includeRepeated=1. The parameter has no default and must
     * be passed on every call.
     */
    @GET("api/channel/message/scheduled/all")
    fun scheduledMessages(
        @Query("includeRepeated") includeRepeated: Int,
        @HeaderMap header: HashMap<String, String>
    ): Call<ScheduleMessageModel>

    @GET("api/channel/message/scheduled/history")
    fun scheduledMessagesHistory(
        @Query("includeRepeated") includeRepeated: Int,
        @HeaderMap header: HashMap<String, String>
    ): Call<ScheduleMessageModel>

    @GET("api/channel/message/scheduled/{channel_id}")
    fun scheduledChannelMessages(
        @HeaderMap header: HashMap<String, String>,
        @Path("channel_id") channel_id: String,
        @Query("includeRepeated") includeRepeated: Int
    ): Call<ScheduleMessageModel>

    /**
     * With serializeNulls on the shared gson, a null value in this map is sent as an explicit JSON
     * null (for example {"key":null}) rather than being left out.
     */
    @POST("api/channel/message/unschedule")
    fun removeScheduleMessage(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String?>
    ): Call<ResponseBody>

    @POST("api/channel/messages/schedule-repeat")
    fun scheduledRepeat(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/messages/schedule-repeat/update")
    fun scheduledRepeatUpdate(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @GET("api/channel/message/scheduled/reminders")
    fun remindersMessages(
        @HeaderMap header: HashMap<String, String>
    ): Call<ScheduleMessageModel>

    @GET("api/channel/message/scheduled/reminders/history")
    fun remindersMessagesHistory(
        @HeaderMap header: HashMap<String, String>
    ): Call<ScheduleMessageModel>

    @POST("api/channel/message/scheduled/reminders/update")
    fun updateScheduleMessage(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/channel/message/delete-attachment")
    fun deleteAttachment(
        @HeaderMap header: HashMap<String, String>,
        @Body jsonString: JsonObject
    ): Call<ResponseBody>

    @GET("api/channel/message/star/all")
    fun staredMessages(
        @HeaderMap header: HashMap<String, String>
    ): Call<StarredMessageModel>

    @POST("api/channel/message/unstar")
    fun unstarMessage(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    /**
     * Same GET path as getstarmessage below. The JSON is parsed into StarredMessageModel here and
     * into MessageModel there, so the result type depends only on which method is called.
     */
    @GET("api/channel/message/star/{channel_id}")
    fun staredChannelMessages(
        @HeaderMap header: HashMap<String, String>,
        @Path("channel_id") channel_id: String
    ): Call<StarredMessageModel>

    @POST("api/channel/message/star")
    fun starMessage(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/message/multiple/star")
    fun starMultipleMessage(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @GET("api/channel/message/star/tags")
    fun getStarTags(
        @HeaderMap hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    /**
     * message_id is URL-encoded into the path like channel_id above; the tag list comes back as a
     * raw ResponseBody.
     */
    @GET("api/channel/message/star/tags/{message_id}")
    fun getStarMessageTags(
        @HeaderMap hashMap: HashMap<String, String>,
        @Path("message_id") message_id: String
    ): Call<ResponseBody>

    @POST("api/channel/message/star/remove-tag-from-all-messages")
    fun removeTagFromMessage(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/todo/object/details")
    fun getTodoObjectDetails(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/todo/channel/list")
    fun getTodoList(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/todo/messages/tag")
    fun tagMessageTodo(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    /**
     * LinkedTreeMap is the map type Gson builds when it parses a JSON object into Any or Map, so a
     * map pulled out of an earlier parsed response can be passed straight back as the body.
     */
    @POST("api/channel/message/live-location/stop")
    fun stopLiveLocation(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: LinkedTreeMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/media/mobile")
    fun getMediaList(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/messages/with-links")
    fun getMessageLinkList(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<MessageLinkModel>

    @POST("api/jisti/create-conference")
    fun createConference(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/create-using-phone-email")
    fun createScheduleMeeting(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/list/today")
    fun jitsiMeetingListToday(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    /**
     * The response type is nullable, so a successful call can still yield a null body, and callers
     * must check it before use.
     */
    @POST("api/jisti/list/all")
    fun jitsiMeetingList(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<dataObject?>

    @POST("api/jisti/list")
    fun jitsiCallLog(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/meeting/update")
    fun meetingUpdate(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/join-conference")
    fun joinConference(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/send-reminder")
    fun sendReminder(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/conference/info")
    fun getMeetingInfo(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/end-conference")
    fun endConference(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/reject-conference")
    fun rejectConference(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/create-group-conference")
    fun createMeeting(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/jisti/delete")
    fun deleteMeeting(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/user/add-contact")
    fun addUserToContact(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/channel/delete-chat")
    fun deleteChat(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>


    @POST("api/channel/groups/delete-channel")
    fun deleteGroup(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    @POST("api/channel/find")
    fun find(
        @HeaderMap header: HashMap<String, String>,
        @Body channelByUser: ChannelByUser
    ): Call<ChannelRecentModel>

    @POST("api/channel/get-by-id")
    fun getById(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<GroupInfoModel>

    @POST("api/channel/groups/store")
    fun createGroup(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: CreateGroupJsonModel
    ): Call<ResponseBody>


    @POST("api/auth/logged-devices/log-out")
    fun loggedDeviceLogOut(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, String>,
    ): Call<ResponseBody>


    @GET("api/auth/logged-devices")
    fun getLoggedDevices(
        @HeaderMap hashMap: HashMap<String, String>,
    ): Call<LinkDeviceResponse>


    @POST("api/channel/groups/add-users")
    fun addUsers(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: CreateGroupJsonModel
    ): Call<ResponseBody>

    /**
     * Each part in the list is added in order under the name it carries. With an empty list the
     * request holds only the message, users and channels fields.
     */
    @Multipart
    @POST("api/channel/message/upload-file-and-send-message")
    fun sendMessagewithFile(
        @HeaderMap header: HashMap<String, String>,
        @Part("message") message: RequestBody,
        @Part("users") users: RequestBody,
        @Part("channels") channels: RequestBody,
        @Part file: List<MultipartBody.Part>
    ): Call<ResponseBody>

    /**
     * Same endpoint as sendMessagewithFile, but the text fields come from the map, and each key
     * becomes a part name. This lets callers send any set of fields without a new method.
     */
    @Multipart
    @POST("api/channel/message/upload-file-and-send-message")
    fun sendMessagewithFileMap(
        @HeaderMap header: HashMap<String, String>,
        @PartMap map: HashMap<String, RequestBody>,
        @Part file: List<MultipartBody.Part>
    ): Call<ResponseBody>



    @POST("api/gif-upload")
    fun gifUpload(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<FileAttachmentModel>

    @POST("api/channel/groups/change-name")
    fun groupsChangeName(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>


    @POST("api/user/delete-account")
    fun userDeleteAccount(
        @HeaderMap header: HashMap<String, String>
    ): Call<ResponseBody>


    /**
     * The three text parts go under the names file_id, user_id and auth_key. The file part, as in
     * register, needs its own form-data name.
     */
    @Multipart
    @POST("api/group-image-upload")
    fun uploadGroupImage(
        @HeaderMap header: HashMap<String, String>,
        @Part("file_id") file_id: RequestBody,
        @Part("user_id") user_id: RequestBody,
        @Part("auth_key") auth_key: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<ResponseBody>

    /**
     * Field names are sent exactly as annotated (upload, UserId, AuthKey), so they differ in
     * casing from uploadGroupImage's fields and must match what the user-image endpoint expects.
     */
    @Multipart
    @POST("api/user-image-upload")
    fun uploadUserImage(
        @HeaderMap header: HashMap<String, String>,
        @Part("upload") upload: RequestBody,
        @Part("UserId") userId: RequestBody,
        @Part("AuthKey") authKey: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<ResponseBody>


    @POST("api/channel/groups/remove-user")
    fun removeUser(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>


    @POST("api/channel/convert-to-team")
    fun convertGroupToTeam(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>


    @POST("api/channel/periodic-clear-request")
    fun periodicRemoveRequest(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/periodic-clear")
    fun periodicClear(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/mute/config")
    fun muteConfig(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>


    /**
     * saveMuteConfig is overloaded on the body type; Kotlin picks the version from the argument,
     * and both post to the same path.
     */
    @POST("api/channel/mute/config/update")
    fun saveMuteConfig(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/mute/config/update")
    fun saveMuteConfig(
        @HeaderMap header: HashMap<String, String>,
        @Body jsonString: JsonObject
    ): Call<ResponseBody>

    @POST("api/channel/mute")
    fun muteChannel(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/auto-clear")
    fun autoClearChannel(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/channel/groups/shared-with-user")
    fun getSharedUser(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/message/statistics")
    fun messageInfo(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<ResponseBody>

    /**
     * Like getgroupUserlist, the caller supplies the full or relative URL. This version parses
     * into LocationInfoModel, while getNearByLocationInfo returns the raw body.
     */
    @GET
    fun getLocationInfo(
        @HeaderMap hashMap: HashMap<String, String>,
        @Url url: String
    ): Call<LocationInfoModel>

    @GET
    fun getNearByLocationInfo(
        @HeaderMap hashMap: HashMap<String, String>,
        @Url url: String
    ): Call<ResponseBody>

    @POST("api/settings")
    fun getSettings(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>
    ): Call<ResponseBody>

    @POST("api/helper/extract-meta-from-url")
    fun getUrlMeta(
        @HeaderMap hashMap: HashMap<String, String>,
        @Body hashMapBody: HashMap<String, Any>,
    ): Call<ResponseBody>

    @GET("api/channel/message/star/{channel_id}")
    fun getstarmessage(
        @HeaderMap hashMap: HashMap<String, String>,
        @Path("channel_id") channel_id: String
    ): Call<MessageModel>

    /**
     * The Int path value is written as its decimal text, so appOpenedCount = 5 requests
     * api/settings/review/5.
     */
    @GET("api/settings/review/{appOpenedCount}")
    fun getReviewQuestion(
        @HeaderMap header: HashMap<String, String>,
        @Path("appOpenedCount") appOpenedCount: Int
    ): Call<GetReviewQuestionResponse>

    @POST("api/user/info/{userid}")
    fun UserPrivacyInfo(
        @HeaderMap header: HashMap<String, String>, @Path("userid") user_id: String
    ): Call<ResponseBody>

    @POST("api/user/privacy-settings")
    fun UpdateUserPrivacyInfo(
        @HeaderMap header: HashMap<String, String>, @Body hashMap: HashMap<String, Any>
    ): Call<ResponseBody>


    @POST("api/user/all-contact")
    fun allcontant(
        @HeaderMap header: HashMap<String, String>,
        @Body hashMap: HashMap<String, String>
    ): Call<AllConstantModel>

    /**
     * Same path as addUserToContact. This version sends a JsonObject and parses the reply into
     * AllConstantModel, while addUserToContact sends a String map and returns the raw body.
     */
    @POST("api/user/add-contact")
    fun addContacts(
        @HeaderMap header: HashMap<String, String>,
        @Body jsonString: JsonObject
    ): Call<AllConstantModel>


    /**
     * The companion is named APIRest, but its members are also reachable as ApiInterface.create()
     * and the like, without the name.
     */
    companion object APIRest {

        // serializeNulls means any null map value or null model field is written as JSON null. The
        // converter factory captures this instance when a client is built, so reassigning gson
        // only affects clients built afterwards.
        var gson = GsonBuilder()
            .serializeNulls()
            .create()
        // Read only inside create(), so a new value takes effect for instances created later and
        // leaves existing ones unchanged. Retrofit throws IllegalArgumentException if a base URL
        // with path segments does not end in "/".
        var BASE_URL: String = Constant.baseUrl

        // Each call builds a new OkHttpClient and Retrofit, and nothing is cached here. Every
        // returned proxy therefore has its own connection pool and dispatcher, and calls made
        // through different instances share neither.
        fun create(): ApiInterface {
            val logger = HttpLoggingInterceptor()
            // Level.BASIC logs only the request line and response status, so headers and bodies
            // sent through this client are not written to the log.
            logger.setLevel(HttpLoggingInterceptor.Level.BASIC)
            // Read and connect timeouts are 30 seconds. The write timeout is not set, so it stays
            // at OkHttp's default of 10 seconds.
            val okhttpClient = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logger)
            // The shared gson goes into the converter, so typed bodies and typed responses both
            // follow its serializeNulls setting.
            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okhttpClient.build())
                .build()

            return retrofit.create(ApiInterface::class.java)
        }

        // Returns the Retrofit instance rather than an ApiInterface proxy, so callers must call
        // create() with the service interface they want. Relative paths then resolve against
        // Constant.uploadUrl, not BASE_URL.
        fun createFileUpload(): Retrofit {
            val logger = HttpLoggingInterceptor()
            // HEADERS level logs request and response lines plus every header, including entries
            // from callers' header maps, but no bodies.
            logger.setLevel(HttpLoggingInterceptor.Level.HEADERS)
            val okhttpClient = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logger)
            return Retrofit.Builder()
                .baseUrl(Constant.uploadUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okhttpClient.build())
                .build()


        }


        // Returns the full ApiInterface, with every relative path resolving against
        // Constant.latLngUrl. Only methods whose paths exist on that host, such as
        // getLatitudeLongitude's "json", give meaningful results from this instance.
        fun getLatLng(): ApiInterface {
            val logger = HttpLoggingInterceptor()
            logger.setLevel(HttpLoggingInterceptor.Level.BODY)
            val okhttpClient = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
            // Uses the same shared gson converter as the other two builders, so null handling and
            // parsing match theirs.
            val retrofit = Retrofit.Builder()
                .baseUrl(Constant.latLngUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okhttpClient.build())
                .build()

            // Like create(), every call returns a fresh proxy backed by its own client, so callers
            // that reuse it avoid rebuilding the client.
            return retrofit.create(ApiInterface::class.java)
        }

    }
}
