/*
 * Shared contract for records that carry a date, location, independency level and subscription id.
 */
package com.renvelin.android.models;

import java.util.Date;

public interface ProcedureOrTechnique
{
    public Date getDate ();
    public String getIndependencyLevel ();
    public Location getLocation ();
    public void setLocation (Location location);
    public int getSubscriptionId ();
}
