/*
 * Lets an implementer expose and replace both a current Subscription object and a separate integer
 * subscription id.
 */
package com.renvelin.android.contracts;

import com.renvelin.android.models.Subscription;

public interface SubscriptionProvider {
    Subscription getSubscription();
    void setSubscription(Subscription subscription);

    int getSubscriptionId();
    void setSubscriptionId(int subscriptionId);
}
