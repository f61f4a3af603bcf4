/*
 * Represents one row of the logbook list, either an entry copied from a stored OverviewItem or a
 * date header, and builds the full row list for a subscription. getListItemsForSubscription copies
 * the matching overview items into plain objects and sorts them with LogbookListComparator, newest
 * date first. It then walks the sorted list and inserts a header row wherever the formatted date
 * changes. viewType tells the list which holder draws the row; header rows set only titles and
 * viewType.
 */
package com.renvelin.android.logbook.models;

import android.content.Context;

import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.OverviewItem;
import com.renvelin.android.models.OverviewItemLabel;
import com.renvelin.android.util.DateFormatter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class LogbookListItem
{
    /**
     * Values for viewType; the list builder here produces TYPE_HEADER and TYPE_ITEM rows.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_DIVIDER = 1;
    public final static int TYPE_ITEM = 2;

    private ArrayList<String> titles;

    private String id;

    /**
     * LogbookListComparator treats 0 as "no remote id" and, on the same date, places such items
     * ahead of those that have one.
     */
    private int remoteId;

    private String refKey;

    private String module;

    private Date date;

    private String location;

    private Boolean isSynchronized;

    private final int viewType;

    private String labelText, labelColor;

    public static ArrayList<LogbookListItem> getListItemsForSubscription(Context context, int subscriptionId)
    {
        final Realm realm = Realm.getDefaultInstance();
        // Undated items give "" and sort last, so they join the last dated group without a header
        // of their own; if every item is undated, no header is added.
        String previousDate = "";

        ArrayList<LogbookListItem> unsortedListItems = new ArrayList<>();

        RealmResults<OverviewItem> realmResults = RealmRepository.getInstance().getOverviewItems(subscriptionId);
        if (! realmResults.isEmpty())
        {
            for (OverviewItem overviewItem : realmResults)
            {
                // The repository is queried by subscription, but each item's id is checked again
                // and mismatches are skipped.
                if (overviewItem.getSubscriptionId() != subscriptionId)
                    continue;

                OverviewItemLabel label = overviewItem.getLabel();

                // Titles are copied into a plain ArrayList, so the row does not hold the
                // Realm-backed list.
                ArrayList<String> titles = new ArrayList<>();
                for (String s : overviewItem.getTitles())
                {
                    titles.add(s);
                }
                unsortedListItems.add(new LogbookListItem(titles,
                        overviewItem.getObjectId(),
                        overviewItem.getRemoteId(),
                        overviewItem.getRefKey(),
                        overviewItem.getModule(),
                        overviewItem.getDate(),
                        overviewItem.getLocation(),
                        TYPE_ITEM,
                        (label != null ? label.getDescription() : ""),
                        (label != null ? label.getColor() : ""),
                        overviewItem.isSynchronized()));
            }
        }

        // Sorting comes before grouping because a header is inserted only where the date changes,
        // so equal dates must be next to each other; for example, two items on one day and one on
        // an earlier day give header, item, item, header, item.
        Collections.sort(unsortedListItems, new LogbookListComparator());
        final ArrayList<LogbookListItem> listItems = new ArrayList<>();

        for (LogbookListItem unsortedItem : unsortedListItems)
        {
            String itemDate = unsortedItem.getDateString();
            if (!itemDate.equals(previousDate))
            {
                previousDate = itemDate;
                ArrayList<String> headerTitle = new ArrayList<>();
                headerTitle.add(DateFormatter.formatDateHeader(context, previousDate));
                listItems.add(new LogbookListItem(headerTitle, TYPE_HEADER));
                listItems.add(unsortedItem);
            }
            else
            {
                listItems.add(unsortedItem);
            }
        }

        // The instance opened at the start stays open while repository results are read and
        // copied, then is closed before the plain rows are returned.
        realm.close();

        return listItems;
    }

    public LogbookListItem(ArrayList<String> titles, String id, int remoteId, String refKey, String module, Date date, String location, int viewType, String labelText, String labelColor, boolean isSynchronized)
    {
        this.titles = titles;
        this.id = id;
        this.remoteId = remoteId;
        this.refKey = refKey;
        this.module = module;
        this.date = date;
        this.location = location;
        this.isSynchronized = isSynchronized;
        this.viewType = viewType;
        this.labelText = labelText;
        this.labelColor = labelColor;
    }

    // This constructor is used to build simple header (or divider)
    // rows where the other fields are not needed.
    public LogbookListItem(ArrayList<String> titles, int viewType)
    {
        this.titles = titles;
        this.viewType = viewType;
    }

    /**
     * titles stay null here; the header holder checks for null before reading them.
     */
    public LogbookListItem(int viewType)
    {
        this.viewType = viewType;
    }

    public Date getDate()
    {
        return this.date;
    }

    /**
     * Returns "" for a missing date; both the comparator and the header grouping read "" as
     * undated.
     */
    public String getDateString()
    {
        if (this.date != null) {
            return DateFormatter.formatNumericDate(this.date);
        } else {
            return "";
        }
    }

    public String getId()
    {
        return this.id;
    }

    public String getLabelColor()
    {
        return this.labelColor;
    }

    public String getLabelText()
    {
        return this.labelText;
    }

    public String getLocation()
    {
        return this.location;
    }

    public String getModule()
    {
        return this.module;
    }

    public String getRefKey()
    {
        return this.refKey;
    }

    public int getRemoteId()
    {
        return this.remoteId;
    }

    /**
     * Set only by the full constructor, so it is null on header rows; the item holder unboxes it.
     */
    public Boolean getSynchronized()
    {
        return this.isSynchronized;
    }

    public ArrayList<String> getTitles()
    {
        return this.titles;
    }

    public int getViewType()
    {
        return viewType;
    }
}
