// Stand-in for Merlin (com.novoda:merlin, not served): called when the device gets a network connection.
package com.novoda.merlin;

public interface Connectable {
    void onConnect();
}
