/*
 * Binds the audio evaluation screen's views into fields of an AudioEvaluationActivity. The
 * constructor looks up each view under the given root by resource id and assigns it straight into
 * the matching target field, so those fields hold views only once the constructor has returned.
 * Every lookup is required: Butter Knife throws with the quoted field description when an id is
 * missing or, for typed lookups, when the view has another class. unbind() does nothing, so the
 * target keeps its references.
 */
package com.renvelin.android.audioEvaluation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudioEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Constructor
   *
   * @param target source activity which will be bind
   * @param view   view on which binding will be setup
   */
  public AudioEvaluationActivity_ViewBinding(AudioEvaluationActivity target, View view) {
    // An untyped lookup, so toolbarBlock gets a plain View with no class check, and any view under
    // this id passes.
    target.toolbarBlock = Utils.findRequiredView(view, R.id.toolbarBlock, "field 'toolbarBlock'");
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbarTitle, "field 'toolbarTitle'",
        AppCompatTextView.class);
    // The id spelling (recyclerview) differs from the field name; the quoted string only labels
    // the error message and plays no part in the lookup.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'",
        RecyclerView.class);
    target.profilePic = Utils.findRequiredViewAsType(view, R.id.profile_pic, "field 'profilePic'",
        CircleImageView.class);
    target.profilePicInitials = Utils.findRequiredViewAsType(view, R.id.profile_pic_initials, "field 'profilePicInitials'",
        ImageView.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", AppCompatTextView.class);
    target.hospital = Utils.findRequiredViewAsType(view, R.id.hospital, "field 'hospital'", AppCompatTextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(view, R.id.title_container, "field 'titleContainer'",
        LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", AppCompatTextView.class);
    // score1 to score4 map one-to-one onto score_1 to score_4, and each must be an
    // AppCompatTextView or the class check fails.
    target.score1 = Utils.findRequiredViewAsType(view, R.id.score_1, "field 'score1'", AppCompatTextView.class);
    target.score2 = Utils.findRequiredViewAsType(view, R.id.score_2, "field 'score2'", AppCompatTextView.class);
    target.score3 = Utils.findRequiredViewAsType(view, R.id.score_3, "field 'score3'", AppCompatTextView.class);
    target.score4 = Utils.findRequiredViewAsType(view, R.id.score_4, "field 'score4'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.evaluationScoreText = Utils.findRequiredViewAsType(view, R.id.evaluation_score_text, "field 'evaluationScoreText'",
        AppCompatTextView.class);
    target.evaluationScoreTextSub = Utils.findRequiredViewAsType(view, R.id.evaluation_score_text_sub, "field 'evaluationScoreTextSub'",
            AppCompatTextView.class);
    target.recordText = Utils.findRequiredViewAsType(view, R.id.record_text, "field 'recordText'",
        AppCompatTextView.class);
    target.record = Utils.findRequiredViewAsType(view, R.id.record, "field 'record'",
        AppCompatImageView.class);
    target.recordFrame = Utils.findRequiredViewAsType(view, R.id.record_frame, "field 'recordFrame'",
        FrameLayout.class);
  }

  /**
   * Clears nothing and detaches no listeners; every bound field of the target stays set after this
   * call.
   */
  @Override
  public void unbind() {
  }
}
