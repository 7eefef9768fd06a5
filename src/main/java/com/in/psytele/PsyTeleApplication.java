/*
 * Holds process-wide state. onCreate stores the application instance and context in static fields,
 * initializes ActiveAndroid, and creates the single RestClient that activities fetch through
 * getNetworkService. It also loads the device's default ringtone, which startRingtone and
 * stopRingtone then play and stop.
 */
package com.in.psytele;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.support.multidex.MultiDexApplication;

import com.activeandroid.ActiveAndroid;
import com.in.psytele.rest.RestClient;

public class PsyTeleApplication extends  MultiDexApplication {
    private static Context context;
    private static final String TAG = PsyTeleApplication.class.getSimpleName();

    private static PsyTeleApplication mInstance;

    private RestClient networkService;
    private Ringtone ringtone;

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        context = getApplicationContext();

        ActiveAndroid.initialize(this);

        networkService=new RestClient();

        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext().getApplicationContext(), RingtoneManager.TYPE_RINGTONE));
    }
    /**
     * Returns null until onCreate has run.
     */
    public static synchronized PsyTeleApplication getInstance() {
        return mInstance;
    }

    public RestClient getNetworkService() {
        return networkService;
    }

    /**
     * Plays the ringtone loaded in onCreate; stopRingtone stops that same instance.
     */
    public void startRingtone() {
        ringtone.play();
    }
    public void stopRingtone() {
        ringtone.stop();
    }
    public static Context getAppContext() {
        return PsyTeleApplication.context;
    }

}
