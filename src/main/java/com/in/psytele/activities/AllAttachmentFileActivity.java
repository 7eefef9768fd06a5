/*
 * Loads one patient's attachment list from the REST service and shows it newest first in a
 * RecyclerView. It also appends entries that AttachFileActivity returns, and carries an AsyncTask
 * that sends files over FTP. The displayed list is shared through static fields with
 * AllAppointmentDetailsActivity.sendAttachFileMainArrayList: when that shared list already holds
 * entries, they are shown instead of the server reply, and every entry added here is copied back
 * into it. Connection, FTP and path settings are read from shared preferences in onCreate, so the
 * fetch and the upload both depend on onCreate running first. Upload progress and outcome reach
 * the UI through a progress bar and toasts.
 */
package com.in.psytele.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.AttachFileAdapter;
import com.in.psytele.inputpojo.GetAttachTableTable;
import com.in.psytele.inputpojo.GetAttachmentFilePojo;
import com.in.psytele.inputpojo.InputUpdatePatientTableResponse;
import com.in.psytele.inputpojo.TblPatientAttachment;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import rx.Observer;

/**
 * Implements ItemClickListener so the activity can hand itself to AttachFileAdapter as the click
 * callback. The static fields keep their values across instances of this screen for as long as the
 * process lives.
 */
public class AllAttachmentFileActivity extends AppCompatActivity implements ItemClickListener {
    Context mContext;
    /**
     * Starts at -1, then onCreate overwrites it with the "patient" intent extra, which falls back
     * to 0 when the extra is missing.
     */
    static int PatientID = -1;
    static  String Userid = "";
    RecyclerView recyShowFile;
    /**
     * The list the adapter displays. onNext may swap it for the reply's own list, so any adapter
     * created afterwards must be given the current reference.
     */
    public static List<GetAttachTableTable> sendAttachFileArrayList = new ArrayList<>();
    static TblPatientAttachment tblPatientAttachment;
    AttachFileAdapter attachAdapter;
    ItemClickListener clickListener;
    LinearLayoutManager layoutManager;
    RestClient service;
    ProgressDialog attPD;
    SharedPreferencesUtility appSh;
    String ConnectIonString;
    public static String ServerName = "";
    GetAttachTableTable filePojo;
    String currentDate = "";
    /**
     * Static count of files stored successfully over FTP. It is added to count1 to drive the
     * progress bar, and onPostExecute does not reset it.
     */
    private static int count = 0;
    String UploadFIlePath = "";
    String ftpPath, ftpUpass, ftpUNAME;
    ProgressDialog dialog, progressDialog;
    String Port = "";
    String ServerIP = "";
    String fileName = "";
    String FTP_PATH1;
    /**
     * Count of files that failed to store. onPostExecute treats the run as successful only when
     * this is 0, and resets it afterwards.
     */
    int count1 = 0;
    private ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_attachment_file);

        clickListener = this;
        mContext = this;

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Attachment");
        appSh = new SharedPreferencesUtility(mContext);

        ConnectIonString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        Userid = appSh.getString(SharedPrefernceKeys.UserId, "");
        ServerName = appSh.getString(SharedPrefernceKeys.fUnm, "");


        PsyTeleApplication application = (PsyTeleApplication) getApplication();
        service = application.getNetworkService();

        // Date stamp in day/month/year form, put on every entry added through onActivityResult.
        currentDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

        // Falls back to 0 when the extra is absent, so the request can go out with patient id 0.
        PatientID = getIntent().getIntExtra("patient", 0);

        Log.d("AllFollowUp", "PatientID: " + PatientID);
        // Logs only whether a connection string is present, not its value.
        Log.d("AllFollowUp", "ConnectIonString: " + (TextUtils.isEmpty(ConnectIonString) ? "empty" : "set"));
        Log.d("AllFollowUp", "Userid: " + Userid);
        Log.d("AllFollowUp", "ServerName: " + ServerName);

        //TODO  FTP
        ftpUNAME = appSh.getString(SharedPrefernceKeys.ftpUser, "");
        ftpUpass = appSh.getString(SharedPrefernceKeys.ftpPass, "");
        ServerIP = appSh.getString(SharedPrefernceKeys.server, "");
        Port = appSh.getString(SharedPrefernceKeys.portNo, "");
        ftpPath = appSh.getString(SharedPrefernceKeys.UrlPath, "");
        UploadFIlePath = appSh.getString(SharedPrefernceKeys.UploadPath, "");
        // RollID is declared further down the class as a field. It is filled here but not read in
        // this class.
        RollID = appSh.getString(SharedPrefernceKeys.RoleId, "");

        //TODO intilize all Id
        recyShowFile = (RecyclerView) findViewById(R.id.recyShowFile);
        layoutManager = new LinearLayoutManager(mContext);
        recyShowFile.setLayoutManager(layoutManager);

        // Has to run after service, ConnectIonString and UploadFIlePath are set above, because the
        // request and the adapter both use them.
        GetAttachmentFileMethod();
    }

    /**
     * Shows a non-cancelable dialog, then either posts the request or shows a network alert. Every
     * path through the method dismisses the dialog: onCompleted, onError, onNext, or the offline
     * branch.
     */
    private void GetAttachmentFileMethod() {
        attPD = new ProgressDialog(mContext);
        attPD.setTitle("Please wait...");
        attPD.setCancelable(false);
        attPD.show();


        if (NetworkUtility.getConnectivityStatusString(mContext)) {

            // The request body carries only the patient id and the stored connection string.
            InputUpdatePatientTableResponse updatePatientTableResponse = new InputUpdatePatientTableResponse();
            updatePatientTableResponse.setPatientId(PatientID);
            updatePatientTableResponse.setConnString(ConnectIonString);

            //API for get all attachment files
            service.getPreparedObservable(
                    service.getFbapiService().getAttachmentFile(updatePatientTableResponse),
                    GetAttachmentFilePojo.class, false, false).subscribe(new Observer<GetAttachmentFilePojo>() {
                // Called after a successful onNext, so the dialog is dismissed a second time;
                // ProgressDialog.dismiss on a dialog that is already closed has no further effect.
                @Override
                public void onCompleted() {
                    attPD.dismiss();
                    Log.d("getAttachmentFile", "onCompleted: onCompleted successfully");
                }

                @Override
                public void onError(Throwable e) {
                    attPD.dismiss();
                    e.printStackTrace();
                    Log.d("getAttachmentFile", "onError: onError failed" + e.toString());
                }

                @Override
                public void onNext(GetAttachmentFilePojo iGetAttachmentFileList) {

                    attPD.dismiss();
                    // Cleared before the branch. When the else branch runs, this cleared object is
                    // dropped and the reply's table takes its place.
                    sendAttachFileArrayList.clear();
                    // A reply without a table is a patient with no attachments.
                    if (iGetAttachmentFileList.getTable() == null) iGetAttachmentFileList.setTable(new ArrayList<GetAttachTableTable>());
                    if (iGetAttachmentFileList.getTable() != null) {
                        // A non-empty shared list wins over the server rows. Entries added on this
                        // screen but not yet uploaded therefore appear again when the screen is
                        // reopened.
                        if (AllAppointmentDetailsActivity.sendAttachFileMainArrayList.size() > 0)
                        {

                            sendAttachFileArrayList.clear();
                            sendAttachFileArrayList.addAll(AllAppointmentDetailsActivity.sendAttachFileMainArrayList);
                            attachAdapter = new AttachFileAdapter(mContext, clickListener, sendAttachFileArrayList, UploadFIlePath);
                            recyShowFile.setAdapter(attachAdapter);

                        } else {

                            // Takes the reply's list by reference, so later adds in
                            // onActivityResult write into that same object.
                            sendAttachFileArrayList = iGetAttachmentFileList.getTable();

                            attachAdapter = new AttachFileAdapter(mContext, clickListener, sendAttachFileArrayList, UploadFIlePath);
                            recyShowFile.setAdapter(attachAdapter);
                        }

                    }

                    Log.d("getAttachmentFile", "onNext: " + iGetAttachmentFileList.getTable().size());

                    // Sorts ascending by comparing the created-date strings. Any pair where either
                    // date is null counts as equal.
                    Collections.sort(sendAttachFileArrayList, new Comparator<GetAttachTableTable>() {
                        @Override
                        public int compare(GetAttachTableTable lhs, GetAttachTableTable rhs) {

                            if (lhs.getCreatedDate() != null && rhs.getCreatedDate() != null) {

                                return lhs.getCreatedDate().compareTo(rhs.getCreatedDate());

                            } else {

                                return 0;
                            }
                        }
                    });

                    Log.d("getAttachmentFile", "onNext: success");
                    // Reversing the ascending sort puts the latest date string first.
                    Collections.reverse(sendAttachFileArrayList);
                    // The adapter holds this same list object, so notifying it is enough and no
                    // new adapter is needed.
                    attachAdapter.notifyDataSetChanged();
                }
            });
        } else {

            // The dialog is dismissed before the alert so the two do not stack on screen.
            attPD.dismiss();
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call made for the attach menu item.
        if (requestCode == 1) {


            if (resultCode == RESULT_OK)
            {
                // "result" becomes the entry's notes and "result1" its file path; the log treats
                // result1 as file names.
                String result = data.getStringExtra("result");
                String result1 = data.getStringExtra("result1");

                Log.d("getResult", "result: result: " + result);
                Log.d("getResult", "result1: filenames: " + result1);
                Log.d("getResult", "result1: currentDate: " + currentDate);

                // An empty file-name string adds nothing. The length check below tests the same
                // condition again.
                if (!result1.isEmpty()) {

                    if (result1.length() > 0) {

                        // A local-only entry stamped with today's date and id 0, added ahead of
                        // any upload.
                        filePojo = new GetAttachTableTable();
                        filePojo.setNotes(result);
                        filePojo.setFilePath(result1);
                        filePojo.setCreatedDate(currentDate);
                        filePojo.setId(0);

                        // Both branches leave the shared list equal to sendAttachFileArrayList;
                        // the first clears it first to avoid duplicates. Example: shared holds 2,
                        // local holds the same 2; adding one gives local 3, cleared shared
                        // refilled to 3. In the else case, shared is 0 and local is n server rows,
                        // so shared becomes n+1.
                        if (AllAppointmentDetailsActivity.sendAttachFileMainArrayList.size() > 0) {
                            AllAppointmentDetailsActivity.sendAttachFileMainArrayList.clear();
                            sendAttachFileArrayList.add(filePojo);
                            AllAppointmentDetailsActivity.sendAttachFileMainArrayList.addAll(sendAttachFileArrayList);
                            attachAdapter.notifyDataSetChanged();
                        } else {
                            sendAttachFileArrayList.add(filePojo);
                            AllAppointmentDetailsActivity.sendAttachFileMainArrayList.addAll(sendAttachFileArrayList);
                            attachAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.file_attach, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialogs so they do not outlive the activity's window.
        if (attPD != null) {
            attPD.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Up navigation closes the screen. The attach item opens AttachFileActivity, whose reply
        // arrives in onActivityResult.
        if (i == android.R.id.home) {
            finish();
        } else if (i == R.id.action_attach) {
            startActivityForResult(new Intent(mContext, AttachFileActivity.class), 1);
        }
        return super.onOptionsItemSelected(item);
    }

    String RollID = "";

    /**
     * Clicks the adapter reports back are ignored here.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {
    }

    /**
     * Sends every file under external storage PSYTELE/IMAGES to the FTP server, deleting each
     * local copy once it is stored. It ignores its params and reads its settings from the
     * activity's fields. status ends as 1 or 2 after the login and 3 after an IOException, and
     * onPostExecute picks its message from that value.
     */
    class UploadImages extends AsyncTask<String, Integer, String> {
        int status;
        String sendimg;
        String user, pass, server;
        int port;
        int i = 0;
        boolean error = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground. progressBar must already be set to a
            // view at this point.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);

        }

        @Override
        protected String doInBackground(String... params) {

            FTPClient ftpClient = new FTPClient();
            try {

                String[] Path = UploadFIlePath.split("//");
                Log.d("SplitTwoSlash", "ftpPath: " + Path[0] + "   " + Path[1]);

                String[] PathSplit = Path[1].split("/");
                Log.d("SplitSingleSlash", "ftpPath: " + PathSplit[0] + "/" + PathSplit[1] + "/" + PathSplit[2] + "/PatientDocs/");
                ftpPath = PathSplit[1] + "/" + PathSplit[2] + "/PatientDocs/";
                Log.d("MainSpilit", "ftpPath: " + ftpPath);

                user = ftpUNAME;
                pass = ftpUpass;
                server = ServerIP;
                // A non-numeric Port throws NumberFormatException, which is likewise outside the
                // IOException catch.
                port = Integer.parseInt(Port);
                FTP_PATH1 = "/" + ftpPath;

                Log.d("FinalUploadPath", "FTP_PATH1: " + FTP_PATH1);
                System.out.println("response SENDING FILE FTP_PATH1=" + FTP_PATH1);
                System.out.println("response SENDING FILE port=" + port);
                System.out.println("response SENDING FILE server=" + server);
                System.out.println("response SENDING FILE user=" + user);

                ftpClient.connect(server, port);
                status = 4;//4 stands for the connection established
                // The upload below runs whatever login returns; status only records the result for
                // onPostExecute.
                boolean resp = ftpClient.login(user, pass);
                Log.d("test", "response re uploading image~~~~~~" + resp);

                if (resp) {
                    status = 1;//1 stands for the  authentication pass
                } else {
                    status = 2;//2 stands for the  authentication fail
                }
                // Passive mode makes the client open the data connection, which is needed when the
                // device is behind NAT.
                ftpClient.enterLocalPassiveMode();
                String remoteDirPath = FTP_PATH1;
                System.out.println("remoteDirPath=" + remoteDirPath);
                // The local source is the root external storage directory plus PSYTELE/IMAGES. An
                // empty remoteParentDir marks the top level in uploadDirectory.
                String localDirPath = Environment.getExternalStorageDirectory() + "/PSYTELE/IMAGES/";//Image path String
                System.out.println("response SENDING FILE localDirPath=" + localDirPath);
                System.out.println("response SENDING FILE remote=" + remoteDirPath);
                Log.d("test", "response SENDING FILE PATH~~~~~~" + localDirPath);
                Log.d("test", "response SENDING FILE PATH remote~~~~~~" + remoteDirPath);
                sendimg = localDirPath;

                if (localDirPath != null) {
                    if (localDirPath.length() >= 0) {
                        uploadDirectory(ftpClient, remoteDirPath, localDirPath, "");
                    }
                }
                ftpClient.logout();
                ftpClient.disconnect();


            } catch (IOException io) {
                status = 3;//3 stands for the connection eroor.
                io.printStackTrace();

            }

            return null;
        }

        /**
         * Walks one local directory. Each file is stored and deleted locally on success; each
         * subdirectory is created on the server and then recursed into. Example with remoteDirPath
         * "/a/b/PatientDocs/": top-level x.jpg goes to "/a/b/PatientDocs/x.jpg", and subdirectory
         * d is created as "/a/b/PatientDocs/d". A file y inside d becomes "/a/b/PatientDocs//d/y".
         */
        public void uploadDirectory(FTPClient ftpClient, String remoteDirPath, String localParentDir, String remoteParentDir) throws IOException {

            File localDir = new File(localParentDir);
            System.out.println("localDir=" + localDir);
            File[] subFiles = localDir.listFiles();
            // listFiles() returns null when the directory is missing
            int UPLOAD_NO = subFiles != null ? subFiles.length : 0;
            System.out.println("response SENDING FILE subFiles.length=" + UPLOAD_NO);

            // The maximum is this directory's entry count, including subdirectories. Each
            // recursive call sets it again for its own directory.
            progressBar.setMax(UPLOAD_NO);

            if (subFiles != null && subFiles.length > 0) {
                for (File item : subFiles) {
                    String remoteFilePath = remoteDirPath + "/" + remoteParentDir + "/" + item.getName();
                    if (remoteParentDir.equals("")) {
                        remoteFilePath = remoteDirPath + item.getName();
                        System.out.println("response SENDING FILE subFiles.length remoteFilePath=" + remoteFilePath);

                        System.out.println("response SENDING FILE remoteFilePath uploading item.getName()=" + item.getName());
                        Log.d("test", "response SENDING FILE remoteFilePath uploading image------------------" + remoteFilePath);
                    }

                    if (item.isFile()) {
                        // upload the file
                        String localFilePath = item.getAbsolutePath();
                        Log.d("test", "response SENDING FILE remoteFilePath uploading localFilePath-----------" + localFilePath);
                        boolean uploaded = uploadSingleFile(ftpClient, localFilePath, remoteFilePath, item.getName());
                        Log.d("test", "response SENDING FILE remoteFilePath uploading uploaded------------------" + uploaded);
                        // Deleting after a successful store keeps the file from being sent again
                        // on the next run. A failed file stays on the device and raises count1.
                        if(uploaded)
                        {
                            File file = new File(localFilePath);
                            file.delete();
                            Log.d("test", "response SENDING FILE remoteFilePath uploading delete localFilePath-----------" + localFilePath);
                            Log.d("test", "response SENDING FILE remoteFilePath uploading localFilePath-----------" + localFilePath);
                            count++;
                        }
                        else
                        {
                            count1++;
                        }

                        // Progress is the running total of files handled, counting both successes
                        // and failures.
                        progressBar.setProgress(count + count1);
                        publishProgress(count + count1);
                    } else {
                        // create directory on the server
                        ftpClient.makeDirectory(remoteFilePath);
                        String parent = remoteParentDir + "/" + item.getName();
                        if (remoteParentDir.equals("")) {
                            parent = item.getName();
                            Log.d("test", "response SENDING FILE parent uploading image------------------" + parent);
                        }
                        // upload the sub directory
                        String localDirPath = item.getAbsolutePath();
                        uploadDirectory(ftpClient, remoteDirPath, localDirPath, parent);
                    }
                }
            }
        }

        //TODO Upload single image
        public boolean uploadSingleFile(FTPClient ftpClient, String localFilePath, String remoteFilePath, String imageName) throws IOException {

            File localFile = new File(localFilePath);

            // Drops the leading character so the path is relative to the login directory, e.g.
            // "/a/b/PatientDocs/x.jpg" becomes "a/b/PatientDocs/x.jpg".
            String res = remoteFilePath.substring(1);
            Log.d("test", "response SENDING FILE remoteFilePath uploading image------------------" + res);
            Log.d("test", "response SENDING FILE remoteFilePath uploading imageName------------------" + imageName);

            // Builds a comma-separated list of names, such as "x.jpg" then "x.jpg,y.jpg". A name
            // is added before the store is tried, so failed files are listed too.
            if (fileName.equalsIgnoreCase(""))
            {
                fileName = imageName;
                System.out.println("response if fileName =" + fileName);
            } else
            {
                fileName = fileName + "," + imageName;
                System.out.println("response if fileName =" + fileName);
            }

            System.out.println("response fileName =" + fileName);

            System.out.println("response SENDING FILE  main localFile =" + localFile);
            System.out.println("response SENDING FILE  main localFile length =" + localFile.length());
            // Opened outside the try. A missing file throws FileNotFoundException, an IOException,
            // which ends the task in doInBackground's catch with status 3.
            InputStream inputStream = new FileInputStream(localFile);

            try {
                // Binary mode keeps image bytes unchanged; ASCII mode can rewrite line endings.
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                ftpClient.enterLocalPassiveMode();
                boolean storeFile = ftpClient.storeFile(res, inputStream);

                System.out.println("response SENDING FILE  main ftpClient.getReplyString() =" + ftpClient.getReplyString());
                System.out.println("response SENDING FILE  main ftpClient.getReplyCode() =" + ftpClient.getReplyCode());
                System.out.println("response SENDING FILE  main ftpClient.getReplyCode() =" + ftpClient.getReplyCode());
                System.out.println("response SENDING FILE  main ftpClient.getReplyStrings() =" + ftpClient.getReplyStrings());
                // True only when the server confirms the transfer completed.
                return storeFile;
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("response SENDING FILE  e" + e);
                return false;
            } finally {
                // Closes the stream whether the store succeeded, failed or threw.
                inputStream.close();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the count + count1 total published during the upload.
            progressBar.setProgress(values[0]);
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            progressBar.setVisibility(View.GONE);
            // The success branch needs a passing login and no failed file.
            if (status == 1 && count1==0)
            {

                // Targets PSYTELE/IMAGES under the public Pictures directory. File.delete removes
                // a directory only when it exists and is empty, and the toast and finish() run
                // only when delete() returns false.
                String dirPath = Environment.getExternalStoragePublicDirectory(
		                Environment.DIRECTORY_PICTURES) +"/PSYTELE/IMAGES/";

                File fileOrDirectory = new File(dirPath);
                if (fileOrDirectory.delete() != true) {
                    Toast.makeText(getApplicationContext(), "Sucesss", Toast.LENGTH_SHORT).show();
                    System.out.println("Deletion of directory Sucesss!");
                    finish();
                }

                Log.d("test","Conut1======="+"in uploadimage"+count1);
            }

            if (status == 2) {
                Toast.makeText(getApplicationContext(), "FTP Login Fail", Toast.LENGTH_LONG).show();
            }
            if (status == 4) {
                Toast.makeText(getApplicationContext(), "Connection Success", Toast.LENGTH_LONG).show();
            }
            if (status == 3) {
                Toast.makeText(getApplicationContext(), "Network Connection Error", Toast.LENGTH_LONG).show();
            }
            // Resets the failure count for the next run, while the static count keeps its total.
            count1=0;
        }

    }
}
