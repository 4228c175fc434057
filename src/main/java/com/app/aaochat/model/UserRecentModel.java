/*
 * Serializable record of one user entry, filled by Gson from the keys named in @SerializedName and
 * changed through plain getters and setters. Identity rests only on user_id, compared without
 * regard to letter case. Because equals and hashCode agree, two entries whose ids differ only in
 * case collapse to one in a HashSet or HashMap.
 */
package com.app.aaochat.model;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class UserRecentModel implements Serializable {

    /**
     * Field initializers act as defaults: Gson builds the object through the implicit no-argument
     * constructor, so keys missing from the JSON leave these empty strings, zero and false in
     * place.
     */
    @Expose
    @SerializedName("user_id")
    String user_id = "";

    @Expose
    @SerializedName("user_name")
    String user_name = "";


    @Expose
    @SerializedName("full_name")
    String full_name = "";

    @Expose
    @SerializedName("designation")
    String designation = "";

    @Expose
    @SerializedName("site_name")
    String site_name = "";

    @Expose
    @SerializedName("is_contact")
    int is_contact = 0;

    @Expose
    @SerializedName("is_pinned")
    boolean is_pinned = false;

    @Expose
    @SerializedName("is_admin")
    boolean is_admin = false;

    @Expose
    @SerializedName("online")
    boolean online = false;

    Boolean is_select = false;
    public Boolean is_clickbleView = false;
    String qbId = "";

    @Expose
    @SerializedName("country_code")
    String country_code = "";


    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public int getIs_contact() {
        return is_contact;
    }

    public void setIs_contact(int is_contact) {
        this.is_contact = is_contact;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public Boolean getIs_select() {
        return is_select;
    }

    public void setIs_select(Boolean is_select) {
        this.is_select = is_select;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isPinned() {
        return is_pinned;
    }

    public void setIsPinned(boolean isPinned) {
        is_pinned = isPinned;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public String getQbId() {
        return qbId;
    }

    public void setQbId(String qbId) {
        this.qbId = qbId;
    }

    public Boolean isIs_clickbleView() {
        return is_clickbleView;
    }

    public void setIs_clickbleView(Boolean is_clickbleView) {
        this.is_clickbleView = is_clickbleView;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    @Override
    public int hashCode() {
        int h = 0;
        // Hashes by code point after folding case, matching equalsIgnoreCase; for example both
        // "Ab" and "AB" give 31 * 97 + 98 = 3105. user_id must be non-null, since this loop and
        // equals both dereference it.
        for (int i = 0; i < user_id.length(); ) {
            int cp = user_id.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null or foreign-type argument fails instanceof and yields false.
        if (!(obj instanceof UserRecentModel)) {
            return false;
        }
        return ((UserRecentModel)obj).user_id.equalsIgnoreCase(this.user_id);
    }
}
