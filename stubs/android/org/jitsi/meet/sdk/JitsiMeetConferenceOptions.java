/*
 * Stand-in for the Jitsi Meet SDK's JitsiMeetConferenceOptions (not served): the server, room, user and
 * feature flags of a conference. Parcelable, since it travels in the launching intent.
 */
package org.jitsi.meet.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;

public class JitsiMeetConferenceOptions implements Parcelable {
    URL serverURL;
    String room;
    JitsiMeetUserInfo userInfo;
    Bundle featureFlags = new Bundle();
    boolean welcomePageEnabled;
    boolean videoMuted;

    private JitsiMeetConferenceOptions() {
    }

    public URL getServerURL() {
        return serverURL;
    }

    public static class Builder {
        private final JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();

        public Builder setServerURL(URL serverURL) {
            options.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(String room) {
            options.room = room;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            options.userInfo = userInfo;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            options.featureFlags.putBoolean(flag, value);
            return this;
        }

        public Builder setWelcomePageEnabled(boolean enabled) {
            options.welcomePageEnabled = enabled;
            return this;
        }

        public Builder setVideoMuted(boolean videoMuted) {
            options.videoMuted = videoMuted;
            return this;
        }

        /**
         * Returns the builder's own options object. Setters called after build() therefore still
         * change the options already handed out, and every build() returns that same instance. The
         * SDK's Builder instead makes a new options object from its fields on each build().
         */
        public JitsiMeetConferenceOptions build() {
            return options;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(serverURL == null ? null : serverURL.toString());
        out.writeString(room);
        out.writeInt(userInfo == null ? 0 : 1);
        if (userInfo != null) {
            out.writeString(userInfo.getDisplayName());
            out.writeString(userInfo.getEmail());
            out.writeString(userInfo.getAvatar() == null ? null : userInfo.getAvatar().toString());
        }
        out.writeBundle(featureFlags);
        out.writeInt(welcomePageEnabled ? 1 : 0);
        out.writeInt(videoMuted ? 1 : 0);
    }

    public static final Creator<JitsiMeetConferenceOptions> CREATOR = new Creator<JitsiMeetConferenceOptions>() {
        @Override
        public JitsiMeetConferenceOptions createFromParcel(Parcel in) {
            JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();
            options.serverURL = toUrl(in.readString());
            options.room = in.readString();
            if (in.readInt() == 1) {
                options.userInfo = new JitsiMeetUserInfo();
                options.userInfo.setDisplayName(in.readString());
                options.userInfo.setEmail(in.readString());
                options.userInfo.setAvatar(toUrl(in.readString()));
            }
            options.featureFlags = in.readBundle(JitsiMeetConferenceOptions.class.getClassLoader());
            options.welcomePageEnabled = in.readInt() == 1;
            options.videoMuted = in.readInt() == 1;
            return options;
        }

        @Override
        public JitsiMeetConferenceOptions[] newArray(int size) {
            return new JitsiMeetConferenceOptions[size];
        }
    };

    private static URL toUrl(String text) {
        try {
            return text == null ? null : new URL(text);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
