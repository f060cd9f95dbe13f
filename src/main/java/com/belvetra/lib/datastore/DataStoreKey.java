/*
 * Holds the keys used to read and write values in a Preferences DataStore. Most are typed
 * Preferences.Key objects built from fixed names, while the two update entries are plain String
 * names. Callers reach the public keys either through the static fields or through the getters on
 * INSTANCE. The private keys can only be reached through their getters. A stored value is found by
 * its key name, so renaming a string here stops the key from reading values already saved under
 * the old name.
 */
package com.belvetra.lib.datastore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import org.jetbrains.annotations.NotNull;

public final class DataStoreKey {
    @NotNull
    public static final DataStoreKey INSTANCE = new DataStoreKey();
    @NotNull
    public static final Preferences.Key<String> USERINFO;
    @NotNull
    public static final String UPDATE_REFRESH_TIME = "update_refresh_time";
    @NotNull
    public static final String UPDATE_EXPIRED_SECOND = "update_expired_second";
    @NotNull
    public static final Preferences.Key<Boolean> IS_FIRST_USE = PreferencesKeys.booleanKey("is_first_use");
    @NotNull
    public static final Preferences.Key<String> IP = PreferencesKeys.stringKey("IP");
    @NotNull
    public static final Preferences.Key<String> LOGIN_TYPE = PreferencesKeys.stringKey("login_type");
    @NotNull
    public static final Preferences.Key<String> TEENAGER_PASS = PreferencesKeys.stringKey("teenager_pass");
    /**
     * This key is private, so outside code gets it only through getSHARE_SCRIPT_ID; the same holds
     * for the other private keys below.
     */
    @NotNull
    private static final Preferences.Key<String> SHARE_SCRIPT_ID = PreferencesKeys.stringKey("share_script_id");
    @NotNull
    public static final Preferences.Key<String> SHARE_ROOM_ID = PreferencesKeys.stringKey("share_room_id");
    @NotNull
    private static final Preferences.Key<String> SHARE_CODE = PreferencesKeys.stringKey("share_code");
    @NotNull
    private static final Preferences.Key<String> SHARE_ROLE = PreferencesKeys.stringKey("share_role");
    @NotNull
    private static final Preferences.Key<String> SHARE_NAME = PreferencesKeys.stringKey("share_name");
    @NotNull
    private static final Preferences.Key<String> HOST_SIGN_STATUS = PreferencesKeys.stringKey("host_sign_status");
    @NotNull
    private static final Preferences.Key<String> PUSH_MODEL = PreferencesKeys.stringKey("push_model");
    @NotNull
    private static final Preferences.Key<String> PUSH_CHAT = PreferencesKeys.stringKey("push_chat");

    /**
     * Each instance getter returns the same static constant, so INSTANCE.getX() and the field give
     * an identical object.
     */
    @NotNull
    public final String getUPDATE_REFRESH_TIME() {
        return UPDATE_REFRESH_TIME;
    }

    @NotNull
    public final String getUPDATE_EXPIRED_SECOND() {
        return UPDATE_EXPIRED_SECOND;
    }

    @NotNull
    public final Preferences.Key<Boolean> getIS_FIRST_USE() {
        return IS_FIRST_USE;
    }

    @NotNull
    public final Preferences.Key<String> getUSERINFO() {
        return USERINFO;
    }

    @NotNull
    public final Preferences.Key<String> getIP() {
        return IP;
    }

    @NotNull
    public final Preferences.Key<String> getLOGIN_TYPE() {
        return LOGIN_TYPE;
    }

    @NotNull
    public final Preferences.Key<String> getTEENAGER_PASS() {
        return TEENAGER_PASS;
    }

    @NotNull
    public final Preferences.Key<String> getSHARE_SCRIPT_ID() {
        return SHARE_SCRIPT_ID;
    }

    @NotNull
    public final Preferences.Key<String> getSHARE_ROOM_ID() {
        return SHARE_ROOM_ID;
    }

    @NotNull
    public final Preferences.Key<String> getSHARE_CODE() {
        return SHARE_CODE;
    }

    @NotNull
    public final Preferences.Key<String> getSHARE_ROLE() {
        return SHARE_ROLE;
    }

    @NotNull
    public final Preferences.Key<String> getSHARE_NAME() {
        return SHARE_NAME;
    }

    @NotNull
    public final Preferences.Key<String> getHOST_SIGN_STATUS() {
        return HOST_SIGN_STATUS;
    }

    @NotNull
    public final Preferences.Key<String> getPUSH_MODEL() {
        return PUSH_MODEL;
    }

    @NotNull
    public final Preferences.Key<String> getPUSH_CHAT() {
        return PUSH_CHAT;
    }

    private DataStoreKey() {
    }

    static {
        // USERINFO is assigned last of all the keys, so code that ran earlier in class setup and
        // read it would see null.
        USERINFO = PreferencesKeys.stringKey("user_info");
    }
}
