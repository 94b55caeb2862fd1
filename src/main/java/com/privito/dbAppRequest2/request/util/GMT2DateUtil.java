/*
 * Parses date strings such as "Thu, 19 Jun 2014 05:58:11 GMT" into Date by trying four
 * day-month-year layouts with English names; main prints three sample strings.
 */
package com.privito.dbAppRequest2.request.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GMT2DateUtil {
    public static void main(String[] args) throws ParseException {
        String gmtTime1 = "Thu, 19 Jun 2014 05:58:11 GMT";
        String gmtTime2 = "Thu, 19-Jun-14 07:04:36 GMT";
        String gmtTime3 = "Friday, 20-Jun-2014 14:04:44 GMT";
        System.out.println(toDate(gmtTime1));
        System.out.println(toDate(gmtTime2));
        System.out.println(toDate(gmtTime3));
    }

    public static Date toDate(String gmtTime) {

        Date result = null;
        String[] patterns = new String[]{"EEE, dd MMM yyyy HH:mm:ss z", "EEE, dd MMM yy HH:mm:ss z", "EEE, dd-MMM-yyyy HH:mm:ss z", "EEE, dd-MMM-yy HH:mm:ss z"};
        // Null or blank input yields null, which is also the result when no pattern matches.
        if (gmtTime == null || gmtTime.trim().length() == 0) {
            return result;
        }
        // every pattern is tried; the last one that parses wins
        for (String pattern : patterns) {
            // A new formatter per attempt; Locale.US lets English day and month names parse under
            // any default locale.
            SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.US);
            try {
                Date date = df.parse(gmtTime.trim());
                // Rejects pre-epoch dates: "19-Jun-14" read with dd-MMM-yyyy becomes year 14 with
                // negative time, so only the dd-MMM-yy result, year 2014, is kept.
                if (date != null && date.getTime() >= 0) {
                    result = date;
                }
            } catch (ParseException e) {
            }

        }
        return result;
    }
}
