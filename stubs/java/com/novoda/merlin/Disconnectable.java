// Stand-in for Merlin (com.novoda:merlin, not served): called when the device loses its network connection.
package com.novoda.merlin;

public interface Disconnectable {
    void onDisconnect();
}
