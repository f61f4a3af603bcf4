/*
 * Sits at the top of the form tree: an id, type, module and version, plus sections that hold
 * items, which in turn hold options. Copying it into Realm with copyToRealm or copyToRealmOrUpdate
 * also copies every linked section, item and option, each keyed by its own primary key.
 */
package com.renvelin.android.models.mentalhealth;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MHFormStructure extends RealmObject {
    @PrimaryKey
    private int id;

    private String type;

    private String module;

    private String version;

    private RealmList<MHFormSection> sections;

    public int getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public RealmList<MHFormSection> getSections() {
        return sections;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSections(RealmList<MHFormSection> sections) {
        this.sections = sections;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
