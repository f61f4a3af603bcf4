/*
 * Turns a Location draft into the ordered list of form questions: a country picker, a hospital
 * list and a division list, each followed by a divider, then a warning label and, when the form
 * scrolls, a save button. The country shown is chosen in order of precedence: the hospital's
 * country, then an explicit pick, then the subscription's organisation country. The hospital
 * options depend on the chosen country.
 */
package com.renvelin.android.location;

import android.content.Context;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.Country;
import com.renvelin.android.models.Hospital;
import com.renvelin.android.models.HospitalDivision;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.QuestionType;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

public class LocationFormBuilder {
    private Context context;
    private final Location location;
    /**
     * Explicit country pick from the activity. It is only consulted when the draft's hospital
     * yields no country.
     */
    private String countryCode;
    /**
     * Asked whether the list scrolls, which decides whether a save row is appended.
     */
    FormStateProvider listener;

    public LocationFormBuilder(Context context, Location location, String countryCode, FormStateProvider listener) {
        this.context = context;
        this.location = location;
        this.countryCode = countryCode;
        this.listener = listener;
    }

    /**
     * Opens its own Realm instance and closes it before returning. A null location gives an empty
     * list.
     */
    public ArrayList<FormQuestion> buildFormItems() {
        ArrayList<FormQuestion> items = new ArrayList<>();

        if (location != null) {
            Realm mRealm = Realm.getDefaultInstance();
            int subscriptionId = AppPreferences.getInstance(context).getInt("subscription_id");
            String countryCode = null;
            String countryName = null;

            if (location != null) {
                // Having no hospital gives an empty code, so no Country lookup is made.
                String hospitalCountryCode = location.getHospital() != null ? location.getHospital().getCountryCode() : "";
                Country country = null;

                if (!hospitalCountryCode.equals("")) {
                    country = mRealm.where(Country.class)
                            .equalTo("code", hospitalCountryCode)
                            .findFirst();
                }

                if (country != null) {
                    countryCode = country.getCode();
                    countryName = country.getName();
                }
            }
            // Fallback when the hospital gave no country. Without an explicit pick, the
            // subscription's organisation country is upper-cased to match stored Country codes,
            // for example "nl" becomes "NL".
            if (countryCode == null) {
                if (this.countryCode == null) {
                    Subscription subscription = RealmRepository.getInstance().getSubscription(subscriptionId);
                    Country country = mRealm.where(Country.class)
                            .equalTo("code", subscription.getOrganisationCountry().toUpperCase())
                            .findFirst();
                    if (country != null) {
                        countryCode = country.getCode();
                        countryName = country.getName();
                    }
                } else {
                    // An explicit pick is taken as is, and only its display name is looked up.
                    countryCode = this.countryCode;
                    countryName = mRealm.where(Country.class).equalTo("code", countryCode).findFirst().getName();
                }
            }
            // countryCode may still be null here if no Country row matched.
            ArrayList<FormOption2> formOptions = Country.getFormOptionsForSubscription(subscriptionId, countryCode);
            items.add(new FormQuestion(QuestionType.COUNTRY, "country", context.getResources().getString(R.string.formfield_label_country), formOptions, new ArrayList<>(Collections.singletonList(countryCode)), countryName, false, true));
            items.add(new FormQuestion(QuestionType.DIVIDER));
			
            int hospitalId = location.getHospital() != null ? location.getHospital().getId() : 0;
            // Id 0 means no hospital, which gives null selected values rather than a list holding
            // "0".
            ArrayList<String> hospitalIds = hospitalId > 0 ? new ArrayList<>(Collections.singletonList(Integer.toString(hospitalId))) : null;
            String hospitalName = location.getHospital() != null && !TextUtils.isEmpty(location.getHospital().getName()) ? location.getHospital().getName() : "";

            // Hospital options are filtered by country and subscription, which is why a country
            // change must rebuild the list.
            ArrayList<FormOption2> formHospitalOptions = Hospital.getFormOptions(hospitalId, countryCode, subscriptionId);
            items.add(new FormQuestion(QuestionType.LIST, "hospital", context.getResources().getString(R.string.formfield_label_hospital), formHospitalOptions, hospitalIds, hospitalName, false, true));
            items.add(new FormQuestion(QuestionType.DIVIDER));

            int hospitalDivisionId = location.getHospitalDivision() != null ? location.getHospitalDivision().getId() : 0;
            ArrayList<String> hospitalDivisionIds = hospitalDivisionId > 0 ? new ArrayList<>(Collections.singletonList(Integer.toString(hospitalDivisionId))) : null;
            String hospitalDivisionName = location.getHospitalDivision() != null && !TextUtils.isEmpty(location.getHospitalDivision().getName()) ? location.getHospitalDivision().getName() : "";

            // Division options depend only on the current id and the subscription, not on the
            // country.
            ArrayList<FormOption2> formHospitalDivisionOptions = HospitalDivision.getFormOptions(hospitalDivisionId, subscriptionId);
            items.add(new FormQuestion(QuestionType.LIST, "hospitaldivision", context.getResources().getString(R.string.formfield_label_hospital_division), formHospitalDivisionOptions, hospitalDivisionIds, hospitalDivisionName, false, true));
            items.add(new FormQuestion(QuestionType.DIVIDER));

            items.add(new FormQuestion(QuestionType.LABEL_MULTILINE, "warning", context.getResources().getString(R.string.formfield_label_warning_location), -1));

            // Appends an in-list save row only when the list scrolls. In that case the activity
            // hides its fixed button.
            if (listener.isEditable()) {
                items.add(new FormQuestion(QuestionType.BUTTON, "save", "", -1));
            }

            mRealm.close();
        }

        return items;
    }

}
