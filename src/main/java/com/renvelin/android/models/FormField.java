/*
 * Stores form choices as Realm records and answers lookups about them for form screens. Each
 * record belongs to a group and a type, has an integer code, and may hold child records in items.
 * Top-level records have parent_id 0. Each static helper that opens the default Realm queries by
 * type, and usually by group, sorts by ascending code, copies what it needs into plain values or
 * unmanaged lists, and closes the Realm before it returns. The selection helpers first look for a
 * stored answer by key and fall back to records flagged as default.
 */
package com.renvelin.android.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.models.realm.RealmInt;
import com.renvelin.android.models.realm.RealmMapRealmIntList;
import com.renvelin.android.models.realm.RealmMapString;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.OptionType;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FormField extends RealmObject {

    /**
     * Primary key, so Realm keeps at most one record per id.
     */
    @PrimaryKey
    private String id;

    /**
     * The key matched by the optionKey and key parameters of the lookups below.
     */
    @Index
    private String group;

    @Index
    private String type;

    /**
     * Stored selections hold these codes as RealmInt values, and isSelectedFormField and
     * getSelectedFormfieldNames match against them, so a code must be unique within a group and
     * type.
     */
    @Index
    private int code;

    private String name;
    /**
     * getFormOptionsByKey emits these children right after their parent, in list order, without
     * sorting or filtering them.
     */
    private RealmList<FormField> items;

    /**
     * Zero marks a top-level record, and only those records start an entry in getFormOptionsByKey.
     */
    @Index
    private int parent_id;

    /**
     * Boolean wrappers stay null when the JSON omits the key, and the equalTo("isDefault", true)
     * queries match only records where it is true.
     */
    @JsonProperty("isdefault")
    private Boolean isDefault;

    @JsonProperty("isother")
    private Boolean isOther;

    public int getCode() {
        return code;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public RealmList<FormField> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public Boolean getOther() {
        return isOther;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(RealmList<FormField> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOther(Boolean other) {
        isOther = other;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Unknown keys fall through the switch and return an empty map, and a null key throws because
     * the switch calls methods on the String. Some group keys are shared by several forms:
     * "orthopedie" and "orthopedie-tp" both map localization to "orthopedie-lokalisatie".
     */
    public static Map<String, String> getFormFieldKeysForForm(String key) {
        Map<String, String> fieldKeyMapping = new HashMap<>();
        switch (key) {
            case "orthopedie":
                fieldKeyMapping.put("method", "orthopedie-ingreep-methode");
                fieldKeyMapping.put("localization", "orthopedie-lokalisatie");
                break;
            case "orthopedie-tp":
                fieldKeyMapping.put("technique", "orthopedie-tp-techniek");
                fieldKeyMapping.put("localization", "orthopedie-lokalisatie");
                break;
            case "anesthesie":
                fieldKeyMapping.put("specialisation", "specialiteit-anesthesie");
                fieldKeyMapping.put("typeanaesthesia", "typeanesthesie-anesthesie");
                fieldKeyMapping.put("airways", "luchtweg");
                fieldKeyMapping.put("othertechniques", "anderetechnieken-anesthesie");
                fieldKeyMapping.put("imaging", "beeldvorming");
                fieldKeyMapping.put("asa", "asa_classificatie-anesthesie");
                fieldKeyMapping.put("urgence", "urgentie-anesthesie");
                fieldKeyMapping.put("extramuros", "extramuros-anesthesie");
                break;
            case "intensieve-zorgen":
                fieldKeyMapping.put("typeunit", "typeeenheid-intensieve-zorgen");
                fieldKeyMapping.put("pathology", "pathologie-intensieve-zorgen");
                fieldKeyMapping.put("othertechniques", "anderetechnieken-intensieve-zorgen");
                fieldKeyMapping.put("airways", "luchtweg");
                fieldKeyMapping.put("imaging", "beeldvorming");
                break;
            case "urgentiegeneeskunde":
                fieldKeyMapping.put("type", "type-urgentiegeneeskunde");
                fieldKeyMapping.put("othertechniques", "anderetechnieken-urgentiegeneeskunde");
                fieldKeyMapping.put("airways", "luchtweg");
                fieldKeyMapping.put("imaging", "beeldvorming");
                fieldKeyMapping.put("typeanaesthesia", "typeanesthesie-urgentiegeneeskunde");
                break;
            case "pijnkliniek":
                fieldKeyMapping.put("imaging", "beeldvorming");
                fieldKeyMapping.put("technicalperformance", "technischeprestatie-pijnkliniek");
                break;
        }
        return fieldKeyMapping;
    }

    /**
     * Default codes come back in ascending order. For example, defaults with codes 3 and 1 give
     * [1, 3]. With no defaults the result is null, not an empty list.
     */
    public static RealmList<RealmInt> getDefaultFormOptionsByCodeForKey(String type,String optionKey) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<FormField> realmResults = realm.where(FormField.class)
                .equalTo("group", optionKey)
                .equalTo("type", type)
                .equalTo("isDefault", true)
                .sort("code", Sort.ASCENDING)
                .findAll();

        if (realmResults.size() > 0) {
            // The codes are copied into new unmanaged RealmInt objects, so the list is still
            // usable after the Realm is closed below.
            RealmList<RealmInt> ints = new RealmList<>();
            for (FormField formField : realmResults) {
                ints.add(new RealmInt(formField.getCode()));
            }
            realm.close();
            return ints;
        }else{
            realm.close();
        }

        return null;
    }

    /**
     * Returns only the first default in ascending code order, as a decimal string. For example,
     * defaults with codes 5 and 2 give "2". With no defaults it returns null.
     */
    public static String getDefaultFormOptionsByValueForKey(String type, String optionKey) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<FormField> realmResults = realm.where(FormField.class)
                .equalTo("group", optionKey)
                .equalTo("type", type)
                .equalTo("isDefault", true)
                .sort("code", Sort.ASCENDING)
                .findAll();

        // read the results before the Realm is closed
        String defaultCode = null;
        if (realmResults.size() > 0) {
            FormField formField = realmResults.get(0);
            if(formField != null){
                defaultCode = Integer.toString(formField.getCode());
            }
        }
        realm.close();

        return defaultCode;
    }

    /**
     * A non-null stored list is returned as is, even when empty. Defaults are only looked up when
     * the key is absent, and the result may then be null.
     */
    public static RealmList<RealmInt> getSelectedOptionsForFormFieldsByCode(String type,RealmList<RealmMapRealmIntList> results, String optionKey) {
        RealmList<RealmInt> selectedOptions = RealmMapRealmIntList.findValueByKey(results,optionKey);
        if (selectedOptions != null) {
            return selectedOptions;
        } else {
            //check if there was a default value(s)
            return getDefaultFormOptionsByCodeForKey(type,optionKey);
        }
    }

    /**
     * Precedence is: the stored value for optionKey, then the data argument, then the lowest
     * default code as a string. The result is null only when all three are missing.
     */
    public static String getSelectedOptionsForFormFieldsByValue(String type,RealmList<RealmMapString> results, String optionKey, String data) {
        String selectedOption = RealmMapString.findValueByKey(results,optionKey);
        if (selectedOption != null) {
            return selectedOption;
        }else{
            if(data == null){
                //check if there was a default value(s)
                selectedOption = getDefaultFormOptionsByValueForKey(type,optionKey);
            }else{
                selectedOption = data;
            }
        }

        return selectedOption;
    }

    /**
     * Builds a flat list in which each top-level record is followed by its children. For example,
     * parent 10 with children 11 and 12, plus parent 20 with none, gives 10, 11, 12, 20. An empty
     * or null key returns an empty list without opening Realm.
     */
    public static ArrayList<FormOption2> getFormOptionsByKey(String type, String key, RealmList<RealmInt> selectedOptions) {
        ArrayList<FormOption2> formOptions = new ArrayList<>();

        if (!TextUtils.isEmpty(key)) {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<FormField> results = realm.where(FormField.class)
                    .equalTo("group", key)
                    .equalTo("type", type)
                    .equalTo("parent_id", 0)
                    .sort("code", Sort.ASCENDING)
                    .findAll();


            for (FormField formField : results) {
                RealmList<FormField> items = formField.getItems();
                Boolean hasMore = items.size() > 0;
                Boolean isFormFieldSelected = isSelectedFormField(formField, selectedOptions);
                // A parent passes true as the fourth argument. Its fifth argument is true only
                // when the parent has no children.
                FormOption2 parentOption = new FormOption2(OptionType.DEFAULT,
                        Integer.toString(formField.getCode()),
                        formField.getName(),
                        true,
                        !hasMore,
                        isFormFieldSelected);
                formOptions.add(parentOption);
                if (hasMore) {
                    for (FormField item : items) {
                        Boolean hasItemsSelected = isSelectedFormField(item, selectedOptions);
                        // Children pass false as the fourth argument and true as the fifth, and
                        // are marked selected by the same code comparison as parents.
                        FormOption2 childOption = new FormOption2(OptionType.DEFAULT,
                                Integer.toString(item.getCode()),
                                item.getName(),
                                false,
                                true,
                                hasItemsSelected);
                        formOptions.add(childOption);
                    }
                }
            }

            realm.close();

        }

        return formOptions;
    }

    /**
     * Returns true when any selected value equals the record's code, and false for a null list.
     * For example, selection [4, 9] marks codes 4 and 9 only.
     */
    private static Boolean isSelectedFormField(FormField formField, RealmList<RealmInt> selectedOptions) {
        Boolean selected = false;

        if(selectedOptions != null){
            Iterator<RealmInt> iterator = selectedOptions.iterator();
            while (iterator.hasNext()) {
                RealmInt selectedOption = iterator.next();
                if(selectedOption.getVal() == formField.getCode()){
                    selected = true;
                }
            }
        }


        return selected;
    }

    /**
     * Joins, with commas, the names of records of this type whose code is in the selection, in
     * ascending code order. For example, codes [7, 3] named "B" and "A" give "A,B". Matching
     * ignores group, so a code used in two groups of the same type adds both names. It returns
     * null for a null or empty selection or when nothing matches.
     */
    public static String getSelectedFormfieldNames(String type, RealmList<RealmInt> selectedOptions){
        if(selectedOptions != null && selectedOptions.size() > 0){
            Realm realm = Realm.getDefaultInstance();
            RealmResults<FormField> results = realm.where(FormField.class)
                    .equalTo("type", type)
                    .in("code",RealmInt.convertToArray(selectedOptions))
                    .sort("code", Sort.ASCENDING)
                    .findAll();


            if(results.size() > 0){
                ArrayList<String> names = new ArrayList<>();
                for (FormField formField : results) {
                    names.add(formField.getName());
                }

                realm.close();
                // The names are joined before the Realm is closed.
                return TextUtils.join(",", names.toArray());
            }

            realm.close();
        }

        return null;
    }
}
