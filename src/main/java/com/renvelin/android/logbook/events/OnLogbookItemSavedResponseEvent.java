/*
 * Carries one label string, fixed when the event is created.
 */
package com.renvelin.android.logbook.events;

public class OnLogbookItemSavedResponseEvent {


    public final String label;


    public OnLogbookItemSavedResponseEvent(String itemLabel) {
        this.label = itemLabel;
    }

}
