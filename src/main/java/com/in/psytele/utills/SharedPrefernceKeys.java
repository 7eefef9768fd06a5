/*
 * Gathers the string constants used as keys into the app's preference store, so each screen reads
 * and writes a setting under one shared spelling rather than a literal. Changing a constant's
 * string value orphans whatever was stored under the old string, while renaming the identifier
 * alone leaves stored data readable.
 */
package com.in.psytele.utills;

/**
 * Names of the values the app keeps in its SharedPreferences store (see SharedPreferencesUtility).
 * Each key's value is its own name.
 */
public class SharedPrefernceKeys {

    /**
     * fUnm with fPass and lUnm with lPass are separate key pairs, so a value written under one
     * pair is not read through the other.
     */
    public static final String fUnm = "fUnm";
    public static final String fPass = "fPass";
    public static final String ConnectionString = "ConnectionString";
    public static final String lUnm = "lUnm";
    public static final String lPass = "lPass";
    /**
     * The store keeps each key's type: reading with getInteger a key that setString wrote throws
     * ClassCastException, so each key must be read with the type its setter used.
     */
    public static final String UserId = "UserId";
    public static final String Username = "Username";
    public static final String RegNo = "RegNo";
    public static final String PatientId = "PatientId";
    public static final String RoleId = "RoleId";
    public static final String IsAdmin = "IsAdmin";
    public static final String IsPayUMoney = "IsPayUMoney";
    public static final String TermCondition = "TermCondition";
    public static final String ftpUser = "ftpUser";
    public static final String ftpPass = "ftpPass";
    public static final String server = "server";
    public static final String portNo = "portNo";
    public static final String UrlPath = "UrlPath";
    public static final String UploadPath = "UploadPath";
    public static final String MerchantKey = "MerchantKey";
    public static final String SaltKey = "SaltKey";
    public static final String MerchantId = "MerchantId";
    public static final String DoctorId = "DoctorId";
    public static final String DoctorName = "DoctorName";
    public static final String DrRegNo = "DrRegNo";
    public static final String UPIId = "UPIId";
    public static final String UPIMobileNo = "UPIMobileNo";
    public static final String BankDetails = "BankDetails";
    public static final String visitFees = "visitFees";
    public static final String ExaminationId = "ExaminationId";
    public static final String TypeID = "TypeID";
    public static final String ScaleID = "ScaleID";
    public static final String TreatmentAdvice = "TreatmentAdvice";
    public static final String InvestigationAdvice = "InvestigationAdvice";

    /** Not a key: a flag the payment screen resets after a payment attempt. */
    public static boolean PaymentDone = false;
}
