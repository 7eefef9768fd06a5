/*
 * Stores the patient id, connection string, user id and appointment date passed in by the caller,
 * logs them, and builds the preference and network helpers from the context before calling
 * geDiagnosisMethod at the end of the constructor.
 */
package com.in.psytele.activities;

import android.content.Context;
import android.util.Log;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.SharedPreferencesUtility;

public class GetExaminIDClass {
    private static final String TAG = "GetExaminIDClass";
    Context mContext = null;
    SharedPreferencesUtility appSh;
    RestClient apiService;
    String AppDate = "";
    /**
     * Static, so one value is shared by every instance and can be read without creating one.
     */
    public static int ExaminationId;
    int PatientID;
    String ConnectIonString;
    int UserID;

    public GetExaminIDClass(Context mContext, int PatientID, String ConnectIonString, int UserID, String AppDate) {
        this.mContext = mContext;
        this.PatientID = PatientID;
        this.AppDate = AppDate;
        this.ConnectIonString = ConnectIonString;
        this.UserID = UserID;
        Log.d(TAG, "PatientID: " + PatientID);
        Log.d(TAG, "UserID: " + UserID);


        Log.d(TAG, "PatientID: " + this.PatientID);
        Log.d(TAG, "UserID: " + this.UserID);
        Log.d(TAG, "AppDate: " + this.AppDate);
        appSh = new SharedPreferencesUtility(mContext);
        // Taken from the application singleton rather than through the passed context.
        apiService = PsyTeleApplication.getInstance().getNetworkService();
        geDiagnosisMethod();

    }

    private void geDiagnosisMethod() {
    }
}
