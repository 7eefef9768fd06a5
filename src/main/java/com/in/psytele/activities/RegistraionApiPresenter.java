/*
 * Declares five registration and payment calls: validation-code lookup by mobile number,
 * registration details, payment gateway start, payment submission and emergency-number update.
 * Each call takes a connection string and returns void.
 */
package com.in.psytele.activities;

public interface RegistraionApiPresenter {

    void GetRegisValidationCode(String mobileno,String connStr);

    void submitPaymentDetails(String connectionString, String getPatiId,String transactionID, String orderID, String price);

    void getRegisterset(String strFName,String strLNmae,String strEmail,String insertdate,String strPno,String strFrom,String strAds,String strCity,String ConnStr);

    void updateEmrgncyNoAndPaymentFlg(String connectionstring,String patientId,String emergencyNum);

    void getPaymentGetway(String connectionstring, double amount, String name, String email,String mobileno);
}
