/*
 * Called with the logbook list item whose row was clicked.
 */
package com.renvelin.android.logbook.events;

import com.renvelin.android.logbook.models.LogbookListItem;

public interface OnLogbookItemClickListener {

    void OnLogbookItemClicked(LogbookListItem item);
}
