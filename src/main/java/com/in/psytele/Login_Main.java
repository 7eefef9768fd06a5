/*
 * Signs a user in: the activity shows a username and password form, prefilled from saved
 * preferences, and checks it when the login button is tapped. It then sends the credentials and a
 * stored connection string to a login presenter, while a non-cancelable progress dialog blocks
 * input. The outcome comes back through GetLoginMaincalling or GeLoginMainerror, and each of them
 * dismisses the dialog. On success the first response record is copied field by field into
 * SharedPreferencesUtility for later screens, and the role id picks the next activity before this
 * one finishes.
 */
package com.in.psytele;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.in.psytele.activities.ChemistPatientListActivity;
import com.in.psytele.inputpojo.InputLoginMainResponse;
import com.in.psytele.responsepojo.LoginMainResponse;
import com.in.psytele.rest.Presenter.LoginMainApiPresenter;
import com.in.psytele.rest.PresenterImpl.LoginMainApiPresenterImpl;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

public class Login_Main extends Activity implements View.OnClickListener {

    TextView txtVerN;
    /**
     * Credentials saved by the last successful login; read in onCreate and copied into the form
     * only when both are non-empty.
     */
    String lUnm = "", lPass = "";
    /**
     * Read once from preferences in onCreate, sent with every login request and written back
     * unchanged after a successful login; it is "" if never stored.
     */
    String ConnectionString;
    /**
     * Role id string from the login response; it is parsed to an int to choose the next screen.
     */
    String RollId;
    ImageView imgVisible;
    EditText edt_username_main, edt_pass_main;
    Button btn_login_main;
    String userName="", UserPass ="";
    ProgressDialog progress_dialog;
    private static Context mcontext;
    static LoginMainApiPresenter presenter;
    private RestClient service;
    private SharedPreferencesUtility appSh;
    /**
     * Flipped by the eye icon; it starts false, so the first tap sets it and applies the masking
     * transformation.
     */
    boolean isVisible=false;
    String UserName;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_main);
        mcontext = this;
        appSh = new SharedPreferencesUtility(mcontext);
        ConnectionString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        System.out.println("response Login_Main ConnectionString ****");

        appSh=new SharedPreferencesUtility(mcontext);
        // The dialog cannot be cancelled by the user, so it stays up until one of the two result
        // callbacks dismisses it.
        progress_dialog = new ProgressDialog(mcontext);
        progress_dialog.setMessage("Please Wait ....");
        progress_dialog.setCancelable(false);
        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        // The presenter is handed this activity and the application's shared RestClient, so login
        // results are reported back to this screen.
        presenter = new LoginMainApiPresenterImpl(Login_Main.this, service);

        imgVisible = findViewById(R.id.imgVisible);
        edt_username_main = findViewById(R.id.edt_username_main);
        edt_username_main = findViewById(R.id.edt_username_main);
        edt_pass_main = findViewById(R.id.edt_pass_main);
        btn_login_main = findViewById(R.id.btn_login_main);
        btn_login_main.setOnClickListener(this);
        txtVerN = findViewById(R.id.txtVerN);

        imgVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is set, tapping clears the transformation so the text shows
                // plainly and switches to the visibility icon; otherwise it sets the flag, shows
                // the visibility-off icon and masks the text.
                if(isVisible){
                    isVisible=false;
                    edt_pass_main.setTransformationMethod(null);
                    imgVisible.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility));
                }else {
                    isVisible=true;
                    imgVisible.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility_off));
                    edt_pass_main.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        // Any exception while reading saved credentials is only printed, so the form still
        // appears, just empty.
        try {
            lUnm = appSh.getString(SharedPrefernceKeys.lUnm, "");
            lPass = appSh.getString(SharedPrefernceKeys.lPass, "");
            System.out.println("response Login_Main lUnm=" + lUnm);

            // Both values must be present; a saved username without a saved password is not filled
            // in.
            if(!lUnm.isEmpty() && !lPass.isEmpty()){
                edt_username_main.setText(lUnm);
                edt_pass_main.setText(lPass);
            }
        }catch (Exception e)
        {e.printStackTrace();}

        // Shows the installed package's versionName; if the package lookup fails, the label keeps
        // its layout text.
        try {
            PackageInfo packageInfo = null;
            packageInfo = mcontext.getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            txtVerN.setText("version "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success callback: the dialog is dismissed before anything else, and getSuccess false gives
     * the same toast as the error path. Every field is read from get(0), so a successful response
     * is expected to hold at least one record.
     */
    public void GetLoginMaincalling(LoginMainResponse response){
        progress_dialog.dismiss();
        if (response.getSuccess()) {
            String UserId = String.valueOf(response.getResponse().get(0).getUserId());
            UserName = String.valueOf(response.getResponse().get(0).getUsername());
            String ftpUser = response.getResponse().get(0).getFtpUserName();
            String ftpPass = response.getResponse().get(0).getFtpPwd();
            String server = response.getResponse().get(0).getServer();
            String portNo = response.getResponse().get(0).getPort();
            String UrlPath = response.getResponse().get(0).getUrl();
            String UploadPath = response.getResponse().get(0).getWebSiteUploadedFolder();
            Boolean IsAdmin = response.getResponse().get(0).getAdmin();
            String MerchantKey = response.getResponse().get(0).getMerchantKey();
            String SaltKey = response.getResponse().get(0).getSaltKey();
            String PatientId = response.getResponse().get(0).getPatientId();
            String MerchantId = response.getResponse().get(0).getMerchantId();
            Boolean IsPayUMoney = response.getResponse().get(0).getPayUmoney();
            String RegNo = String.valueOf(response.getResponse().get(0).getRegNo());
            String DoctorName = response.getResponse().get(0).getDoctorName();
            Integer DoctorId = response.getResponse().get(0).getDoctorId();
            String UPIId = response.getResponse().get(0).getUPIId();
            String UPIMobileNo = response.getResponse().get(0).getUPIMobileNo();
            String DrRegNo = response.getResponse().get(0).getDrRegNo();
            String BankDetails = response.getResponse().get(0).getBankDetails();
            RollId = response.getResponse().get(0).getRoleId();

            Log.d("GetLoginMaincalling", "response: " + response.getResponse().size());
            Log.d("GetLoginMaincalling", "response: " + PatientId);
            Log.d("GetLoginMaincalling", "RollId: " + RollId);
            Log.d("GetLoginMaincalling", "ftpUser: " + ftpUser);
            Log.d("GetLoginMaincalling", "UploadPath: " + UploadPath);
            System.out.println("response GetLoginMaincalling UserId = "+UserId);
            Log.d("GetLoginMaincalling", "UserId: " + UserId);
            Log.d("GetLoginMaincalling", "UserName: " + UserName);
            Log.d("GetLoginMaincalling", "IsAdmin: " + IsAdmin);
            Log.d("GetLoginMaincalling", "IsPayUMoney: " + IsPayUMoney);
            Log.d("GetLoginMaincalling", "MerchantKey: " + MerchantKey);
            Log.d("GetLoginMaincalling", "MerchantId: " + MerchantId);

            // The form's current text is saved as lUnm and lPass so that the next onCreate can
            // prefill the fields.
            appSh.setString(SharedPrefernceKeys.BankDetails, BankDetails);
            appSh.setString(SharedPrefernceKeys.ConnectionString, ConnectionString);
            appSh.setString(SharedPrefernceKeys.RegNo, RegNo);
            appSh.setString(SharedPrefernceKeys.lUnm, edt_username_main.getText().toString());
            appSh.setString(SharedPrefernceKeys.lPass, edt_pass_main.getText().toString());

            appSh.setString(SharedPrefernceKeys.UserId, UserId);
            appSh.setString(SharedPrefernceKeys.Username, UserName);
            appSh.setString(SharedPrefernceKeys.ftpUser, ftpUser);
            appSh.setString(SharedPrefernceKeys.ftpPass, ftpPass);
            appSh.setString(SharedPrefernceKeys.server, server);
            appSh.setString(SharedPrefernceKeys.portNo, portNo);
            appSh.setString(SharedPrefernceKeys.UploadPath, UploadPath);
            appSh.setString(SharedPrefernceKeys.UrlPath, UrlPath);
            // IsAdmin and IsPayUMoney are stored through setServiceBoolean and DoctorId through
            // setInteger; all other values are stored as strings.
            appSh.setServiceBoolean(SharedPrefernceKeys.IsAdmin, IsAdmin);
            appSh.setString(SharedPrefernceKeys.PatientId, PatientId);
            appSh.setString(SharedPrefernceKeys.RoleId, RollId);
            appSh.setString(SharedPrefernceKeys.MerchantKey, MerchantKey);
            appSh.setString(SharedPrefernceKeys.SaltKey, SaltKey);
            appSh.setServiceBoolean(SharedPrefernceKeys.IsPayUMoney, IsPayUMoney);
            appSh.setString(SharedPrefernceKeys.MerchantId, MerchantId);
            appSh.setInteger(SharedPrefernceKeys.DoctorId, DoctorId);
            appSh.setString(SharedPrefernceKeys.UPIId, UPIId);
            appSh.setString(SharedPrefernceKeys.UPIMobileNo, UPIMobileNo);
            appSh.setString(SharedPrefernceKeys.DoctorName, DoctorName);
            appSh.setString(SharedPrefernceKeys.DrRegNo, DrRegNo);

            // Integer.valueOf parses the role id; 7 opens ChemistPatientListActivity and any other
            // number opens NavigationDrawer. A null or non-numeric role id makes the parse throw
            // NumberFormatException.
            if (Integer.valueOf(RollId) == 7) {
                Intent intent = new Intent(mcontext, ChemistPatientListActivity.class);
                startActivity(intent);
                // Finishing removes the login screen from the back stack, so Back on the next
                // screen does not return here.
                finish();
            } else {
                Intent i = new Intent(mcontext, NavigationDrawer.class);
                i.putExtra("", "");
                startActivity(i);
                finish();

            }
        } else {
            Toast.makeText(mcontext, "Invalid Login...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Error callback: it dismisses the dialog and shows the same message as a rejected login; the
     * error text itself is not displayed.
     */
    public void GeLoginMainerror(String error){
        progress_dialog.dismiss();
        Toast.makeText(mcontext, "Invalid Login...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only the login button is handled here; the eye icon has its own listener set in
        // onCreate.
        if (v.getId() == R.id.btn_login_main) {
            userName = edt_username_main.getText().toString();
            UserPass = edt_pass_main.getText().toString();

            Log.d("userName", "onCreate: "+userName);
            try {
                // The username is checked first, so each tap flags at most one field; with both
                // fields empty, only the username shows an error.
                if (userName.isEmpty() || userName.length() == 0) {
                    edt_username_main.setError("please inter name");
                } else if (UserPass.isEmpty() || UserPass.length() == 0) {
                    edt_pass_main.setError("please inter password");
                } else {
                    // The dialog is shown before the request is sent, so input stays blocked until
                    // a callback dismisses it.
                    progress_dialog.show();
                    InputLoginMainResponse response = new InputLoginMainResponse();
                    response.setUsername(userName);
                    response.setPassword(UserPass);
                    response.setConnectionString(ConnectionString);
                    presenter.getLoginMain(response);
                }
            }catch (Exception e)
            {e.printStackTrace();}
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

}
