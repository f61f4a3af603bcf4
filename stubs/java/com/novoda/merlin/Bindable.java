// Stand-in for Merlin (com.novoda:merlin, not served): told the network status when Merlin binds.
package com.novoda.merlin;

public interface Bindable {
    void onBind(NetworkStatus networkStatus);
}
