// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult: the push token of the instance id.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
