// Stand-in for Merlin (com.novoda:merlin, not served): calls back on connectivity changes.
// bind() registers a receiver for ConnectivityManager.CONNECTIVITY_ACTION and posts onBind(status) to the
// Bindables on the main thread. On each such broadcast (received on the main thread) the status is read
// again (connected when the broadcast does not say EXTRA_NO_CONNECTIVITY and the active NetworkInfo is
// connected) and the Connectables (onConnect) or the Disconnectables (onDisconnect) are called. Unlike
// Merlin, no server is pinged before onConnect. unbind() unregisters and, as in Merlin, drops the
// registered callbacks.
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one list of callbacks for each kind chosen on the builder, and reads connectivity through
 * MerlinsBeard. Each delivery walks a copy taken under the lock, so a callback may register others
 * or call unbind while it runs. Calling bind() again registers no second receiver but posts onBind
 * again.
 */
public class Merlin {

    private final Context context;
    private final MerlinsBeard merlinsBeard;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Connectable> connectables;
    private final List<Disconnectable> disconnectables;
    private final List<Bindable> bindables;
    private BroadcastReceiver receiver;

    Merlin(Context context, MerlinBuilder builder) {
        this.context = context;
        this.merlinsBeard = MerlinsBeard.from(context);
        this.connectables = builder.connectables ? new ArrayList<>() : null;
        this.disconnectables = builder.disconnectables ? new ArrayList<>() : null;
        this.bindables = builder.bindables ? new ArrayList<>() : null;
    }

    public static class Builder extends MerlinBuilder {
        public Builder() {
        }
    }

    public void registerConnectable(Connectable connectable) {
        if (connectables == null) {
            throw new IllegalStateException("You must call withConnectableCallbacks() on the Merlin Builder");
        }
        synchronized (this) {
            connectables.add(connectable);
        }
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        if (disconnectables == null) {
            throw new IllegalStateException("You must call withDisconnectableCallbacks() on the Merlin Builder");
        }
        synchronized (this) {
            disconnectables.add(disconnectable);
        }
    }

    public void registerBindable(Bindable bindable) {
        if (bindables == null) {
            throw new IllegalStateException("You must call withBindableCallbacks() on the Merlin Builder");
        }
        synchronized (this) {
            bindables.add(bindable);
        }
    }

    public void bind() {
        synchronized (this) {
            if (receiver == null) {
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                            boolean connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
                                    && merlinsBeard.isConnected();
                            notifyChange(connected);
                        }
                    }
                };
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }
            }
        }
        mainHandler.post(() -> {
            NetworkStatus status = merlinsBeard.isConnected()
                    ? NetworkStatus.newAvailableInstance() : NetworkStatus.newUnavailableInstance();
            for (Bindable bindable : snapshot(bindables)) {
                bindable.onBind(status);
            }
        });
    }

    public void unbind() {
        synchronized (this) {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
            if (connectables != null) {
                connectables.clear();
            }
            if (disconnectables != null) {
                disconnectables.clear();
            }
            if (bindables != null) {
                bindables.clear();
            }
        }
    }

    private void notifyChange(boolean connected) {
        if (connected) {
            for (Connectable connectable : snapshot(connectables)) {
                connectable.onConnect();
            }
        } else {
            for (Disconnectable disconnectable : snapshot(disconnectables)) {
                disconnectable.onDisconnect();
            }
        }
    }

    private synchronized <T> List<T> snapshot(List<T> callbacks) {
        return callbacks == null ? new ArrayList<>() : new ArrayList<>(callbacks);
    }
}
