package com.renvelin.android.models;

import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.OptionType;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

/**
 * Country row, keyed by its code; the whole list is replaced on each sync.
 */
public class Country extends RealmObject {

    @PrimaryKey
    private String code;

    private String name;

    public Country() {

    }

    /**
     * One option per stored country, sorted by name, valued by code. Only the country whose code
     * equals selectedCode is marked selected. Countries are shared by all subscriptions.
     */
    public static ArrayList<FormOption2> getFormOptionsForSubscription(int subscriptionId, String selectedCode) {
        ArrayList<FormOption2> formOptions = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();
        for (Country country : realm.where(Country.class).sort("name", Sort.ASCENDING).findAll()) {
            formOptions.add(new FormOption2(OptionType.DEFAULT, country.getCode(), country.getName(), true, true, country.getCode().equals(selectedCode)));
        }
        realm.close();

        return formOptions;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
