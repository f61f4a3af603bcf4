/*
 * Draws a filled shape (rectangle, rounded rectangle or oval) with an optional stroked border and
 * one line of text centered in it. A staged builder collects the text, colors, typeface, font
 * size, border and shape. The private constructor copies those values into final fields and
 * prepares the paints. At draw time ShapeDrawable paints the fill, then the border is stroked over
 * it, then the text is drawn, and any unset size is taken from the current bounds.
 */
package com.renvelin.android.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public class TextDrawable extends ShapeDrawable {

    private final RectShape shape;
    private final Paint borderPaint;
    private final Paint textPaint;
    /**
     * Height and width are -1 when unset; draw then takes them from the bounds, and the intrinsic
     * size getters report no fixed size.
     */
    private final int height;
    private final int width;
    /**
     * Used only when the shape is a RoundRectShape, as both corner radii.
     */
    private final float radius;
    private final String text;
    /**
     * -1 means the text size is worked out from the drawn area in draw.
     */
    private final int fontSize;
    private final int fillColor;
    private final int borderColor;
    /**
     * Zero skips the border entirely.
     */
    private final int borderWidth;

    /**
     * Starts building a drawable.
     *
     * @return the text stage of the builder
     */
    public static TextStage builder() {
        // One Builder object serves every stage; the interface types only narrow which calls the
        // caller sees next.
        return new Builder();
    }

    /**
     * Picks the stroke call by the shape's runtime type; any RectShape that is neither oval nor
     * rounded gets a plain rectangle.
     */
    private void drawBorder(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        // A stroke is centered on its path, so pulling the rect in by half the width keeps the
        // line inside the bounds; integer division makes a width of 5 inset by 2.
        rect.inset(borderWidth / 2, borderWidth / 2);

        if (shape instanceof OvalShape) {
            canvas.drawOval(rect, borderPaint);
        } else if (shape instanceof RoundRectShape) {
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        } else {
            canvas.drawRect(rect, borderPaint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // ShapeDrawable fills the shape with the fill paint first, so the border and text land on
        // top of it.
        super.draw(canvas);
        Rect bounds = getBounds();

        // draw border
        if (borderWidth > 0) {
            drawBorder(canvas);
        }

        // Saved so the translation below is undone before anything else draws on this canvas.
        int count = canvas.save();
        // Moves the origin to the bounds' corner, so the text coordinates below are relative to
        // the drawable.
        canvas.translate(bounds.left, bounds.top);

        // draw text
        int width = this.width < 0 ? bounds.width() : this.width;
        // Unset (negative) width and height fall back to the current bounds, so a drawable with no
        // fixed size follows its view.
        int height = this.height < 0 ? bounds.height() : this.height;
        // The automatic size is half the shorter side in whole pixels: a 100 by 60 area gives 30.
        int fontSize = this.fontSize < 0 ? (Math.min(width, height) / 2) : this.fontSize;
        textPaint.setTextSize(fontSize);
        // Center alignment puts the text's middle at x. Ascent is negative, so subtracting the
        // average of descent and ascent lowers the baseline to center the glyphs: ascent -22 and
        // descent 6 put the baseline 8 pixels below the middle.
        canvas.drawText(text, width / 2, height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);

        canvas.restoreToCount(count);
    }


    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter reach only the text paint; the fill and border paints keep their
        // own.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getIntrinsicWidth() {
        // Returns -1 when no width was set, which Android reads as having no intrinsic width.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /**
     * Copies the builder's values into final fields and upper-cases the text here when requested,
     * so a drawable's settings are fixed once it is built.
     */
    private TextDrawable(Builder builder) {
        super(builder.shape);

        // shape properties
        shape = builder.shape;
        height = builder.height;
        width = builder.width;
        radius = builder.radius;

        // text and color
        text = builder.toUpperCase ? builder.text.toUpperCase() : builder.text;
        fillColor = builder.fillColor;
        borderColor = builder.borderColor;
        fontSize = builder.fontSize;

        // text paint settings

        textPaint = new Paint();
        textPaint.setColor(builder.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setStyle(Style.FILL);
        textPaint.setTypeface(builder.typeface);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setStrokeWidth(builder.borderWidth);

        // border paint settings
        borderWidth = builder.borderWidth;
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Style.STROKE);
        // Stroke style draws only the outline, at the configured border width.
        borderPaint.setStrokeWidth(borderWidth);

        // drawable paint color
        Paint paint = getPaint();
        // The inherited paint is the one super.draw fills the shape with.
        paint.setColor(fillColor);
    }

    /**
     * Stage returned after choosing the oval shape.
     */
    public interface ShapeStage {

    }

    /**
     * First stage: either build a round drawable at once or move on to configuration.
     */
    public interface TextStage {
        TextDrawable buildRound(String text, int color);
        ConfigStage configure();
    }

    /**
     * Each setter stores its value and returns this, so calls chain across the stage types.
     */
    public static class Builder implements ShapeStage, TextStage, ConfigStage {

        private int width;
        private int height;
        public float radius;
        private String text;
        public int textColor = Color.WHITE;
        private int borderWidth;
        private int fillColor;
        private int borderColor;
        private RectShape shape;
        private Typeface typeface;
        private int fontSize;
        private boolean bold;
        private boolean toUpperCase;

        /**
         * Defaults: empty text, gray fill, red border color with zero width, automatic size and
         * font size, a plain rectangle and a light sans-serif typeface.
         */
        private Builder() {
            text = "";
            fillColor = Color.GRAY;
            borderColor = Color.RED;
            borderWidth = 0;
            height = -1;
            width = -1;
            shape = new RectShape();
            typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
            fontSize = -1;
            bold = false;
            toUpperCase = false;
        }

        @Override
        public TextStage textStage() {return this;}

        @Override
        public ConfigStage configure() {return this;}

        @Override
        public TextDrawable buildRound(String text, int color) {
            // Switches the shape to an oval before building, so both the fill and any border are
            // ovals.
            useOval();
            return build(text, color);
        }

        @Override
        public ConfigStage enableUpperCase() {
            this.toUpperCase  = true;
            return this;
        }

        @Override
        public ConfigStage setFontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        @Override
        public ConfigStage setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        /**
         * The width is the border's stroke width in pixels; any positive value turns the border
         * on.
         */
        @Override
        public ConfigStage withBorder(int width, int borderColor) {
            this.borderColor = borderColor;
            this.borderWidth = width;
            return this;
        }

        @Override
        public ConfigStage setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Sets the text and fill color, then builds from the builder's current state; each call
         * yields a new drawable.
         */
        public TextDrawable build(String text, int color) {
            this.fillColor = color;
            this.text = text;
            return new TextDrawable(this);
        }

        public ShapeStage useOval() {
            shape = new OvalShape();
            return this;
        }
    }

    /**
     * Configuration stage: each option returns this stage so calls chain, and textStage leads back
     * to building.
     */
    public interface ConfigStage {
        ConfigStage enableUpperCase();
        ConfigStage setFontSize(int fontSize);
        ConfigStage setTextColor(int color);
        ConfigStage withBorder(int width, int borderColor);
        ConfigStage setTypeface(Typeface typeface);
        TextStage textStage();
    }
}
