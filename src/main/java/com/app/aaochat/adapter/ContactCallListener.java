/*
 * Callback taking a UserRecentModel in callByChanalList, or a model and string in callToUser.
 */
package com.app.aaochat.adapter;

public interface ContactCallListener {
    void callByChanalList(com.app.aaochat.model.UserRecentModel arg);
    
    void callToUser(com.app.aaochat.model.UserRecentModel arg, String s);
}
