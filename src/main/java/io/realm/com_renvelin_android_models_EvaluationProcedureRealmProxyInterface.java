/*
 * Exposes get and set pairs for a procedure's objectId, date, name and category. Every field is a
 * reference type, so each may be null.
 */
package io.realm;

import java.util.Date;

public interface com_renvelin_android_models_EvaluationProcedureRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
}
