/*
 * Holds one selectable option: its OptionType, value, hint, optional detail, and enabled, required
 * and selected flags. Only selected can change after construction, through setSelected. The class
 * is Parcelable, so it can travel inside a FormQuestion parcel. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order.
 */
package com.renvelin.android.ui.form.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FormOption2 implements Parcelable {
    private OptionType type;
    private String value;
    private String hint;
    private String detail;
    private Boolean enabled;
    private Boolean required;
    private Boolean selected;

    public String getValue() {
        return value;
    }

    public Boolean getRequired() {
        return required;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getHint() {
        return hint;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getDetail() {
        return detail;
    }

    public OptionType getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the constant name, such as "LOCATION", not toString's lowercase label, because
        // the reader uses valueOf.
        dest.writeString(type.name());
        dest.writeString(value);
        dest.writeString(hint);
        dest.writeString(detail);
        // Flags are stored as 1 or 0 and read back by comparing with 1.
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(required ? 1 : 0);
        dest.writeInt(selected ? 1 : 0);
    }

    public FormOption2(OptionType type, String value, String hint, Boolean enabled, Boolean required, Boolean selected) {
        this.type = type;
        this.value = value;
        this.hint = hint;
        // This form of the constructor leaves detail null.
        this.detail = null;
        this.enabled = enabled;
        this.required = required;
        this.selected = selected;
    }

    public FormOption2(OptionType type, String value, String hint, String detail, Boolean enabled, Boolean required, Boolean selected) {
        this.type = type;
        this.value = value;
        this.hint = hint;
        this.detail = detail;
        this.enabled = enabled;
        this.required = required;
        this.selected = selected;
    }

    public static final Parcelable.Creator<FormOption2> CREATOR = new Parcelable.Creator<FormOption2>() {
        @Override
        public FormOption2 createFromParcel(Parcel in) {
            return new FormOption2(in);
        }

        @Override
        public FormOption2[] newArray(int size) {
            return new FormOption2[size];
        }
    };

    /**
     * Reads in exactly the write order: type, value, hint, detail, then enabled, required and
     * selected. A mismatch here would shift every later field.
     */
    private FormOption2(Parcel in) {
        type = OptionType.valueOf(in.readString());
        value = in.readString();
        hint = in.readString();
        detail = in.readString();
        enabled = in.readInt() == 1;
        required = in.readInt() == 1;
        selected = in.readInt() == 1;
    }
}
