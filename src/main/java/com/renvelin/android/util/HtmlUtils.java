/*
 * Small helpers for HTML text: parsing HTML into styled text on every API level, and upper-casing
 * styled text while keeping its spans.
 */
package com.renvelin.android.util;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

public class HtmlUtils {

    public static Spanned toUpperCaseSpanned(Spanned inputSpanned) {
        // Collects every span so it can be copied onto the upper-cased copy.
        final Object[] allSpans = inputSpanned.getSpans(0, inputSpanned.length(), Object.class);
        SpannableString ss = new SpannableString(inputSpanned.toString().toUpperCase());
        for (Object span : allSpans) {
            // Span offsets are copied unchanged, so they line up only while upper-casing keeps the
            // text length.
            ss.setSpan(span, inputSpanned.getSpanStart(span), inputSpanned.getSpanEnd(span), 0);
        }
        return ss;
    }

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static Spanned fromHtmlCompat(String html) {
        // API 24 and later need a mode flag, and legacy mode matches the older one-argument
        // parser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(html);
        }
    }
}
