/*
 * One holder serves many question layouts: bind checks which optional views the inflated layout
 * has and wires only those sections, such as a list picker, refresh button, checkbox, add button,
 * search, segmented toggle, single-line text, date, multiline text, header and descriptions. Every
 * user action is passed to the FormQuestionListener with the bound item. The only state kept
 * between binds is the two TextWatchers, detached before new text is set so filling a recycled
 * field is not reported as an edit. The constructor attaches views and caches the context.
 */
package com.renvelin.android.ui.form.views;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.util.HtmlUtils;
import com.renvelin.android.util.KeyboardUtils;

public class FormQuestionView extends RecyclerView.ViewHolder {


    @Nullable @BindView(R.id.listQuestionView)
    public View listQuestionView;
    @Nullable @BindView(R.id.buttonQuestionView)
    public View buttonQuestionView;
    @Nullable @BindView(R.id.checkboxView)
    public View checkboxView;
    @Nullable @BindView(R.id.titleView)
    public View titleView;
    @Nullable @BindView(R.id.formLabel)
    public AppCompatTextView formLabel;
    @Nullable @BindView(R.id.formDescription)
    public AppCompatTextView formDescription;
    @Nullable @BindView(R.id.formDescription2)
    public AppCompatTextView formDescription2;
    @Nullable @BindView(R.id.selectedOptionLabel)
    public AppCompatTextView selectedOptionLabel;
    @Nullable @BindView(R.id.selectedOptionLabel2)
    public AppCompatTextView selectedOptionLabel2;
    @Nullable @BindView(R.id.dateLabel)
    public AppCompatTextView dateLabel;
    @Nullable @BindView(R.id.formIcon)
    public AppCompatImageView formIcon;
    @Nullable @BindView(R.id.searchQuestionView)
    public View searchQuestionView;
    @Nullable @BindView(R.id.textView)
    public View textView;
    @Nullable @BindView(R.id.textInput)
    public AppCompatEditText textInput;
    @Nullable @BindView(R.id.clearBtn)
    public AppCompatImageView clearBtn;
    @Nullable @BindView(R.id.dateView)
    public View dateView;
    @Nullable @BindView(R.id.textarea)
    public AppCompatEditText textArea;
    @Nullable @BindView(R.id.add_container)
    public LinearLayout addContainer;

    @Nullable @BindView(R.id.toggleInput)
    LinearLayout toggleInput;

    /**
     * Taken from the item view and used for colors, inflating toggle options and showing the
     * keyboard.
     */
    private final Context context;
    /**
     * Kept so the next bind can remove them; otherwise watchers from earlier items would pile up
     * and fire for the wrong item.
     */
    private TextWatcher textInputWatcher;
    private TextWatcher textAreaWatcher;

    public FormQuestionView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
    }

    /**
     * A null control is skipped and null text hides it, but an empty string still shows it as
     * blank; for example, the list label gets "" when there is no display text and stays visible.
     */
    private void setTextOrHide(AppCompatTextView control, String text) {
        if (control != null) {
            if (text != null) {
                control.setText(text);
                control.setVisibility(View.VISIBLE);
            } else {
                control.setVisibility(View.GONE);
            }
        }
    }

    public void bind(FormQuestion item, FormQuestionListener listener, RecyclerView recyclerView) {

        // True only for non-null, non-empty text; null or "" makes the sections below show an
        // empty string.
        boolean hasDisplayText = (item.getDisplayText() != null && item.getDisplayText().length() > 0);
        setTextOrHide(formLabel, item.getTitle());
        if (formLabel != null) {
            // Red marks an expanded question and gray a collapsed one.
            if (item.isExpanded() ) {
                formLabel.setTextColor(context.getResources().getColor(R.color.renvelin_red));
            } else {
                formLabel.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
            }
        }
        if (listQuestionView != null) {
            listQuestionView.requestFocus();
            setTextOrHide(selectedOptionLabel, hasDisplayText ? item.getDisplayText() : "");
            listQuestionView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onListQuestionClick(item);
                }
            });
        }
        if (buttonQuestionView != null) {
            buttonQuestionView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onRefresh();
                }
            });
        }
        if (checkboxView != null) {
            checkboxView.requestFocus();
            // The checkbox and its text are looked up on each bind, so any layout with
            // checkboxView must also contain both ids.
            final CheckBox checkBox = itemView.findViewById(R.id.checkbox);
            // The checked state comes from isRequired, and the box is disabled when the item is
            // disabled.
            checkBox.setChecked(item.isRequired());
            checkBox.setEnabled(item.getEnabled());
            // A tap anywhere on the row flips the box and reports the new state, but only when a
            // listener exists and the item is enabled.
            checkboxView.setOnClickListener(view -> {
                if (listener != null && item.getEnabled()) {
                    checkBox.setChecked(!checkBox.isChecked());
                    listener.onCheckboxChanged(item, checkBox.isChecked());
                }
            });
            TextView checkBoxText = itemView.findViewById(R.id.checkbox_text);
            checkBoxText.setText(item.getTitle());
        }
        if (addContainer != null) {
            final AppCompatTextView addText = itemView.findViewById(R.id.add);
            setTextOrHide(addText, item.getTitle());
            addContainer.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onAddClick(item);
                }
            });
        }
        if (searchQuestionView != null) {
            searchQuestionView.requestFocus();
            final LinearLayout query_description = itemView.findViewById(R.id.search_container);
            // Placeholder and help text fill the two labels; either one is hidden when its value
            // is null.
            setTextOrHide(selectedOptionLabel, item.getPlaceholder());
            setTextOrHide(selectedOptionLabel2, item.getHelpText());
            searchQuestionView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onSearchClick(item);
                }
            });
            // Search layouts must contain this delete button; its tap reports the same item.
            final AppCompatImageView deleteBtn = itemView.findViewById(R.id.delete_subprocedure);
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDeleteClick(item);
                    }
                }
            });
        }
        if (toggleInput != null && item.getOptions() != null) {
            // The options are rebuilt from scratch on every bind, so a recycled holder never keeps
            // the previous question's buttons.
            toggleInput.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Position of the option, used to pick the rounded end pieces of the segmented
            // control.
            Integer i = 0;
            for (FormOption2 option: item.getOptions()) {
                boolean selected = option.getSelected();
                View optionView = inflater.inflate(R.layout.toggle_item, toggleInput, false);

                AppCompatTextView tv = optionView.findViewById(R.id.item);
                tv.setText(option.getHint());
                // The holder does not change the selection; it only reports which option was
                // tapped.
                optionView.setOnClickListener((view) -> {
                    if (listener != null) {
                        listener.onToggleOptionClick(item, option);
                    }
                });
                // Selected options get white text on blue and others gray text on grey. First gets
                // a left-rounded shape, last a right-rounded one, and the rest plain: with three
                // options positions 0, 1, 2 get left, middle, right, and a single option gets only
                // the left shape.
                if (selected) {
                    tv.setTextColor(context.getResources().getColor(android.R.color.white));
                    if (i == 0) {
                        tv.setBackgroundResource(R.drawable.blue_rounded_left);
                    } else if (i == item.getOptions().size() - 1) {
                        tv.setBackgroundResource(R.drawable.blue_rounded_right);
                    } else {
                        tv.setBackgroundResource(R.drawable.blue_rounded);
                    }
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
                    if (i == 0) {
                        tv.setBackgroundResource(R.drawable.grey_rounded_left);
                    } else if (i == item.getOptions().size() - 1) {
                        tv.setBackgroundResource(R.drawable.grey_rounded_right);
                    } else {
                        tv.setBackgroundResource(R.drawable.grey_rounded);
                    }
                }
                toggleInput.addView(optionView);
                i++;
            }
        }
        // Layouts with textView must also contain textInput and clearBtn, which are used here
        // without checks.
        if (textView != null) {
            // Detaching first stops the setText below from reporting the new item's own text back
            // as an edit.
            if (textInputWatcher != null) {
                textInput.removeTextChangedListener(textInputWatcher);
            }
            textInput.setText(hasDisplayText ? item.getDisplayText() : "");
            // At bind time the clear button shows only when the field already has focus.
            clearBtn.setVisibility(textInput.hasFocus() ? View.VISIBLE : View.GONE);
            textInputWatcher = new TextWatcher() {

                // Reports the full text, untrimmed, after each edit.
                public void afterTextChanged(Editable s) {
                    if (listener != null) {
                        listener.onTextChanged(item, s.toString());
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                // Visibility uses the trimmed text, so input of only spaces hides the clear
                // button.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String value = s.toString().trim();
                    clearBtn.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
                }
            };
            textInput.addTextChangedListener(textInputWatcher);
            // On focus the keyboard is shown; on any focus change the cursor moves to the end and
            // the clear button shows only if focused and not empty.
            textInput.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(context, textInput);
                }
                Selection.setSelection(textInput.getText(), textInput.length());
                clearBtn.setVisibility(hasFocus && !TextUtils.isEmpty(textInput.getText()) ? View.VISIBLE : View.GONE);
            });
            textInput.setOnClickListener(view -> Selection.setSelection(textInput.getText(), textInput.length()));
            // A tap on the surrounding row moves focus into the field.
            textView.setOnClickListener(view -> textInput.requestFocusFromTouch());
            if (clearBtn != null) {
                // Clearing goes through setText, so the watcher reports the empty text and hides
                // the button.
                clearBtn.setOnClickListener(view -> textInput.setText(""));
            }
        }
        if (dateView != null) {
            dateView.requestFocus();
            // The date label shows the display text or stays blank; a tap reports the item with a
            // null second argument.
            dateLabel.setText(hasDisplayText ? item.getDisplayText() : "");
            dateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDateClick(item, null);
                    }
                }
            });
        }
        if (textArea != null) {
            // Same detach-before-set order as the text input, so refilling does not report an
            // edit.
            if (textAreaWatcher != null) {
                textArea.removeTextChangedListener(textAreaWatcher);
            }
            textArea.setText(hasDisplayText ? item.getDisplayText() : "");
            textArea.setOnClickListener(view -> textArea.requestFocus());
            textArea.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(context, textArea);
                }
            });
            textAreaWatcher = new TextWatcher() {

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                // Reports the full text of the area after each edit.
                public void afterTextChanged(Editable s) {
                    if (listener != null) {
                        listener.onTextAreaChanged(item, s.toString());
                    }
                }
            };
            textArea.addTextChangedListener(textAreaWatcher);
            // Keep the parent from stealing the gesture so the text area can scroll while touched
            textArea.setOnTouchListener((view, motionEvent) -> {
                // Releasing the finger hands touches back to the parent; every other action keeps
                // the parent out. Returning false lets the text area still handle the touch
                // itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    textArea.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    textArea.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            });
        }
        if (titleView != null) {
            // The icon is a drawable resource id. Only positive values are applied.
            if (item.getIcon() > 0) {
                // With a non-positive id the icon view is left unchanged.
                formIcon.setImageResource(item.getIcon());
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                formLabel.setText(item.getTitle());
            }
        }
        // Both description views must exist. Title and placeholder are parsed as HTML, and an
        // empty value leaves that view's text unchanged.
        if (formDescription != null && formDescription2 != null) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                formDescription.setText(HtmlUtils.fromHtmlCompat(item.getTitle()));
            }
            if (!TextUtils.isEmpty(item.getPlaceholder())) {
                formDescription2.setText(HtmlUtils.fromHtmlCompat(item.getPlaceholder()));
            }
        }
    }
}
