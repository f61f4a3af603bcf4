// Stand-in for Merlin's MerlinsBeard (com.novoda:merlin, not served): answers connectivity questions from
// Android's ConnectivityManager (the active network's NetworkInfo).
// hasInternetAccess(): Merlin pings a server; this stand-in has none to ping and answers isConnected().
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MerlinsBeard {

    private final ConnectivityManager connectivityManager;

    MerlinsBeard(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public static MerlinsBeard from(Context context) {
        return new Builder().build(context);
    }

    public static class Builder {
        public MerlinsBeard build(Context context) {
            return new MerlinsBeard((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
        }
    }

    public boolean isConnected() {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public boolean hasInternetAccess() {
        return isConnected();
    }
}
