/*
 * Asks the user to confirm, then uploads every file under the external-storage
 * PSYTELE/ScreenRecorder folder to an FTP server whose host, port, credentials and path were read
 * from shared preferences in onCreate. Confirming calls sendImage, which shows a horizontal
 * progress dialog, trims the scheme from the stored path and starts the UploadImages task. That
 * task connects and logs in on a background thread, walks the local folder recursively, stores
 * each file in binary passive mode and deletes each local file whose upload succeeded. The
 * activity fields count, count1, fileName and dialog are shared between the activity and the task,
 * and onPostExecute reports the outcome through a numeric status code.
 */
package com.in.psytele.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.in.psytele.R;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class SendVideoFTPActivity extends AppCompatActivity {

    SharedPreferencesUtility appSh;
    Context mContext;
    String Userid = " ";

    String ConnectIonString = "";
    String UploadFIlePath = "";
    String Port = "";
    String ServerIP = "";
    /**
     * Comma-separated names of every file passed to uploadSingleFile, whether or not its upload
     * succeeds; after two files it reads "a.mp4,b.mp4".
     */
    String fileName = "";
    /**
     * Remote root, set in doInBackground to "/" followed by the trimmed ftpPath.
     */
    String FTP_PATH1;
    AlertDialog.Builder builder;
    ImageView imgRight;
    ProgressDialog dialog;
    /**
     * Number of files stored successfully; added to count1 to form the progress value.
     */
    int count = 0;
    /**
     * Number of files whose upload returned false; onPostExecute reads it to decide on cleanup and
     * then resets it to zero.
     */
    int count1 = 0;
    String imageName;
    String dir;
    String ftpPath;
    String ftpPort;
    String ftpServer, ftpUNAME, ftpUpass;

    String IMAGE_NAME;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_video_ftp);
        mContext = this;
        appSh = new SharedPreferencesUtility(mContext);

        ConnectIonString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        ftpUNAME = appSh.getString(SharedPrefernceKeys.ftpUser, "");
        ftpUpass = appSh.getString(SharedPrefernceKeys.ftpPass, "");
        ServerIP = appSh.getString(SharedPrefernceKeys.server, "");
        Port = appSh.getString(SharedPrefernceKeys.portNo, "");
        ftpPath = appSh.getString(SharedPrefernceKeys.UrlPath, "");
        UploadFIlePath = appSh.getString(SharedPrefernceKeys.UploadPath, "");

        Log.d("callScreen", "ftpUNAME: " + ftpUNAME);
        Log.d("callScreen", "ServerIP: " + ServerIP);
        Log.d("callScreen", "Port: " + Port);
        Log.d("callScreen", "ftpPath: " + ftpPath);
        Log.d("callScreen", "UploadFIlePath: " + UploadFIlePath);

        // The Material alert theme exists only from Lollipop on, so older devices use the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mContext);
        }
        builder.setTitle("Sending Videos")
                .setMessage("Are you sure you want to Send Videos to FTP server?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(mContext, "sending ", Toast.LENGTH_SHORT).show();
                        // Uploading starts only after the user confirms; declining closes the
                        // activity without contacting the server.
                        sendImage();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public void sendImage() {
        dialog = new ProgressDialog(mContext);
        dialog.setCancelable(true);
        dialog.setMessage("Videos Sending ...");
        // The second setCancelable call overrides the first, so the back key cannot dismiss the
        // dialog while uploading.
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setProgress(0);
        dialog.show();
        // Strip the scheme part ("ftp:") and keep what follows "//"
        String temp[] = ftpPath.split("//");
        Log.d("sendImage UploadImages", "ftpPath: " + temp[0] + "   " + temp[1]);
        ftpPath = temp[1];
        new UploadImages().execute("images");
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the progress window from outliving the activity if it is destroyed
        // mid-upload.
        if (dialog != null)
            dialog.dismiss();
        super.onDestroy();
    }


    // AsyncTask that uploads the screen recordings to the FTP server
    class UploadImages extends AsyncTask<String, Integer, String> {
        String sendimg;
        /**
         * Outcome code read in onPostExecute: 4 after connect, replaced by 1 when login is
         * accepted or 2 when it is refused, and 3 when an IOException escapes the upload.
         */
        int status;
        String user;
        String pass;
        String server;
        int i = 0;
        boolean error = false;
        int port;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            org.apache.commons.net.ftp.FTPClient ftpClient = new org.apache.commons.net.ftp.FTPClient();

            try {

                user = ftpUNAME;
                pass = ftpUpass;
                server = ServerIP;
                // The port is stored as text and parsed here for connect.
                port = Integer.valueOf(Port);

                FTP_PATH1 = "/" + ftpPath;
                Log.d("UploadImages", "ftpPath: " + ftpPath);
                System.out.println("response SENDING FILE FTP_PATH1=" + FTP_PATH1);
                System.out.println("response SENDING FILE port=" + port);
                System.out.println("response SENDING FILE server=" + server);
                System.out.println("response SENDING FILE user=" + user);
                ftpClient.connect(server, port);

                status = 4;
                boolean su = ftpClient.login(user, pass);
                Log.d("test", "response re uploading image~~~~~~" + su);
                // The upload walk below runs whatever the login result; status 2 only changes the
                // final message.
                if (su) {
                    status = 1;
                } else {
                    status = 2;

                }

                // Passive mode makes the client open the data connections itself, which typically
                // works from behind device NAT.
                ftpClient.enterLocalPassiveMode();

                String remoteDirPath = FTP_PATH1;
                System.out.println("remoteDirPath=" + remoteDirPath);
                String localDirPath = Environment.getExternalStorageDirectory()+"/PSYTELE/ScreenRecorder";
                System.out.println("response SENDING FILE localDirPath=" + localDirPath);

                System.out.println("response SENDING FILE remote=" + remoteDirPath);
                Log.d("test", "response SENDING FILE PATH~~~~~~" + localDirPath);
                Log.d("test", "response SENDING FILE PATH remote~~~~~~" + remoteDirPath);

                sendimg = localDirPath;
                if (sendimg != null && sendimg.length() >= 0) {
                    uploadDirectory(ftpClient, remoteDirPath, sendimg, "");
                }
                ftpClient.logout();
                ftpClient.disconnect();


            } catch (IOException e) {
                status = 3;
                e.printStackTrace();

            }
            return null;
        }


        /**
         * Recursively uploads the contents of localParentDir, with remoteParentDir holding the
         * path relative to remoteDirPath ("" at the top level). A nested file goes to
         * remoteDirPath/remoteParentDir/name, but at the top level the name is appended directly
         * to remoteDirPath, so "/host/videos" and "a.mp4" give "/host/videosa.mp4". Subdirectories
         * are created with makeDirectory and then recursed into.
         */
        public void uploadDirectory(FTPClient ftpClient,
                                    String remoteDirPath, String localParentDir, String remoteParentDir)
                throws IOException {
            File localDir = new File(localParentDir);
            System.out.println("localDir=" + localDir);
            File[] subFiles = localDir.listFiles();
            // listFiles returns null when the path is not a readable directory; that case counts
            // as zero files and uploads nothing.
            int t = subFiles != null ? subFiles.length : 0;
            System.out.println("response SENDING FILE subFiles.length=" + t);
            // Each call resets the bar maximum to the size of the directory being listed, while
            // the progress value keeps counting files from all directories.
            dialog.setMax(t);
            if (subFiles != null && subFiles.length > 0) {

                for (File item : subFiles) {
                    String remoteFilePath = remoteDirPath + "/" + remoteParentDir
                            + "/" + item.getName();
                    if (remoteParentDir.equals("")) {
                        remoteFilePath = remoteDirPath + item.getName();
                        System.out.println("response SENDING FILE subFiles.length remoteFilePath=" + remoteFilePath);
                        System.out.println("response SENDING FILE remoteFilePath uploading item.getName()=" + item.getName());
                        Log.d("test", "response SENDING FILE remoteFilePath uploading image------------------" + remoteFilePath);
                    }
                    if (item.isFile()) {
                        // Upload the file
                        String localFilePath = item.getAbsolutePath();

                        Log.d("test", "response SENDING FILE remoteFilePath uploading localFilePath-----------" + localFilePath);
                        boolean uploaded = uploadSingleFile(ftpClient,
                                localFilePath, remoteFilePath, item.getName());
                        Log.d("test", "response SENDING FILE remoteFilePath uploading uploaded------------------" + uploaded);
                        // Only files the server accepted are deleted locally, so failed ones
                        // remain on the device.
                        if (uploaded) {
                            File file = new File(localFilePath);
                            boolean deleted = file.delete();
                            Log.d("test", "response SENDING FILE remoteFilePath uploading delete localFilePath-----------" + localFilePath);
                            Log.d("test", "response SENDING FILE remoteFilePath uploading localFilePath-----------" + localFilePath);

                            count++;
                        } else {
                            count1++;
                        }
                        // Progress is the total of successes and failures so far: 3 uploaded and 1
                        // failed gives 4.
                        dialog.setProgress(count + count1);
                        // publishProgress hands the same value to onProgressUpdate on the UI
                        // thread.
                        publishProgress(count + count1);
                    } else {
                        // create directory on the server
                        ftpClient.makeDirectory(remoteFilePath);

                        // upload the sub directory
                        String parent = remoteParentDir + "/" + item.getName();
                        if (remoteParentDir.equals("")) {
                            parent = item.getName();
                            Log.d("test", "response SENDING FILE parent uploading image------------------" + parent);
                        }


                        uploadDirectory(ftpClient, remoteDirPath, item
                                .getAbsolutePath(), parent);

                    }
                }
            }
        }

        /**
         * Adds the name to fileName, then stores the file in binary mode and returns the server's
         * success flag; any exception during the transfer is caught and reported as false.
         */
        public boolean uploadSingleFile(FTPClient ftpClient,
                                        String localFilePath, String remoteFilePath, String imageName)
                throws IOException {
            File localFile = new File(localFilePath);
            // Drops the first character, the leading slash from FTP_PATH1, so the server resolves
            // the path against the login's working directory: "/host/videosa.mp4" becomes
            // "host/videosa.mp4".
            remoteFilePath = remoteFilePath.substring(1);
            Log.d("test", "response SENDING FILE remoteFilePath uploading image------------------" + remoteFilePath);
            Log.d("test", "response SENDING FILE remoteFilePath uploading imageName------------------" + imageName);

            InputStream inputStream = null;

            if (fileName.equalsIgnoreCase("")) {
                fileName = imageName;
                System.out.println("response if fileName =" + fileName);
            } else {
                fileName = fileName + "," + imageName;
                System.out.println("response if fileName =" + fileName);
            }

            System.out.println("response fileName =" + fileName);

            System.out.println("response SENDING FILE  main localFile =" + localFile);
            System.out.println("response SENDING FILE  main localFile length =" + localFile.length());
            // Opened outside the try, so a missing or unreadable file throws to doInBackground,
            // which sets status 3 and ends the walk.
            inputStream = new FileInputStream(localFile);
            try {

                // Binary type keeps the video bytes unchanged; ASCII mode could rewrite line
                // endings.
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

                ftpClient.enterLocalPassiveMode();

                boolean success = ftpClient.storeFile(remoteFilePath, inputStream);

                System.out.println("response SENDING FILE  main ftpClient.getReplyString() =" + ftpClient.getReplyString());
                System.out.println("response SENDING FILE  main ftpClient.getReplyCode() =" + ftpClient.getReplyCode());

                System.out.println("response SENDING FILE  main ftpClient.getReplyCode() =" + ftpClient.getReplyCode());

                System.out.println("response SENDING FILE  main ftpClient.getReplyStrings() =" + ftpClient.getReplyStrings());

                return success;
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("response SENDING FILE  e" + e);
                return false;
            } finally {
                // Closes the stream on every outcome of the transfer, including the
                // caught-exception path.
                inputStream.close();
            }

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (dialog != null) {
                // Runs on the UI thread with the total passed to publishProgress.
                dialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // The cleanup branch runs only when login succeeded and no file failed to upload.
            if (status == 1) {
                if (count1 == 0) {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"PSYTELE/ScreenRecorder");
                    boolean deleted = dir.delete();
                    if (!deleted)
                    {
                        finish();
                        Toast.makeText(getApplicationContext(), "Sucesss", Toast.LENGTH_SHORT).show();
                        System.out.println("Deletion of directory Sucesss!");
                    }
                    Log.d("test", "Conut1=======in uploadimage" + count1);
                }
            }
            // For status 2 or 3 a toast is shown and the activity stays open.
            if (status == 2) {
                Toast.makeText(getApplicationContext(), "FTP Login Fail", Toast.LENGTH_LONG).show();
            }
            if (status == 4) {
                Toast.makeText(getApplicationContext(), "Connection Success", Toast.LENGTH_LONG).show();
            }
            if (status == 3) {
                Toast.makeText(getApplicationContext(), "Network Connection Error", Toast.LENGTH_LONG).show();
            }

            // Resetting the failure count lets a later run start its cleanup check from zero;
            // count keeps its value.
            count1 = 0;

        }

    }

}
