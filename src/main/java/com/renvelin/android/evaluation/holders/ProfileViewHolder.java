/*
 * Fills a profile row with the assistant's name, picture and hospital details. bind shows either
 * the decoded avatar image or a round drawable of the initials, switching which of the two image
 * views is visible, and writes the hospital and division names when a location is present.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.drawable.TextDrawable;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.util.DimensionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept for the colour lookups in bind.
     */
    Context context;

    CircleImageView avatarView;
    ImageView initialsView;
    TextView nameView;
    TextView hospitalView;

    public ProfileViewHolder(Context context, View view) {
        super(view);

        this.context = context;

        avatarView = (CircleImageView) view.findViewById(R.id.profile_pic);
        initialsView = (ImageView) view.findViewById(R.id.profile_pic_initials);
        nameView = (TextView) view.findViewById(R.id.name);
        hospitalView = (TextView) view.findViewById(R.id.hospital);
    }

    public void bind(EvaluationRow row, int evaluationFormStatus, boolean editable) {
        // Joins first and last name with a space, e.g. first "A" and last "B" give "A B"; without
        // an assistant the name is empty.
        nameView.setText(row.getAssistant() != null ? row.getAssistant().getFirstName() + " " + row.getAssistant().getLastName() : "");

        // A non-empty avatar string is read as Base64 image bytes and decoded into a bitmap for
        // the circular view, which then replaces the initials view.
        if (row.getAssistant() != null && row.getAssistant().getAvatar() != null && !row.getAssistant().getAvatar().equals("")) {
            byte[] bmp = Base64.decode(row.getAssistant().getAvatar(), Base64.DEFAULT);
            Bitmap decoded = BitmapFactory.decodeByteArray(bmp, 0, bmp.length);
            avatarView.setImageBitmap(decoded);

            initialsView.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
        } else if (row.getAssistant() != null && row.getAssistant().getAvatar() == null &&
                row.getAssistant().getInitials() != null && !row.getAssistant().getInitials().equals("")) {
            // Reached only when the avatar is null (an empty string does not count) and initials
            // are present; the initials are drawn in upper case in the supervisor colour, with a
            // border of the same colour.
            TextDrawable.ConfigStage builder = TextDrawable.builder().configure();
            builder.setTextColor(context.getResources().getColor(R.color.supervisor)); // Color
            builder.setTypeface(Typeface.DEFAULT); // Font
            // Sizes are given in dp and converted to pixels: 25 dp text and a 3 dp border.
            builder.setFontSize(DimensionUtils.dpToPx(25));
            builder.enableUpperCase();
            builder.withBorder(DimensionUtils.dpToPx(3), context.getResources().getColor(R.color.supervisor));

            // The second argument is the fill colour of the round shape, here white behind the
            // coloured initials.
            TextDrawable drawable = builder.textStage().buildRound(row.getAssistant().getInitials(), context.getResources().getColor(android.R.color.white));
            initialsView.setImageDrawable(drawable);

            initialsView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.GONE);
        }

        if (row.getLocation() != null) {
            // When both names are present they fill two lines, hospital then division; when only
            // one is present, that name alone is shown.
            if (row.getLocation().getHospital() != null && row.getLocation().getHospitalDivision() != null) {
                hospitalView.setText(row.getLocation().getHospital().getName() + "\n" + row.getLocation().getHospitalDivision().getName());
            } else if (row.getLocation().getHospital() != null) {
                hospitalView.setText(row.getLocation().getHospital().getName());
            } else if (row.getLocation().getHospitalDivision() != null) {
                hospitalView.setText(row.getLocation().getHospitalDivision().getName());
            }
        }

    }
}
