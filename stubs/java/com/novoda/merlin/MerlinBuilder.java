// Stand-in for Merlin's MerlinBuilder (com.novoda:merlin, not served): chooses which kinds of callbacks a
// Merlin accepts; registering a kind that was not chosen throws, as in Merlin.
package com.novoda.merlin;

import android.content.Context;

public class MerlinBuilder {

    boolean connectables;
    boolean disconnectables;
    boolean bindables;

    MerlinBuilder() {
    }

    public MerlinBuilder withConnectableCallbacks() {
        connectables = true;
        return this;
    }

    public MerlinBuilder withDisconnectableCallbacks() {
        disconnectables = true;
        return this;
    }

    public MerlinBuilder withBindableCallbacks() {
        bindables = true;
        return this;
    }

    public Merlin build(Context context) {
        return new Merlin(context.getApplicationContext(), this);
    }
}
