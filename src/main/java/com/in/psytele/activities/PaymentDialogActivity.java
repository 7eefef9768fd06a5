/*
 * Shows the fee and manual payment details, namely bank details, UPI mobile number and UPI id from
 * shared preferences, and collects the transaction id the user types after paying outside the app.
 * OK returns that id with PaymentDone true and Cancel returns PaymentDone false. Both use
 * RESULT_OK, so callers must read the PaymentDone extra.
 */
package com.in.psytele.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

public class PaymentDialogActivity extends AppCompatActivity {
    Context mContext;
    private SharedPreferencesUtility appSh;
    String visitFees="";
    String mobileNo="";
    String upiID="";
    String BanksDetail="";

    /**
     * Set to true only by the OK button and sent back as the PaymentDone extra.
     */
    boolean isPaymentDone=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        mContext=this;
        appSh=new SharedPreferencesUtility(mContext);

        try{

            visitFees=appSh.getString(SharedPrefernceKeys.visitFees,"");
            mobileNo=appSh.getString(SharedPrefernceKeys.UPIMobileNo,"");
            upiID=appSh.getString(SharedPrefernceKeys.UPIId,"");
            BanksDetail=appSh.getString(SharedPrefernceKeys.BankDetails,"");

            // The Intent extra replaces the stored visitFees read above, so the preference value
            // is never shown; a missing extra leaves the field null.
            visitFees=getIntent().getStringExtra("VisitFees");

            final Button cancel=(Button)findViewById(R.id.dialog_cancel);
            final Button ok=(Button)findViewById(R.id.dialog_ok);
            final EditText edtTran=(EditText)findViewById(R.id.dialog_edtTran);
            final TextView txtAmount=(TextView)findViewById(R.id.txtAmount);
            final TextView dialogMobile=(TextView)findViewById(R.id.dialog_mobile);
            final TextView txtBanksDetail=(TextView)findViewById(R.id.txtBanksDetail);
            final TextView dialogUpi=(TextView)findViewById(R.id.dialog_upi);


            txtAmount.setText(visitFees);
            txtBanksDetail.setText(BanksDetail);
            dialogMobile.setText("Mobile No"+"\n"+mobileNo);
            dialogUpi.setText("UPI"+" \n"+upiID);


            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty transaction id keeps the activity open with a Snackbar; any
                    // non-empty text is accepted, even spaces alone.
                    if (!edtTran.getText().toString().isEmpty() ){
                        isPaymentDone=true;

                        Intent intent=new Intent();
                        intent.putExtra("transactionID",edtTran.getText().toString());
                        intent.putExtra("PaymentDone",isPaymentDone);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {

                        Snackbar.make(edtTran,"Please enter transaction id ",Snackbar.LENGTH_SHORT).show();

                    }

                }
            });

            // Cancel still reports RESULT_OK and passes whatever id was typed, so only PaymentDone
            // tells it apart from OK.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isPaymentDone=false;
                    Intent intent=new Intent();
                    intent.putExtra("transactionID",edtTran.getText().toString());
                    intent.putExtra("PaymentDone",isPaymentDone);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });





        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
