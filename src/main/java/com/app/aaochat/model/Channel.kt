/*
 * Models a chat channel that Gson reads from JSON: its name, type and flags, the admin, mute, pin
 * and autoclear id lists, member users, periodic-clear settings and timestamps. Most fields are
 * public JvmFields paired with Java-style accessors. The camel-case properties blockedBy and
 * areaGroupId read and write the blocked_by and area_group_id fields. Equality and hashing depend
 * on id alone.
 */
package com.app.aaochat.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class Channel : Serializable {
    @SerializedName("_id")
    @Expose
    @JvmField var id: String? = null

    fun getId(): String? = id

    fun setId(id: String) {
        this.id = id
    }

    @SerializedName("channel_name")
    @Expose
    var channelName: String = ""

    @SerializedName("trashed")
    @Expose
    var trashed: Boolean? = false

    @SerializedName("private_mode")
    @Expose
    var privateMode: Boolean? = false

    @SerializedName("blocked_by")
    @Expose
    @JvmField var blocked_by:String? = ""

    /**
     * blockedBy has no storage of its own; its getter and setter go straight to blocked_by, so
     * both names always show the same value.
     */
    var blockedBy: String?
        get() = blocked_by
        set(blocked_by) {
            this.blocked_by = blocked_by
        }

    @SerializedName("area_group_id")
    @Expose
    @JvmField var area_group_id:String? = ""

    var areaGroupId: String?
        get() = area_group_id
        set(area_group_id) {
            this.area_group_id = area_group_id
        }

    /**
     * draft has no Gson annotations, so it maps to a "draft" key, or is skipped under Expose-only
     * filtering; its empty default holds until something sets it.
     */
    var draft:String? = ""

    /**
     * The list defaults to an empty ArrayList, so it can be read before any JSON arrives; a
     * payload that carries the key replaces the whole list.
     */
    @SerializedName("autoclear")
    @Expose
    @JvmField var autoclear: ArrayList<String>? = ArrayList()

    fun getAutoclear(): ArrayList<String>? = autoclear

    fun setAutoclear(autoclear: ArrayList<String>) {
        this.autoclear = autoclear
    }

    @SerializedName("admins")
    @Expose
    @JvmField var admins: ArrayList<String>? = ArrayList()

    fun getAdmins(): ArrayList<String>? = admins

    fun setAdmins(admins: ArrayList<String>) {
        this.admins = admins
    }

    @SerializedName("muted_by")
    @Expose
    @JvmField var mutedBy: ArrayList<String>? = ArrayList()

    fun getMutedBy(): ArrayList<String>? = mutedBy

    fun setMutedBy(mutedBy: ArrayList<String>) {
        this.mutedBy = mutedBy
    }

    @SerializedName("pinned_by")
    @Expose
    @JvmField var pinnedBy: ArrayList<String>? = ArrayList()

    fun getPinnedBy(): ArrayList<String>? = pinnedBy

    fun setPinnedBy(pinnedBy: ArrayList<String>) {
        this.pinnedBy = pinnedBy
    }

    @SerializedName("channel_type")
    @Expose
    var channelType: Int? = null

    @SerializedName("created_at")
    @Expose
    @JvmField var createdAt: String? = null

    fun getCreatedAt(): String? = createdAt

    fun setCreatedAt(createdAt: String) {
        this.createdAt = createdAt
    }

    @SerializedName("team_id")
    @Expose
    @JvmField var team_id:String? = null

    fun getTeam_id(): String? = team_id

    fun setTeam_id(team_id: String) {
        this.team_id = team_id
    }

    @SerializedName("updated_at")
    @Expose
    @JvmField var updatedAt: String? = null

    fun getUpdatedAt(): String? = updatedAt

    fun setUpdatedAt(updatedAt: String) {
        this.updatedAt = updatedAt
    }

/** Selection flag that can be changed at any time. */
var is_select:Boolean = false

    @SerializedName("users")
    @Expose
    @JvmField var users: ArrayList<UserRecentModel>? = null

    fun getUsers(): ArrayList<UserRecentModel>? = users

    fun setUsers(users: ArrayList<UserRecentModel>) {
        this.users = users
    }

    @SerializedName("periodic_clear")
    @Expose
    @JvmField var periodicClear: PeriodicClear? = null

    fun getPeriodicClear(): PeriodicClear? = periodicClear

    fun setPeriodicClear(periodicClear: PeriodicClear) {
        this.periodicClear = periodicClear
    }

    /**
     * The init block runs after every property initializer above. It resets blocked_by, team_id
     * and area_group_id to "", which overrides team_id's null initializer, and sets is_select to
     * false. When Gson builds the object through this no-argument constructor, it then overwrites
     * only the keys present in the JSON.
     */
    init {
        blocked_by = ""
        team_id = ""
        area_group_id = ""
        is_select = false
    }

    /**
     * Ids are compared ignoring case, so ids "a1B" and "A1b" make the channels equal; two null ids
     * also compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        val guestUser: Channel? = obj as Channel?
        return guestUser?.id.equals(id, true)
    }

    /**
     * A null id hashes to 0; otherwise the result is the id string's own hash.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
