/*
 * Turns a list of evaluation rows into a scrollable form by mapping each row to one of fifteen
 * integer view types, 0 to 14. The adapter inflates a layout and holder for each type and binds
 * rows to them. getItemViewType picks the type from the row kind and, for content rows, from the
 * form item's type string. onCreateViewHolder and onBindViewHolder then switch on the same
 * numbers, so all three switches must change together. The adapter also hands its listener,
 * activity and Realm to the holders, and the activity's error state decides how required fields
 * are coloured. applyFormValues copies saved values into the rows, matching them by item id.
 */
package com.renvelin.android.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.EvaluationActivity;
import com.renvelin.android.evaluation.listeners.EvaluationListener;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.evaluation.holders.AttachmentViewHolder;
import com.renvelin.android.evaluation.holders.ButtonViewHolder;
import com.renvelin.android.evaluation.holders.DateViewHolder;
import com.renvelin.android.evaluation.holders.LabelViewHolder;
import com.renvelin.android.evaluation.holders.LocationViewHolder;
import com.renvelin.android.evaluation.holders.NumberFieldHolder;
import com.renvelin.android.evaluation.holders.OptionListHolder;
import com.renvelin.android.evaluation.holders.PlaceholderViewHolder;
import com.renvelin.android.evaluation.holders.ProfileViewHolder;
import com.renvelin.android.evaluation.holders.RadioOptionHolder;
import com.renvelin.android.evaluation.holders.SliderOptionHolder;
import com.renvelin.android.evaluation.holders.SupervisorHolder;
import com.renvelin.android.evaluation.holders.TextFieldHolder;
import com.renvelin.android.evaluation.holders.TextItemViewHolder;
import com.renvelin.android.evaluation.holders.TitleViewHolder;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.Location;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Exposes the row list publicly and through getItems, so callers can change rows directly; holders
 * only see the row passed to bind.
 */
public class EvaluationFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Opened once in the constructor with the default configuration and shared with every
     * LocationViewHolder this adapter creates.
     */
    Realm realm;
    EvaluationActivity activity;
    EvaluationListener listener;

    public ArrayList<EvaluationRow> items;
    /**
     * Passed to every holder's bind; holders that take a click use it to decide whether to attach
     * their click listener.
     */
    boolean editable = false;
    /**
     * Passed to the radio, slider and button holders; the button holder uses it to pick supervisor
     * colours instead of the primary ones.
     */
    boolean supervisor = false;

    /**
     * The list is stored by reference, not copied, so later changes to it by the caller show up
     * here once the adapter is notified.
     */
    public EvaluationFormAdapter(Context context, EvaluationListener listener, boolean editable, boolean supervisor, ArrayList<EvaluationRow> items, EvaluationActivity activity) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.editable = editable;
        this.supervisor = supervisor;
        this.activity = activity;

        realm = Realm.getDefaultInstance();

        // With stable ids, RecyclerView identifies rows by the value of getItemId, so each row's
        // id should be unique and should not change while the row is in the list.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the row's own id rather than its index, which is what keeps ids stable when rows
     * move.
     */
    @Override
    public long getItemId(int position) {
        return this.items.get(position).getId();
    }

    /**
     * The returned number is the only link between a row and its holder: it selects the layout in
     * onCreateViewHolder and the cast in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        EvaluationRow row = this.items.get(position);

        switch (row.getType()) {
            case HEADER :
                return 0;
            case CONTENT :
                // Content rows are split further by the form item's type string; rows of this kind
                // are expected to carry a non-null item.
                switch (row.getItem().getItemType()) {
                    case "label" :
                        return 3;
                    case "text" :
                        return 10;
                    case "textarea" :
                        return 5;
                    case "number" :
                        return 11;
                    case "slider" :
                        // sliders with more than five options are shown as an option list
                        if (row.getItem().getOptions().size() <= 5) {
                            return 4;
                        }
                        // For example, a slider item with 7 options gets type 6 and is bound by
                        // OptionListHolder, the same holder used for dropdowns.
                        return 6;
                    case "radio" :
                        return 2;
                    case "date" :
                        return 14;
                    case "location" :
                        return 12;
                    case "supervisor" :
                        return 13;
                    case "dropdown" :
                        return 6;
                    default:
                        // Unknown item types fall back to the placeholder holder on the divider
                        // layout.
                        return  1;
                }
            case ATTACHMENT :
                return 7;
            case TITLE :
                return 8;
            case BUTTON :
                return 9;
        }

        // DIVIDER rows match no case above and reach this return, so they also get the placeholder
        // holder.
        return 1;
    }

    /**
     * Casts the holder according to its view type, which is safe only while this switch mirrors
     * onCreateViewHolder; most holders also receive the activity's current error flag so required
     * fields can be highlighted.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 0 :
                ((ProfileViewHolder)holder).bind(this.items.get(position), position, this.editable);
                break;
            case 1 :
                ((PlaceholderViewHolder)holder).bind(this.items.get(position), position, this.editable);
                break;
            case 2 :
                ((RadioOptionHolder)holder).bind(this.items.get(position), position, this.editable, this.supervisor, activity.getHasErrors());
                break;
            case 3 :
                ((LabelViewHolder)holder).bind(this.items.get(position), position, this.editable, activity.getHasErrors());
                break;
            case 4 :
                ((SliderOptionHolder)holder).bind(this.items.get(position), position, this.editable, this.supervisor, activity.getHasErrors());
                break;
            case 5:
                ((TextItemViewHolder)holder).bind(this.items.get(position), position, this.editable, activity.getHasErrors());
                break;
            case 6:
                ((OptionListHolder)holder).bind(this.items.get(position), position, this.editable, activity.getHasErrors());
                break;
            case 7:
                ((AttachmentViewHolder)holder).bind(this.items.get(position), position, this.editable);
                break;
            case 8:
                ((TitleViewHolder)holder).bind(this.items.get(position), position, this.editable);
                break;
            case 9:
                ((ButtonViewHolder)holder).bind(this.items.get(position), position, this.editable, this.listener.isReadOnly(), this.supervisor);
                break;
            case 10:
                ((TextFieldHolder)holder).bind(this.items.get(position), position, this.editable, activity.getHasErrors());
                break;
            case 11:
                ((NumberFieldHolder)holder).bind(this.items.get(position), position, this.editable, activity.getHasErrors());
                break;
            case 12:
                ((LocationViewHolder)holder).bind(this.items.get(position), position, this.editable, this.listener, activity.getHasErrors());
                break;
            // Supervisor rows need the location chosen elsewhere in the form, so the whole list is
            // scanned on each bind and the first row with a location value wins; if none has one,
            // the holder gets null.
            case 13:
                Location location = null;

                for (EvaluationRow row : this.items) {
                    if (row.getValue() != null && row.getValue().getLocationValue() != null) {
                        location = row.getValue().getLocationValue();
                        break;
                    }
                }

                ((SupervisorHolder)holder).bind(this.items.get(position), position, this.editable, location, activity.getHasErrors());
                break;
            case 14:
                ((DateViewHolder)holder).bind(this.items.get(position), position, this.editable, activity.getHasErrors());
                break;
        }
    }

    /**
     * Each case inflates its own layout with attachToRoot false, because RecyclerView attaches the
     * view itself; the holder receives the listener, activity or Realm it needs for its callbacks.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View itemView;

        switch (viewType) {
            case 0 :
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_header, parent, false);
                holder = new ProfileViewHolder(this.context, itemView);
                break;
            case 1 :
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_divider, parent, false);
                holder = new PlaceholderViewHolder(this.context, itemView);
                break;
            case 2 :
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_radio, parent, false);
                holder = new RadioOptionHolder(this.context, itemView, this.listener);
                break;
            case 3 :
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_label, parent, false);
                holder = new LabelViewHolder(this.context, itemView);
                break;
            case 4 :
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_slider, parent, false);
                holder = new SliderOptionHolder(this.context, itemView, this.listener);
                break;
            case 5:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_textarea, parent, false);
                holder = new TextItemViewHolder(this.context, itemView, this.listener);
                break;
            case 6:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_option, parent, false);
                holder = new OptionListHolder(this.context, itemView, this.activity);
                break;
            case 7:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_attachment, parent, false);
                holder = new AttachmentViewHolder(this.context, itemView, this.listener);
                break;
            case 8:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_title, parent, false);
                holder = new TitleViewHolder(this.context, itemView);
                break;
            case 9:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_button, parent, false);
                holder = new ButtonViewHolder(this.context, itemView, this.listener);
                break;
            case 10:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_text, parent, false);
                holder = new TextFieldHolder(this.context, itemView, this.listener);
                break;
            case 11:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_number, parent, false);
                holder = new NumberFieldHolder(this.context, itemView, this.listener);
                break;
            case 12:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_location, parent, false);
                // The location holder gets the adapter's Realm so it can query stored locations
                // while binding.
                holder = new LocationViewHolder(this.context, this.activity, itemView, this.realm);
                break;
            case 13:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_supervisor, parent, false);
                holder = new SupervisorHolder(this.context, itemView, this.activity);
                break;
            case 14:
                itemView = LayoutInflater.from(this.context).inflate(R.layout.evaluation_item_content_date, parent, false);
                holder = new DateViewHolder(this.context, itemView, this.listener);
                break;
        }

        return holder;
    }

    public ArrayList<EvaluationRow> getItems() {
        return items;
    }

    /**
     * Gives each row that has a form item the first value whose item id matches, then stops
     * searching for that row. Rows without an item and rows without a match keep their current
     * value. For example, rows for items 4 and 9 with values for items 9 and 12 leave row 4
     * unchanged, give row 9 its value, and use the value for item 12 nowhere. No notify call is
     * made, so views that are already bound keep showing old data until they are rebound.
     */
    public void applyFormValues(ArrayList<EvaluationFormValue> values) {
        for (int i = 0; i < this.items.size(); i++) {

            for (int j = 0; j < values.size(); j++) {
                // Header, title, button and attachment rows may have no item, so the check runs
                // before getItem() is dereferenced.
                if (items.get(i).getItem() == null) {
                    continue;
                }

                if (items.get(i).getItem().getItemId() == values.get(j).getItemId()) {
                    items.get(i).setValue(values.get(j));
                    break;
                }
            }
        }
    }


}
