package com.renvelin.android.models;

/**
 * Body of the device registration: the push token and the platform it comes from.
 */
public class DeviceId {

    public String DEVICETOKEN;

    public String source;
}
