/*
 * On each broadcast it receives, reconnects the chat socket through SocketHelper when Constant
 * reports an internet connection.
 */
package com.app.aaochat.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.app.aaochat.SocketHelper;
import com.app.aaochat.utils.Constant;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Only the connected case acts; losing the connection does nothing here.
        if (Constant.Companion.isConnectingToInternet(context)) {
            SocketHelper.connectSocket();
        }
    }
}
