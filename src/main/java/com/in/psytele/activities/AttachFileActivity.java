/*
 * Lets the user attach one file, taken with the camera, picked through FileBrowserActivity or
 * chosen from the system video picker, and ends with that file in PSYTELE/IMAGES on external
 * storage. pickupDialog starts one of the three pickers, and onActivityResult handles what comes
 * back, setting fileName, txt_path and, for videos, isVideoSelected and lengthMB. The send button
 * reads those fields and finishes with RESULT_OK and an Intent holding the description as "result"
 * and the file name as "result1". So a pick must come before send, and videos must measure at most
 * 20 MB while other picks get no size check.
 */
package com.in.psytele.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.in.psytele.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttachFileActivity extends AppCompatActivity {
    private static final String TAG = "AttachFileActivity";
    Button btnFileAttach, btnSendFile;

    /**
     * Both start empty; fileName is only set by a successful pick.
     */
    String description = "", fileName = "";
    EditText edtFileDis;
    Context mContext;
    ImageView imgReporting;
    private final int REQUEST_CODE_PICK_FILE = 2;
    /**
     * dir ends with a slash, so file names are appended to it directly.
     */
    String filepath1, imageName, dir, dirVideo;
    private ProgressDialog pDialog = null;
    File newdir;
    Boolean imagecapture = false;
    /**
     * Request codes tell onActivityResult which picker answered: 2 for the file browser, 123 for
     * the camera and 4 for video.
     */
    private static final int PICK_FROM_GALLERY = 2;
    private static final int CAMERA_REQUEST = 123;
    String selectedImage;
    TextView txt_path;
    String filemanagerstring = "",selectedVideoPath = "";
    String ftpPath;
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 4;
    String currentPhotoPath;
    /**
     * Chooses the send branch: cleared on each attach click and set when a video result arrives.
     */
    boolean isVideoSelected = false;
    /**
     * Size of the last measured video in rounded-up megabytes; being static, one value is shared
     * by all instances of this activity.
     */
    static long lengthMB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attach_file);
        mContext = this;
        btnFileAttach = (Button) findViewById(R.id.btn_seletfile);
        btnSendFile = (Button) findViewById(R.id.btn_SendFile);
        edtFileDis = (EditText) findViewById(R.id.edtFileDescrip);
        txt_path = findViewById(R.id.txt_path);
        if (ftpPath != null && ftpPath.length() > 0)
            ftpPath = ftpPath.substring(36);


        // The folder is made up front because createImageFile places the camera file there and
        // every copy writes into it; mkdirs leaves an existing folder as it is.
        dir = Environment.getExternalStorageDirectory() + "/PSYTELE/IMAGES/";

        newdir = new File(dir);
        newdir.mkdirs();

        initUI();
    }


    private void initUI() {
        ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeButtonEnabled(true);
        // Home is enabled but the up arrow is not drawn.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle("AttachFile");

        btnFileAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before any picker opens, so the flag is only true once a new video
                // result arrives.
                isVideoSelected = false;
                pickupDialog();
            }
        });
        btnSendFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isVideoSelected){
                    // Only an empty or unreadable video measures 0 MB and fails this check, and
                    // then the send button does nothing.
                    if(lengthMB!=0) {
                        // lengthMB is rounded up, so files up to 20 MiB pass the 20 limit.
                        if (lengthMB <= 20) {
                            // The caller reads the description from "result" and the file name,
                            // without its folder, from "result1".
                            description = edtFileDis.getText().toString();
                            Intent intent = new Intent();
                            intent.putExtra("result", description);
                            intent.putExtra("result1", fileName);
                                Log.d("testAttach", "result: description: " + description);
                                Log.d("testAttach", "result1: fileName: " + fileName);
                            setResult(RESULT_OK, intent);
                            Log.d(TAG, "onClick: video Selected");
                            finish();
                        } else {
                            // The activity stays open so another file can be picked; the CLOSE
                            // action only dismisses the bar.
                            Snackbar snackbar = Snackbar.make(btnFileAttach, "video size should less then 20 MB", Snackbar.LENGTH_LONG)
                                    .setAction("CLOSE", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));

                            snackbar.show();
                        }
                    }
                }else {
                    // Non-video sends return whatever fileName holds, which is "" when nothing was
                    // picked.
                    description = edtFileDis.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("result", description);
                    intent.putExtra("result1", fileName);
                        Log.d("testAttach", "result: description: " + description);
                        Log.d("testAttach", "result1: fileName: " + fileName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    public void pickupDialog() {

        // Positions 0, 1 and 2 of this array are the item values tested in the click handler.
        final String[] items = new String[]{"Take from Camera", "Select from File Manager", " Select Videos"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select Option");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                Log.e("Selected Item", String.valueOf(item));

                if (item == 0) {
                    callCamera();
                }
                if (item == 1) {
                    // The explicit FileBrowserActivity class decides the target; its result, under
                    // PICK_FROM_GALLERY, carries the chosen file's absolute path in an extra.
                    Intent intent = new Intent("ua.com.vassiliev.androidfilebrowser.SELECT_FILE_ACTION", null,
                            mContext, FileBrowserActivity.class);
                    intent.putExtra("ActionBarName", "");
                    startActivityForResult(intent, PICK_FROM_GALLERY);
                }
                if(item ==2){
                    Intent intent = new Intent();
                    intent.setType("video/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chosen video comes back under REQUEST_TAKE_GALLERY_VIDEO as a content
                    // Uri in getData.
                    startActivityForResult(Intent.createChooser(intent, "Select Video"),REQUEST_TAKE_GALLERY_VIDEO);
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void callCamera() {
        // From API 24 a file Uri handed to another app throws FileUriExposedException, so the
        // camera gets a FileProvider content Uri; its authority must match a provider declared in
        // the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            try{
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    File file = null;
                    try {
                        // If the file cannot be made, the IOException is dropped, file stays null
                        // and the camera does not start.
                        file=createImageFile();

                    } catch (IOException e1) {
                    }
                    if (file != null)
                    {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,"com.example.android.fileprovider",file));
                        startActivityForResult(intent, CAMERA_REQUEST);
                    }
                }

            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            // Below API 24 the camera writes temp.jpg at the storage root, which the
            // CAMERA_REQUEST branch of onActivityResult then copies.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("aspectX", 0);
            intent.putExtra("aspectY", 0);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }




    /**
     * Builds IMG-- followed by yyyyMMdd, HHmm and a random number; at 14:05 with random 42 the
     * name ends in 140542, and the random part is not padded, so name lengths vary.
     */
    public String getPhotoId() {
        String format_Date;
        String format_Time;
        String DateTime;
        Calendar calendar = Calendar.getInstance();
        int YEAR = calendar.get(Calendar.YEAR);
        int MONTH = calendar.get(Calendar.MONTH) + 1;
        int DAY = calendar.get(Calendar.DAY_OF_MONTH);
        format_Date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        format_Time = new SimpleDateFormat("HHmm").format(calendar.getTime());
        DateTime = format_Date + format_Time;
        System.out.println("getPhotoId date =" + DateTime);
        // Math.random lies in [0, 1), so after the cast the number runs from 0 to 9999999998.
        double ll = Math.random() * 9999999999L;
        Long l = (long) ll;
        return "IMG--" + DateTime + l;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent c) {
        super.onActivityResult(requestCode, resultCode, c);
        System.out.println("Main Activity onActivityResult requestCode=" + requestCode);
        // Cancelled or failed results are ignored for every request
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICK_FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    // The file browser must return this extra, since a null path would throw on
                    // the split below.
                    selectedImage = c.getStringExtra("ua.com.vassiliev.androidfilebrowser.filePathRet");
                    System.out.println("PICK_FROM_GALLERY selectedImageUri = " + selectedImage);
                    // The extension is the text after the last dot: a.b.PDF gives PDF, which
                    // lower-cases to the accepted pdf, while a name with no dot such as notes
                    // yields notes, which is not in the list.
                    String ext[] = selectedImage.split("\\.");
                    String extension = ext[ext.length - 1];
                    System.out.println("response PICK_FROM_GALLERY extension = " + extension);
                    imagecapture = true;
                    AppConstant appConstant = new AppConstant();
                    List<String> upload = appConstant.upload;

                    if (upload.contains(extension.toLowerCase())) {
                        // The copy gets a fresh generated name with the original extension, and
                        // fileName holds that name without the folder.
                        imageName = getPhotoId();
                        System.out.println("response getPhotoId imageName = " + imageName);
                        filepath1 = dir + imageName + "." + extension;
                        fileName = imageName + "." + extension;
                        File gallery_image_path = new File(selectedImage);
                        File local_image = new File(filepath1);
                        System.out.println("response File path gallery_image_path" + selectedImage);
                        System.out.println("response File path GALLERY_f" + gallery_image_path);
                        System.out.println("response File path filepath1" + filepath1);
                        System.out.println("response File path local_image" + local_image);
                        try {
                            copyFile(gallery_image_path, local_image);
                        } catch (IOException IOe) {
                            IOe.printStackTrace();
                        }
                        try {
                            MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(selectedImage)));
                        } catch (IOException Ex) {
                            System.out.println("response File path IOException" + Ex);
                            Ex.printStackTrace();
                        }
                        filepath1 = "/PSYTELE/IMAGES/" + imageName + ".jpg";
                        System.out.println("response File path IMAGE_NAME" + imageName);
                        // The label shows the generated name without its extension.
                        txt_path.setText(imageName);
                    } else {
                        Toast.makeText(this, " Extention " + extension + " File Format Not Suport ", Toast.LENGTH_SHORT).show();
                    }


                }

                break;
            case CAMERA_REQUEST:
                imagecapture = true;
                System.out.println("CAMERA_REQUEST");
                // From API 24 the photo is already in dir under the name createImageFile gave it,
                // with fileName and txt_path set then; this imageName only serves the older-device
                // copy below.
                imageName = getPhotoId();
                System.out.println("getPhotoId imageName = " + imageName);
                File f = new File(Environment.getExternalStorageDirectory().toString());
                System.out.println("File path f" + f);
                // listFiles returns null when the folder cannot be read, and then nothing is
                // taken. Below API 24 the camera wrote temp.jpg here (see callCamera); it is
                // copied into the image folder under imageName.
                File[] files = f.listFiles();
                if (files != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) for (File temp : files) {
                    if (temp.getName().equals("temp.jpg")) {
                        // The copy is named imageName.jpg, and that name is what send returns.
                        fileName = imageName + ".jpg";
                        try {
                            copyFile(temp, new File(dir + fileName));
                        } catch (IOException IOe) {
                            IOe.printStackTrace();
                        }
                        txt_path.setText(imageName);
                        break;
                    }
                }
                break;
            case REQUEST_TAKE_GALLERY_VIDEO:
                if (requestCode == REQUEST_TAKE_GALLERY_VIDEO) {
                    isVideoSelected = true;
                    Uri selectedImageUri = c.getData();
                    // getData may be null for some pickers; then no video was picked.
                    if (selectedImageUri == null) break;
                    // filemanagerstring is only logged; the file path used below comes from
                    // getPath.
                    filemanagerstring = selectedImageUri.getPath();
                    selectedVideoPath = getPath(selectedImageUri);
                    Log.d("onActivityResult", "filemanagerstring: "+filemanagerstring);
                    Log.d("onActivityResult", "selectedImagePath: "+selectedVideoPath);


                    try {
                        // getPath returns null when the resolver gives no cursor or no path; then
                        // no video can be copied.
                        if (selectedVideoPath == null) break;
                        // The video keeps its own name, the last path segment, so a file of that
                        // name already in dir is overwritten by copyFile.
                        String videoPathParts[] = selectedVideoPath.split("/");
                        String videoName = videoPathParts[videoPathParts.length - 1];
                        System.out.println("response PICK_FROM_GALLERY extension = " + videoName);
                        fileName = videoName;
                        txt_path.setText(videoName);

                        String destinationPath = dir + videoName;
                        File gallery_image_path = new File(selectedVideoPath);
                        File local_image = new File(destinationPath);

                        long length = gallery_image_path.length();
                        Log.d(TAG, "length: " + length);

                        // Bytes are divided by 1024 twice, rounding up each time, so a video under
                        // 1 MB counts as 1 MB and 25,000,000 bytes becomes 24415 KB and then 24 MB.
                        length = (length + 1023)/1024;
                        Log.d(TAG, "length: " + length+"KB");

                        length = (length + 1023)/1024;
                        Log.d(TAG, "length: " + length+" MB");

                        // lengthMB is stored before copying, so a failing copy still leaves the
                        // measured size for the send check.
                        lengthMB = length;
                        copyFile(gallery_image_path, local_image);

                    } catch (IOException IOe) {
                       Log.d(TAG, "onActivityResult: "+IOe.getMessage());
                        IOe.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Looks up the Uri's DATA column through the content resolver and returns the first row's file
     * path, or null when there is no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // With no data column or no rows there is no path.
            if (column_index < 0 || !cursor.moveToFirst()) return null;
            return cursor.getString(column_index);
        } else
            return null;
    }

    /**
     * Copies in 1024-byte chunks until read reports end of stream, creating or truncating dst; a
     * 2500-byte file is written as 1024, 1024 and 452 bytes. Both streams are closed after the
     * loop.
     */
    public static void copyFile(File src, File dst) throws IOException {
        System.out.println("response SENDING FILE   copyFile src=" + src);
        System.out.println("response SENDING FILE   copyFile dst=" + dst);

        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    /**
     * createTempFile puts random digits between the timestamp prefix and .jpg so names do not
     * clash, and throws IOException if the folder made in onCreate is missing.
     */
    private File createImageFile() throws IOException
    {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName="IMG--" + timeStamp;
        File storageDir = new File(Environment.getExternalStorageDirectory()+"/PSYTELE/IMAGES/");
        File image = File.createTempFile(imageFileName,".jpg",storageDir);
        currentPhotoPath=image.getAbsolutePath();
        // fileName is the seventh slash-separated piece of the absolute path; with a root such as
        // /storage/emulated/0 the pieces are empty, storage, emulated, 0, PSYTELE, IMAGES and then
        // the file name.
        fileName = currentPhotoPath.split("/")[6];
        // The label is set before the camera starts.
        txt_path.setText(fileName);
        Log.d("imageFileName", "fileName 6: "+fileName);
        Log.d("imageFileName", "currentPhotoPath: "+currentPhotoPath);
        return image;
    }
}
