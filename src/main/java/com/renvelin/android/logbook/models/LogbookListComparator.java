package com.renvelin.android.logbook.models;

import android.text.TextUtils;

import com.renvelin.android.util.DateFormatter;

import java.util.Comparator;
import java.util.Date;

/**
 * Sorts newest date first. Empty or unparseable dates go last. On the same date, items without a
 * remote id (0) come first, then larger remote ids before smaller ones.
 */
public class LogbookListComparator implements Comparator<LogbookListItem>
{

    public LogbookListComparator()
    {
    }

    @Override
    public int compare(LogbookListItem v1, LogbookListItem v2)
    {
        String date1 = v1.getDateString();
        String date2 = v2.getDateString();

        // An empty date string sorts after any non-empty one.
        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2))
        {
            if (TextUtils.isEmpty(date1) && TextUtils.isEmpty(date2))
                return 0;
            else if (TextUtils.isEmpty(date1))
                return 1;
            else if (TextUtils.isEmpty(date2))
                return -1;
        }

        Date parsedDate1 = DateFormatter.parseNumericDate(date1);
        Date parsedDate2 = DateFormatter.parseNumericDate(date2);

        // A date that fails to parse sorts after one that parses.
        if (parsedDate1 == null && parsedDate2 == null)
            return 0;
        else if (parsedDate1 == null)
            return 1;
        else if (parsedDate2 == null)
            return -1;

        // An earlier first date returns 1, so later dates come first.
        if (parsedDate1.before(parsedDate2))
        {
            return 1;
        }
        else if (parsedDate1.after(parsedDate2))
        {
            return -1;
        }
        else if (parsedDate1.equals(parsedDate2))
        {
            // neither item has a remote id
            if (v1.getRemoteId() == 0 && v2.getRemoteId() == 0)
            {
                return 0;
            }
            // First v1 has no remote id
            if (v1.getRemoteId() == 0)
                return -1;

                // the other v2 has no remote id
            else if (v2.getRemoteId() == 0)
                return 1;

                // both v1 and v2 have a remote id
            else if (v1.getRemoteId() == v2.getRemoteId())
            {
                return 0;
            }
            else if (v1.getRemoteId() < v2.getRemoteId())
            {
                // first one has a smaller remote id, so it comes later when sorting descending
                return 1;
            }
            else
            {
                // first one has a bigger remote id
                return -1;
            }
        }
        else
        {
            // Not reachable: two parsed dates are always before, after or equal to each other
            return 0;
        }
    }
}
