/*
 * Holds one chat message as Gson reads it from JSON and writes it back, with each annotated field
 * mapped to a snake_case key and a few local fields that have no key. The class implements
 * java.io.Serializable, so all of its non-transient fields, the local ones included, go into that
 * form. Identity depends only on messageId: equals and hashCode both read it, so hash sets and
 * maps treat messages with equal ids as one entry. Most fields are @JvmField and have hand-written
 * getX/setX functions around them. Three lists are lateinit and must be assigned before their
 * getters run.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import androidx.annotation.NonNull
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class Message : Serializable {
    @SerializedName("_id")
    @Expose
    @JvmField var id: String? = null

    @SerializedName("user_id")
    @Expose
    @JvmField var userId: String? = null

    @SerializedName("delete_scope")
    @Expose
    @JvmField var deleteScope: String? = null

    @SerializedName("channel_id")
    @Expose
    @JvmField var channelId: String? = null

    @SerializedName("timestamp")
    @Expose
    @JvmField var timestamp: String? = null

    @SerializedName("updated_at")
    @Expose
    @JvmField var updatedAt: String? = null

    @SerializedName("message_id")
    @Expose
    @NonNull
    @JvmField var messageId: String? = ""

    @SerializedName("saved")
    @Expose
    var saved: Boolean? = false

    @SerializedName("isselectchat")
    @Expose
    var isselectchat: Boolean? = false

    @SerializedName("delivered")
    @Expose
    var delivered: Boolean? = false

    @SerializedName("seen")
    @Expose
    var seen: Boolean? = false

    /**
     * The lists start as empty ArrayLists, so they stay non-null until a JSON null arrives or a
     * caller assigns null.
     */
    @SerializedName("seen_by")
    @Expose
    @JvmField var seen_by: ArrayList<String>? = ArrayList()

    @SerializedName("delivered_to")
    @Expose
    @JvmField var delivered_to: ArrayList<String>? = ArrayList()

    @SerializedName("message")
    @Expose
    @JvmField var message: String? = ""

    @SerializedName("receivers")
    @Expose
    @JvmField var receivers: ArrayList<String>? = ArrayList()

    @SerializedName("saved_by")
    @Expose
    @JvmField var saved_by: ArrayList<String>? = ArrayList()

    @SerializedName("message_type")
    @Expose
    var messageType: Int? = 0

    @SerializedName("attachments")
    @Expose
    @JvmField var attachments: ArrayList<Attachments>? = ArrayList()

    @SerializedName("starred_by")
    @Expose
    @JvmField var starred_by: ArrayList<String>? = ArrayList()

    @SerializedName("trashed")
    @Expose
    @JvmField var trashed: Boolean? = false

    @SerializedName("is_splash")
    @Expose
    @JvmField var isSplash: Boolean? = false

    @SerializedName("is_private")
    @Expose
    @JvmField var isPrivate: Boolean? = false

    @SerializedName("is_scheduled")
    @Expose
    @JvmField var is_scheduled: Boolean? = false

    @SerializedName("is_reminder")
    @Expose
    @JvmField var is_reminder: Boolean? = false

    @SerializedName("is_forwarded")
    @Expose
    @JvmField var is_forwarded: Boolean? = false

    @SerializedName("is_broadcast")
    @Expose
    @JvmField var is_broadcast: Boolean? = false

    /**
     * Unlike its neighbours this field is a non-null String, and setreply_of only accepts non-null
     * values.
     */
    @SerializedName("reply_of")
    @Expose
    @JvmField var reply_of: String = ""

    @SerializedName("is_sent")
    @Expose
    @JvmField var is_sent: String? = ""

    @SerializedName("created_at")
    @Expose
    @JvmField var createdAt: String? = ""

    @SerializedName("repeat")
    @Expose
    @JvmField var repeat: String? = ""


    @SerializedName("repeat_duration")
    @Expose
    @JvmField var repeatDuration: String? = ""

    @SerializedName("repeat_time")
    @Expose
    @JvmField var repeatTime: String? = ""

    /**
     * Plain Int defaulting to -1; getRepeatFlag boxes it, so that getter never returns null.
     */
    @SerializedName("repeat_flag")
    @Expose
    @JvmField var repeatFlag: Int = -1


    @SerializedName("repeat_startdate")
    @Expose
    @JvmField var repeatStartdate: String? = ""

    @SerializedName("repeat_enddate")
    @Expose
    @JvmField var repeatEnddate: String? = ""
    var seekMax: Int = 0
    @JvmField var searchUserId: String? = null
    var seekProgress = 0
    var isPlaying: Boolean = false
    @SerializedName("tags")
    @Expose
    var tags: Tags? = null

    @SerializedName("reply")
    @Expose
    @JvmField var reply: ReplyModel? = null


    @SerializedName("user")
    @Expose
    @JvmField var user: UserRecentModel? = null

    @SerializedName("channel")
    @Expose
    @JvmField var channel: Channel? = null

    /**
     * Private, so Kotlin generates no accessor. getRUser throws
     * UninitializedPropertyAccessException until Gson fills r_users or setRUser runs; a JSON null
     * here reads as unset in the same way.
     */
    @SerializedName("r_users")
    @Expose
    private lateinit var rUsers: List<UserRecentModel>


    @SerializedName("r_groups")
    @Expose
    @JvmField var rGroups: List<Channel> = ArrayList()

    @SerializedName("objects")
    @Expose
    @JvmField var objects: ArrayList<String> = ArrayList()

    @SerializedName("meta_data")
    @Expose
    var meta_data: Map<String, String> = HashMap()

    /**
     * Same rule as rUsers: getRepeatUsers throws until Gson fills repeat_users or setRepeatUsers
     * runs.
     */
    @SerializedName("repeat_users")
    @Expose
    private lateinit var repeatUsers: List<String>

    /**
     * getRepeatGroups throws until Gson fills repeat_groups or setRepeatGroups runs.
     */
    @SerializedName("repeat_groups")
    @Expose
    private lateinit var repeatGroups: List<String>

    @SerializedName("counter")
    @Expose
    @JvmField var counter: Int = 0

    @SerializedName("is_endless")
    @Expose
    @JvmField var isEndless: Boolean = false

    var downloadId: Int = -1

    var status: String = ""
    var fileName: String = ""

    // Two messages are the same when their message ids match
    override fun equals(other: Any?): Boolean {
        // Null, or anything that is not a Message, is never equal.
        // Ids compare case-sensitively, and two null ids count as equal.
        if (other !is Message) return false
        return other.messageId.equals(messageId, false)
    }

    /**
     * Agrees with equals: equal ids give equal hashes, and a null id hashes to 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        return messageId.hashCode()
    }

    var isExisitingUserID: String = ""
    @JvmField var searchUserName: String = ""

    var has_custom_receivers: Boolean? = false

    var custom_receivers: ArrayList<String> = ArrayList()

    /**
     * These setters take non-null arguments, so Kotlin callers cannot clear a field through them;
     * assigning the field directly still can. Each one stores the caller's list or object itself,
     * so later changes to a passed list show up in this message.
     */
    fun setAttachments(attachments: ArrayList<Attachments>) {
        this.attachments = attachments
    }

    fun setChannel(channel: Channel) {
        this.channel = channel
    }

    fun setChannelId(channel_id: String) {
        channelId = channel_id
    }

    fun setCreatedAt(created_at: String) {
        createdAt = created_at
    }

    fun setDelivered_to(delivered_to: ArrayList<String>) {
        this.delivered_to = delivered_to
    }

    fun setId(id: String) {
        this.id = id
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setMessageId(message_id: String) {
        messageId = message_id
    }

    fun setObjects(objects: ArrayList<String>) {
        this.objects = objects
    }

    fun setRGroups(rGroups: List<Channel>) {
        this.rGroups = rGroups
    }

    fun setRUser(rUsers: List<UserRecentModel>) {
        this.rUsers = rUsers
    }

    fun setReceivers(receivers: ArrayList<String>) {
        this.receivers = receivers
    }

    fun setRepeat(repeat: String) {
        this.repeat = repeat
    }

    fun setRepeatDuration(repeatDuration: String) {
        this.repeatDuration = repeatDuration
    }

    fun setRepeatEndDate(repeatEnddate: String) {
        this.repeatEnddate = repeatEnddate
    }

    fun setRepeatGroups(repeatGroups: List<String>) {
        this.repeatGroups = repeatGroups
    }

    fun setRepeatStartdate(repeatStartdate: String) {
        this.repeatStartdate = repeatStartdate
    }

    fun setRepeatTime(repeatTime: String) {
        this.repeatTime = repeatTime
    }

    fun setRepeatUsers(repeatUsers: List<String>) {
        this.repeatUsers = repeatUsers
    }

    fun setReply(reply: ReplyModel) {
        this.reply = reply
    }

    fun setSavedBy(saved_by: ArrayList<String>) {
        this.saved_by = saved_by
    }

    fun setSeenBy(seen_by: ArrayList<String>) {
        this.seen_by = seen_by
    }

    fun setTimestamp(timestamp: String) {
        this.timestamp = timestamp
    }

    fun setUpdatedAt(updated_at: String) {
        updatedAt = updated_at
    }

    fun setUser(user: UserRecentModel) {
        this.user = user
    }

    fun setUserId(user_id: String) {
        userId = user_id
    }

    fun setreply_of(reply_of: String) {
        this.reply_of = reply_of
    }

    /**
     * Despite its parameter name, this writes searchUserId; setsearchUserName below writes
     * searchUserName.
     */
    fun setsearchUserId(searchUserName: String) {
        searchUserId = searchUserName
    }

    fun setsearchUserName(searchUserName: String) {
        this.searchUserName = searchUserName
    }

    fun getAttachments(): ArrayList<Attachments>? {
        return attachments
    }

    fun getChannel(): Channel? {
        return channel
    }

    fun getChannelId(): String? {
        return channelId
    }

    /**
     * Boxes the plain Int counter, so the result is never null.
     */
    fun getCounter(): Int? {
        return counter
    }

    fun getCreatedAt(): String? {
        return createdAt
    }

    fun getDelivered_to(): ArrayList<String>? {
        return delivered_to
    }

    fun getId(): String? {
        return id
    }

    fun getIsEndless(): Boolean {
        return isEndless
    }

    fun getMessage(): String? {
        return message
    }

    fun getMessageId(): String? {
        return messageId
    }

    fun getObjects(): ArrayList<String> {
        return objects
    }

    fun getRGroups(): List<Channel> {
        return rGroups
    }

    /**
     * Throws until rUsers has been assigned; see that field.
     */
    fun getRUser(): List<UserRecentModel> {
        return rUsers
    }

    fun getReceivers(): ArrayList<String>? {
        return receivers
    }

    fun getRepeat(): String? {
        return repeat
    }

    fun getRepeatDuration(): String? {
        return repeatDuration
    }

    fun getRepeatEndDate(): String? {
        return repeatEnddate
    }

    fun getRepeatFlag(): Int? {
        return repeatFlag
    }

    fun getRepeatGroups(): List<String> {
        return repeatGroups
    }

    fun getRepeatStartdate(): String? {
        return repeatStartdate
    }

    fun getRepeatTime(): String? {
        return repeatTime
    }

    fun getRepeatUsers(): List<String> {
        return repeatUsers
    }

    fun getReply(): ReplyModel? {
        return reply
    }

    fun getSavedBy(): ArrayList<String>? {
        return saved_by
    }

    fun getSeenBy(): ArrayList<String>? {
        return seen_by
    }

    /**
     * Has no backing field of its own: get and set go straight to starred_by, and Java sees them
     * as getStarredBy/setStarredBy.
     */
    var starredBy: ArrayList<String>?
        get() = starred_by
        set(starred_by) {
            this.starred_by = starred_by
        }

    fun getTimestamp(): String? {
        return timestamp
    }

    fun getUpdatedAt(): String? {
        return updatedAt
    }

    fun getUser(): UserRecentModel? {
        return user
    }

    fun getUserId(): String? {
        return userId
    }

    fun getis_forwarded(): Boolean? {
        return is_forwarded
    }

    fun getis_private(): Boolean? {
        return isPrivate
    }

    fun getis_reminder(): Boolean? {
        return is_reminder
    }

    fun getis_scheduled(): Boolean? {
        return is_scheduled
    }

    fun getis_sent(): String? {
        return is_sent
    }

    fun getis_splash(): Boolean? {
        return isSplash
    }

    fun getisselectchat(): Boolean? {
        return isselectchat
    }

    fun getreply_of(): String {
        return reply_of
    }

    fun getsearchUserId(): String? {
        return searchUserId
    }

    fun getsearchUserName(): String {
        return searchUserName
    }

    /**
     * Reads is_broadcast, which setBroadcast writes and which may be null.
     */
    fun isBroadcast(): Boolean? {
        return is_broadcast
    }

    fun istrashed(): Boolean? {
        return trashed
    }

    fun setBroadcast(is_broadcast: Boolean?) {
        this.is_broadcast = is_broadcast
    }

    fun setCounter(counter: Int) {
        this.counter = counter
    }

    fun setIsEndless(isEndless: Boolean) {
        this.isEndless = isEndless
    }

    fun setRepeatFlag(repeatFlag: Int) {
        this.repeatFlag = repeatFlag
    }

    fun setis_forwarded(is_forwarded: Boolean?) {
        this.is_forwarded = is_forwarded
    }

    fun setis_private(is_private: Boolean?) {
        isPrivate = is_private
    }

    fun setis_reminder(is_reminder: Boolean?) {
        this.is_reminder = is_reminder
    }

    /**
     * This writes is_scheduled, not isselectchat, whatever the parameter is called.
     */
    fun setis_scheduled(isSelectChat: Boolean?) {
        is_scheduled = isSelectChat
    }

    fun setis_sent(is_sent: String?) {
        this.is_sent = is_sent
    }

    fun setis_splash(is_splash: Boolean?) {
        isSplash = is_splash
    }

    fun setisselectchat(isSelectChat: Boolean?) {
        isselectchat = isSelectChat
    }

    fun settrashed(trashed: Boolean?) {
        this.trashed = trashed
    }
}
