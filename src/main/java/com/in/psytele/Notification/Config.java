/*
 * Holds shared constants for notification handling: a global topic name, two string keys,
 * notification tray ids and a shared preferences file name.
 */
package com.in.psytele.Notification;

public class Config {

    // global topic to receive app wide push notifications
    public static final String TOPIC_GLOBAL = "global";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    public static final String PUSH_NOTIFICATION = "YOUR_PUSH_NOTIFICATION_KEY";

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    /**
     * A separate id from NOTIFICATION_ID lets both notifications stay in the tray together.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";
}
