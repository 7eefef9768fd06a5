/*
 * Holds app-wide values in public static fields that any code can read or change without an
 * instance, starting from E, NA, 0, 1 and two flags.
 */
package com.in.psytele.activities;

import java.util.Arrays;
import java.util.List;

public class AppConstant {
    public static String LANG = "E";
    public static String Mobile = "NA";
    public static String Email = "NA";
    public static String UserName = "NA";
    public static String SUDS = "NA";
    public static int EmotionId = 0;
    public static int SubEmotionId = 0;
    public static int TraumaId = 0;
    public static int EmotionalPainIntensityId = 0;
    public static int AppID = 1;
    public static int UserId = 0;
    public static boolean isPaymentDone = false;
    public static boolean isChangeable = true;

    /**
     * An instance field, so readers create an AppConstant; entries are lower-case.
     */
    public List<String> upload = Arrays.asList(
            "pdf", "jpg", "docx", "txt", "png", "doc", "xls");
}
