/*
 * Carries no fields; receivers react to the event type alone.
 */
package com.renvelin.android.logbook.events;

public class OnLogbookEntriesChangedEvent {
}
