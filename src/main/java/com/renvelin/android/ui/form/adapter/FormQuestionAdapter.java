/*
 * Renders a list of FormQuestion rows, choosing a layout from each question's QuestionType and
 * binding every row with the shared FormQuestionListener. The view type is the QuestionType
 * ordinal, which onCreateViewHolder turns back into the enum to pick the layout. The RecyclerView
 * is captured when the adapter is attached and passed into each bind. setQuestions swaps the whole
 * list and redraws every row.
 */
package com.renvelin.android.ui.form.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.QuestionType;
import com.renvelin.android.ui.form.views.FormQuestionView;

import java.util.ArrayList;

public class FormQuestionAdapter extends RecyclerView.Adapter<FormQuestionView> {

    /**
     * Set in onAttachedToRecyclerView and null until then.
     */
    RecyclerView recyclerView;
    /**
     * Not final because setQuestions replaces it. The adapter holds the caller's list itself, so
     * changes made through getQuestions or through the original reference show up on the next
     * bind.
     */
    private ArrayList<FormQuestion> questions;
    private final FormQuestionListener listener;

    public FormQuestionAdapter(ArrayList<FormQuestion> questions, FormQuestionListener listener) {
        this.questions = questions;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, since the old and new lists are not compared.
     */
    public void setQuestions(ArrayList<FormQuestion> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the view type, so LIST gives 5 and TEXT gives 7. onCreateViewHolder
        // relies on this to map back to the enum.
        return questions.get(position).getType().ordinal();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onBindViewHolder can hand the list to each row's bind.
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<FormQuestion> getQuestions() {
        return questions;
    }

    @Override
    public void onBindViewHolder(final FormQuestionView holder, final int position) {
        FormQuestion question = questions.get(position);
        // Every row gets the same listener and RecyclerView; only the question differs.
        holder.bind(question, listener, recyclerView);
    }

    @Override
    public FormQuestionView onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Maps the view type back with values(). Reordering QuestionType keeps this consistent,
        // because both sides use the ordinal within the same run.
        QuestionType questionType = QuestionType.values()[viewType];
        switch(questionType) {
            case SPACER:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_spacer, parent, false));
            case ICONTITLE:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_icontitle, parent, false));
            case TITLE:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_title, parent, false));
            case BLOCKDIVIDER:
                // BLOCKDIVIDER uses form_divider, which is a different layout from DIVIDER's
                // formfield_divider.
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.form_divider, parent, false));
            case DIVIDER:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_divider, parent, false));
            case LIST:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_list, parent, false));
            case LOCATION:
                // LOCATION, SUPERVISOR and COUNTRY reuse the same list layout as LIST.
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_list, parent, false));
            case TOGGLE:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_toggle, parent, false));
            case TEXTAREA:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_textarea, parent, false));
            case DATE:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_date, parent, false));
            case TEXTNUMBER:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_textnumber, parent, false));
            case SUPERVISOR:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_list, parent, false));
            case COUNTRY:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_list, parent, false));
            case CHECKBOX:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_checkbox, parent, false));
            case SEARCH:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_search, parent, false));
            case LABEL:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_label, parent, false));
            case LABEL_MULTILINE:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_label_multiline, parent, false));
            case BUTTON:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_button, parent, false));
            case SPACER_WHITE:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_spacer_white, parent, false));
            case DESCRIPTION:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_description, parent, false));
            case ADD:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_add, parent, false));
            case WARNING:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_warning, parent, false));
            // TEXT has no case of its own and lands here, as would any QuestionType added later
            // without a case.
            default:
                return new FormQuestionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.formfield_text, parent, false));
        }
    }

}
