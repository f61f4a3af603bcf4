package com.renvelin.android.models.mentalhealth;

/**
 * The "item" object of a PostItemsResult. Nothing reads its contents, so its fields are skipped
 * when parsing.
 */
public class PostItemsResultItem {
}
