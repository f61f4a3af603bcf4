/*
 * Orders evaluations by date, newest first, with every null date placed after all dated ones.
 */
package com.renvelin.android.evaluations.model;

import java.util.Comparator;
import java.util.Date;

public class EvaluationDateComparator implements Comparator<Evaluation2> {
    @Override
    public int compare(Evaluation2 evaluation1, Evaluation2 evaluation2) {
        Date date1 = evaluation1.getDate();
        Date date2 = evaluation2.getDate();

        if(date1 == null && date2 == null){
            return 0;
        }else if(date1 == null){
            return 1;
        }else if(date2 == null){
            return -1;
        }
        // A positive result moves the earlier date behind the later one, giving descending order.
        if(date1.before(date2)){
            return 1;
        }
        if(date1.after(date2)){
            return -1;
        }
        if(date1.equals(date2)){
            return 0;
        }else {
            return 0;
        }
    }
}
