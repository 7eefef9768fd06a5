/*
 * Login screen. It prefills the username and password saved from the last successful login. On
 * submit it checks that both fields are filled and that the network is reachable, then sends the
 * credentials through the login presenter. On success, GetLoginEntrycalling saves the returned
 * connection string and the credentials to shared preferences, opens Login_Main and finishes this
 * screen. Failures only show a toast. The progress dialog is shown on submit and dismissed by
 * either callback, by the offline branch, or by onDestroy.
 */
package com.in.psytele;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.in.psytele.inputpojo.InputLoginEntryResponse;
import com.in.psytele.responsepojo.LoginEntryResponse;
import com.in.psytele.rest.Presenter.LoginEntryApiPresenter;
import com.in.psytele.rest.PresenterImpl.LoginEntryApiPresenterImpl;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

public class Login_Entry extends Activity {

    private RestClient service;
    Button btn_login_entry;
    EditText edt_username, edt_pass;
    private static Context mcontext;
    /**
     * Static and replaced on each onCreate with a presenter bound to the new activity.
     */
    static LoginEntryApiPresenter presenter;

    private SharedPreferencesUtility appSh;
    ProgressDialog progress_dialog;

    /**
     * Credentials saved by the last successful login; the "" defaults leave the fields blank on a
     * first run.
     */
    String firstUnm,firstPass;
    TextView show_hide_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_entry);

        // All setup runs inside this try, so an exception in init leaves the later steps, such as
        // attaching the click listener, undone.
        try {

            mcontext = this;
            appSh = new SharedPreferencesUtility(mcontext);
            firstUnm = appSh.getString(SharedPrefernceKeys.fUnm, "");
            firstPass = appSh.getString(SharedPrefernceKeys.fPass,"");
            System.out.println("response Login_Entry firstUnm="+firstUnm);
            init();

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void init() {
        progress_dialog = new ProgressDialog(mcontext);
        progress_dialog.setMessage("Please Wait ....");
        // Not cancelable, so the user cannot close it while a login request is pending.
        progress_dialog.setCancelable(false);

        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        presenter = new LoginEntryApiPresenterImpl(Login_Entry.this, service);

        edt_username = (EditText) findViewById(R.id.edt_username);
        edt_pass = (EditText) findViewById(R.id.edt_pass);

        btn_login_entry = (Button) findViewById(R.id.btn_login_entry);

        if (edt_username.getText() != null && edt_pass.getText() != null) {
            edt_username.setText(firstUnm);
            edt_pass.setText(firstPass);
        } else {
            edt_username.setText("");
            edt_pass.setText("");
        }

        setlistner();
    }

    private void setlistner() {
        btn_login_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty to submit. Otherwise the username error takes
                // priority, and the password error shows only when the username is filled.
                if (edt_username.getText().toString().length() != 0
                        && edt_pass.getText().toString().length() != 0)
                {
                    progress_dialog.show();
                    // The connectivity check runs after the dialog is shown, so the offline branch
                    // must dismiss it again before showing the alert.
                    if (NetworkUtility.getConnectivityStatusString(mcontext))
                    {
                        InputLoginEntryResponse loginEntryResponse = new InputLoginEntryResponse();
                        {
                            loginEntryResponse.setUsername(edt_username.getText().toString());
                            loginEntryResponse.setPassword(edt_pass.getText().toString());
                        }
                        presenter.getLoginEntry(loginEntryResponse);
                    }
                    else
                    {
                        progress_dialog.dismiss();
                        NetworkUtility.showAlertDialog(mcontext, "Network Info ",
                                "Please Check Your Network Connection", null);
                    }
                } else if (edt_username.getText().toString().length() == 0) {
                    edt_username.setError("Enter User Name");
                } else {
                    edt_pass.setError("Enter Password");
                }
            }
        });
    }

    /**
     * Chooses the mode from the toggle's current label: "Show" makes the text visible and relabels
     * it "Hide", and anything else masks it. The cursor is then placed at the end of the password
     * field's text.
     */
    public void toggleShowPassword(EditText text, TextView toggleButton) {
        if (toggleButton.getText().toString().equalsIgnoreCase("Show")) {
            text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            toggleButton.setText("Hide");
        } else {
            text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            toggleButton.setText("Show");
        }
        text.setSelection(edt_pass.length());
    }

    public void GetLoginEntrycalling(LoginEntryResponse loginEntryResponse) {
        progress_dialog.dismiss();

        if (loginEntryResponse.getSuccess()) {
            System.out.println("response LoginEntryResponse ConnectionString = ****");
            // Reads the connection string from the first response entry. Appointmentlist later
            // reads the same ConnectionString preference for its requests.
            String ConnectionString = loginEntryResponse.getResponse().get(0).getConnectionString();
            Intent ent = new Intent(mcontext, Login_Main.class);
            appSh.setString(SharedPrefernceKeys.ConnectionString, ConnectionString);
            appSh.setString(SharedPrefernceKeys.fPass, edt_pass.getText().toString());
            appSh.setString(SharedPrefernceKeys.fUnm, edt_username.getText().toString());
            // NEW_TASK with CLEAR_TOP, together with finish(), keeps the login screen out of the
            // back stack after a successful login.
            ent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(ent);
            finish();

        } else {

            Toast.makeText(mcontext, "Invalid Login...", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Any request error shows the same message as rejected credentials, so the user cannot tell
     * the two apart.
     */
    public void GeLoginEntryerror(String error) {
        progress_dialog.dismiss();
        Toast.makeText(mcontext, "Invalid Login...", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (progress_dialog!=null)
        {
            progress_dialog.dismiss();
        }
    }
}
