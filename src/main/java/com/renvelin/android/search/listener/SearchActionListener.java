/*
 * Callbacks that result rows and the footer row invoke when tapped.
 */
package com.renvelin.android.search.listener;

public interface SearchActionListener {
    void onResultSelected(int resultId, int resultType, boolean selectable, String code, String resultKey);
    void onAddClicked();
}
