/*
 * Declares the paired accessors for a person's demographics record: age and work experience as
 * ints, with gender, specialisation and training year as Strings.
 */
package io.realm;

public interface com_renvelin_android_models_mentalhealth_DemographicsRealmProxyInterface {
    /**
     * age and workExperienceYears are primitive ints, so a value that was never set reads as 0
     * rather than null.
     */
    public int realmGet$age();
    public String realmGet$gender();
    public String realmGet$specialisation();
    public String realmGet$trainingYear();
    public int realmGet$workExperienceYears();
    public void realmSet$age(int value);
    public void realmSet$gender(String value);
    public void realmSet$specialisation(String value);
    public void realmSet$trainingYear(String value);
    public void realmSet$workExperienceYears(int value);
}
