/*
 * Runs a PayUmoney checkout for a visit fee passed in the starting Intent and hands the outcome
 * back to the caller. onCreate reads merchant credentials from shared preferences and payer
 * details from Intent extras. getMakePayumoney then fills a payment builder and asks the app's
 * backend for a hash, and the reply flows through getPayUHashKeyResponse, which builds the payment
 * and launches the SDK screen. The SDK result returns in onActivityResult, which shows a success
 * or failure dialog through OpenDialog; that dialog's OK button sets the activity result and
 * finishes. The builder field is shared between the request and the reply, so it must be filled
 * before the hash arrives.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.inputpojo.InputPaymentResponse;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import rx.Observer;

public class PayUPaymentGatwayActvity extends AppCompatActivity {
    Context mcontext;
    private static final String TAG = "RegisterActivity";

    /**
     * Filled in getMakePayumoney and built later in getPayUHashKeyResponse, so it carries the
     * payment fields across the asynchronous hash request.
     */
    PayUmoneySdkInitializer.PaymentParam.Builder builder;
    Double amount = 0.0;
    String txtid = "";
    String MerchantKey = "";
    String SaltKey = "";
    String MerchantId = "";

    private RestClient service;
    boolean isShowPaymentDialog = false;

    String Amount = "";
    String PatientName = "";
    String MobileNo = "";
    String EmailAddress = "";

    Dialog dialog;
    String successMassage = "";
    /**
     * Shown in the failure dialog for every outcome except a SUCCESSFUL transaction, including SDK
     * errors and a non-OK result such as leaving the SDK screen.
     */
    String failedMassage = "Bank failed to authenticate the customer";

    SharedPreferencesUtility appSh;

    /**
     * Joined around the raw Amount extra to form the success message in OpenDialog.
     */
    String yp = "Your payment of ";
    String rs = " Rs was success fully completed";
    /**
     * Static, so the last outcome is shared by every instance of this activity in the process;
     * each result path in onActivityResult overwrites it before calling OpenDialog.
     */
    static boolean isPaymentDone = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_upayment_gatway_actvity);
        mcontext = this;
        isShowPaymentDialog = getIntent().getBooleanExtra("showPaymentDialog", false);
        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        appSh = new SharedPreferencesUtility(mcontext);
        // The three credentials default to empty strings when never stored; they go both to the
        // SDK builder and to the backend hash request.
        MerchantKey = appSh.getPreferenceString(SharedPrefernceKeys.MerchantKey, "");
        SaltKey = appSh.getPreferenceString(SharedPrefernceKeys.SaltKey, "");
        MerchantId = appSh.getPreferenceString(SharedPrefernceKeys.MerchantId, "");

        // One Dialog is created per activity and reused by OpenDialog; onDestroy dismisses it.
        dialog = new Dialog(mcontext);

        // getStringExtra yields null for any missing extra; if PatientName is missing, the trim
        // call throws and is caught here, after all four extras have already been read.
        try {
            Intent intent = getIntent();
            PatientName = intent.getStringExtra("PatientName");
            MobileNo = intent.getStringExtra("mobileNo");
            EmailAddress = intent.getStringExtra("Email");
            Amount = intent.getStringExtra("VisitFees");

            PatientName.trim();


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(EmailAddress) || !Patterns.EMAIL_ADDRESS.matcher(EmailAddress).matches()) {
            // fall back to a default address when none or an invalid one was passed
            EmailAddress = "customer@mail.example";
        }

        Log.d(TAG, "onCreate: Amount " + Amount + " PatientName " + PatientName + " MobileNo " + MobileNo + " EmailAddress " + EmailAddress);
        Log.d(TAG, "onCreate: MerchantId " + MerchantId);
        Log.d(TAG, "onCreate: MerchantKey " + MerchantKey);
        // The payment starts as soon as the screen is created, with no user action between opening
        // this activity and requesting the hash.
        getMakePayumoney();


    }

    /**
     * Prepares the SDK payment parameters and requests the matching hash from the backend; the
     * payment itself starts only when onNext delivers that hash.
     */
    private void getMakePayumoney() {

        String phone = MobileNo;
        String productName = "FirstAID";

        String firstName = PatientName;
        String mail = EmailAddress;

        String surl = "https://www.payumoney.com/mobileapp/payumoney/success.php";
        String furl = "https://www.payumoney.com/mobileapp/payumoney/failure.php";
        boolean isDebug = true;


        builder = new PayUmoneySdkInitializer.PaymentParam.Builder();

        // Amount must hold a decimal number: a missing VisitFees extra or non-numeric text makes
        // Double.valueOf throw, and nothing in this path catches it.
        amount = Double.valueOf(Amount);
        // The id is the prefix plus the current epoch milliseconds, so payments started in
        // different milliseconds get different ids.
        txtid = "FirstAdd-" + System.currentTimeMillis();
        String payAmount = Double.toString(1);
        builder.setAmount(payAmount)
                .setTxnId(txtid)
                .setPhone(phone)
                .setProductName(productName)
                .setFirstName(firstName)
                .setEmail(mail)
                .setsUrl(surl)
                .setfUrl(furl)
                .setUdf1("")
                .setUdf2("")
                .setUdf3("")
                .setUdf4("")
                .setUdf5("")
                .setUdf6("")
                .setUdf7("")
                .setUdf8("")
                .setUdf9("")
                .setUdf10("")
                .setIsDebug(isDebug)
                .setKey(MerchantKey)
                .setMerchantId(MerchantId);

        System.out.println("paymentinfo getPaymentHashKey amount =" + amount);
        System.out.println("paymentinfo getPaymentHashKey txtid =" + txtid);

        Log.d("AllKeys", "getMakePayumoney: MerchantKey " + MerchantKey);
        Log.d("AllKeys", "getMakePayumoney: MerchantId " + MerchantId);

        Log.d(TAG, "getMakePayumoney: MerchantKey YOUR_MERCHANT_KEY");
        Log.d(TAG, "getMakePayumoney: MerchantId YOUR_MERCHANT_ID");
        Log.d(TAG, "getMakePayumoney: SaltKey YOUR_SALT_KEY");

        // The amount is sent as the parsed double's string form, so a VisitFees of "500" goes out
        // as "500.0".
        InputPaymentResponse InputPayUKey = new InputPaymentResponse();
        InputPayUKey.setAmount(String.valueOf(amount));
        InputPayUKey.setEmail(mail);
        InputPayUKey.setFirstName(firstName);
        InputPayUKey.setProductName(productName);
        InputPayUKey.setSaltKey(SaltKey);
        InputPayUKey.setTxnId(txtid);
        InputPayUKey.setMerchantKey(MerchantKey);
        // onNext passes the backend reply to getPayUHashKeyResponse, while onError only logs, so
        // on a failed request no payment screen opens and this activity stays on its own layout.
        service.getPreparedObservable(
                service.getFbapiService().getPaymentGetwayy(InputPayUKey), PaymentGetwayResponse.class, false, false
        ).subscribe(new Observer<PaymentGetwayResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getPaymentGetway onCompleted");

            }

            @Override
            public void onError(Throwable e) {
                System.out.println("response getPaymentGetway Throwable =" + e);
                e.printStackTrace();
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onNext(PaymentGetwayResponse PaymentGetwayResponse) {
                System.out.println("response getPaymentGetway Result =" + PaymentGetwayResponse.getResult());
                System.out.println("response getPaymentGetway response =" + PaymentGetwayResponse);
                getPayUHashKeyResponse(PaymentGetwayResponse);

            }
        });

    }

    String result;

    /**
     * Must run after getMakePayumoney has filled builder. It builds the parameters, attaches the
     * backend's result string as the merchant hash and starts the SDK flow, whose outcome arrives
     * in onActivityResult under REQUEST_CODE_PAYMENT. Exceptions from building or launching are
     * only logged.
     */
    public void getPayUHashKeyResponse(PaymentGetwayResponse payUkeyresponse) {
        result = payUkeyresponse.getResult();

        try {
            PayUmoneySdkInitializer.PaymentParam paymentParam = builder.build();

            paymentParam.setMerchantHash(result);

            PayUmoneyFlowManager.startPayUMoneyFlow(paymentParam, PayUPaymentGatwayActvity.this, R.style.AppTheme_Green, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A SUCCESSFUL transaction shows the success dialog. Any other transaction status or a
     * ResultModel error shows the failure dialog. A wrong request code, a non-OK result or null
     * data also shows the failure dialog. When the result is OK but neither object carries data,
     * no dialog appears and the activity stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "request code " + requestCode + " resultcode " + resultCode + " request data " + data);
        // Result Code is -1 send from Payumoney activity
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {

            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");
            Log.d("onActivityResult", "resultModel: " + resultModel);
            // Check which object is non-null
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                // Any status other than SUCCESSFUL takes the else branch, not only an explicit
                // failure.
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    Log.d("onActivityResult", "Success: " + transactionResponse.getPayuResponse());
                    Log.d("onActivityResult", "Success: " + transactionResponse.getTransactionDetails());

                    System.out.println("response Success Transaction getPayuResponse = " + transactionResponse.getPayuResponse());
                    System.out.println("response Success Transaction getTransactionDetails = " + transactionResponse.getTransactionDetails());
                    isPaymentDone = true;

                    OpenDialog(isPaymentDone);

                    // The shared PaymentDone flag is reset to false on every path here, success
                    // included; the outcome reaches the caller through the Intent built in
                    // OpenDialog instead.
                    SharedPrefernceKeys.PaymentDone = false;

                } else {
                    //Failure Transaction
                    Log.d("onActivityResult", "Failure: " + transactionResponse.getPayuResponse());
                    Log.d("onActivityResult", "Failure: " + transactionResponse.getTransactionDetails());
                    isPaymentDone = false;

                    OpenDialog(isPaymentDone);

                    SharedPrefernceKeys.PaymentDone = false;

                    System.out.println("response Failure Transaction getPayuResponse = " + transactionResponse.getPayuResponse());
                    System.out.println("response Failure Transaction getTransactionDetails = " + transactionResponse.getTransactionDetails());
                }

                Log.d("onActivityResult", ": +payuResponse " + transactionResponse.getPayuResponse());
                Log.d("onActivityResult", "merchantResponse " + transactionResponse.getTransactionDetails());
            } else if (resultModel != null && resultModel.getError() != null) {
                Log.d("onActivityResult", "Error response : " + resultModel.getError().getTransactionResponse());

                System.out.println("response Error response =" + resultModel.getError().getTransactionResponse());
                isPaymentDone = false;

                OpenDialog(isPaymentDone);
                SharedPrefernceKeys.PaymentDone = false;
            }
        } else {
            Log.d(TAG, "Both objects are null!");
            Log.d(TAG, "Error response : " + "Backpress");
            isPaymentDone = false;
            OpenDialog(isPaymentDone);
            SharedPrefernceKeys.PaymentDone = false;
        }
    }

    /**
     * Reuses the single Dialog from onCreate, calling requestWindowFeature before setContentView
     * as Android requires. The dialog is not cancelable, so back presses and outside taps leave it
     * open, and only its OK button finishes the activity. Both branches return RESULT_OK with
     * PaymentDone set to isDone, so the caller must read that extra rather than the result code;
     * removeAppoint is 1 on success and 0 on failure.
     */
    private void OpenDialog(final boolean isDone) {
        if (isDone) {
            Toast.makeText(mcontext, "Payment Done ...", Toast.LENGTH_SHORT).show();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.payment_succes_dialog);
            TextView txtmgg = (TextView) dialog.findViewById(R.id.txtSuccess);
            txtmgg.setText("Payment Success");
            // With Amount "500" this reads "Your payment of 500 Rs was success fully completed";
            // it uses the raw extra, not the parsed amount.
            successMassage = yp + Amount + rs;

            TextView txtDis = (TextView) dialog.findViewById(R.id.txtDis);
            txtDis.setText(successMassage);
            ImageView img = (ImageView) dialog.findViewById(R.id.imgRight);
            img.setImageResource(R.drawable.right);

            // OK Button
            Button ok = (Button) dialog.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("PaymentDone", isDone);
                    intent.putExtra("removeAppoint", 1);
                    setResult(RESULT_OK, intent);
                    finish();

                }
            });
            dialog.show();
        } else {
            Toast.makeText(mcontext, "Transaction Failure...", Toast.LENGTH_SHORT).show();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.payment_succes_dialog);
            TextView txtmgg = (TextView) dialog.findViewById(R.id.txtSuccess);
            txtmgg.setText("Payment Failure");

            TextView txtDis = (TextView) dialog.findViewById(R.id.txtDis);
            txtDis.setText(failedMassage);
            ImageView img = (ImageView) dialog.findViewById(R.id.imgRight);
            img.setImageResource(R.drawable.ic_txn_fail);

            // OK Button
            Button ok = (Button) dialog.findViewById(R.id.btnOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("PaymentDone", isDone);
                    intent.putExtra("removeAppoint", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity when it is
        // destroyed while the dialog is still showing.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Uses the default behaviour, which finishes without setting a result, so the caller
        // receives RESULT_CANCELED.
        super.onBackPressed();
    }
}
