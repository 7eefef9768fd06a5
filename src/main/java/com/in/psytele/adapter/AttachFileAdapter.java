/*
 * Fills each attachment row with its notes, a reformatted creation date and, for rows with a
 * non-zero id, a view button whose icon and tap target depend on the file's extension. On a tap,
 * the row's file path is appended to one of two base paths, and the resulting URL is handed to
 * DownloadMaterialShowing with a numeric flag for the file kind. The base path is chosen by
 * whether AllAttachmentFileActivity.ServerName contains "stpl". The URL fields are shared by all
 * rows and are rewritten on every tap, so they hold only the last tapped file.
 */
package com.in.psytele.adapter;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.activities.AllAttachmentFileActivity;
import com.in.psytele.activities.DownloadMaterialShowing;
import com.in.psytele.inputpojo.GetAttachTableTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AttachFileAdapter extends RecyclerView.Adapter<AttachFileAdapter.AttachViewHolder> {

    Context mContext;
    ItemClickListener listener;
    List<GetAttachTableTable> getAttachmentFilePojo;
    ProgressDialog pDialog;

    /**
     * Scratch state written by the click handler of whichever row was tapped last; rows don't keep
     * their own copies of these values.
     */
    String UploadFIlePath = "";
    String imageName = "";
    String MainUrl = "";

    /**
     * Keeps the caller's list by reference, so rows show whatever that list holds at the time they
     * are bound.
     */
    public AttachFileAdapter(Context mContext, ItemClickListener listener, List<GetAttachTableTable> getAttachmentFilePojo,String serverUrl) {
        this.mContext = mContext;
        this.listener = listener;
        this.getAttachmentFilePojo = getAttachmentFilePojo;
    }

    @NonNull
    @Override
    public AttachViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.showfile_row, viewGroup, false);
        return new AttachViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AttachViewHolder holder, final int position) {

        // Notes and date fall back to empty text on null, so a recycled row doesn't keep the
        // previous item's text for them.
        if (getAttachmentFilePojo.get(position).getNotes() != null) {
            holder.txtFileDis.setText(getAttachmentFilePojo.get(position).getNotes());
        } else {
            holder.txtFileDis.setText("");
        }

        if (getAttachmentFilePojo.get(position).getFilePath() != null) {
            holder.txtFileName.setText(getAttachmentFilePojo.get(position).getFilePath());
        }

        if (getAttachmentFilePojo.get(position).getCreatedDate() != null) {
            // Rows with id 0 show the stored date text as is; all other rows are reformatted
            // below.
            if (getAttachmentFilePojo.get(position).getId() == 0) {
                holder.txtFileDate.setText(getAttachmentFilePojo.get(position).getCreatedDate());
            } else {
                // The raw text is set first so it stays on screen if parsing fails. Only the part
                // before "T" is parsed: "2019-03-05T10:20:00" gives "2019-03-05", which is shown
                // as "05/03/2019".
                holder.txtFileDate.setText(getAttachmentFilePojo.get(position).getCreatedDate());
                try {
                    String createdDate = getAttachmentFilePojo.get(position).getCreatedDate();
                    String[] MainString = createdDate.split("T");
                    String myDate = MainString[0];
                    Date date2 = new SimpleDateFormat("yyyy-MM-dd").parse(myDate);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                    System.out.println("response AppointmentlistAdapter Date: " + sdf2.format(date2));

                    holder.txtFileDate.setText(sdf2.format(date2));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.txtFileDate.setText("");
        }
        // The file name row stays hidden
        holder.txtFileName.setVisibility(View.GONE);

        // A zero id hides the button, so such rows can't be opened.
        if (getAttachmentFilePojo.get(position).getId() != 0) {
            holder.txtFileShow.setVisibility(View.VISIBLE);
            try {

                String file = getAttachmentFilePojo.get(position).getFilePath();

                Log.d("Exception", "file: " + file);
                // Takes the text between the first and second dot: "scan.mp4" gives "mp4" and the
                // video icon, but "a.b.mp4" gives "b" and the plain view icon. A path with no dot
                // throws here, the catch logs it, and no icon is set in this bind.
                String fineName = file.split("\\.")[1];
                Log.d("Exception", "fineName: " + fineName);
                if (fineName.contains("mp4")) {
                    holder.txtFileShow.setImageResource(R.drawable.icon_videocall);
                } else {
                    holder.txtFileShow.setImageResource(android.R.drawable.ic_menu_view);
                }

            } catch (Exception e) {
                Log.d("Exception", "onBindViewHolder: " + e.getMessage());
            }


            holder.txtFileShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The base path is chosen when the button is tapped, not when the row is
                    // bound, so it follows the activity's static ServerName at tap time.
                    if (AllAttachmentFileActivity.ServerName.contains("stpl")) {
                        UploadFIlePath = "http://test-docs.example/patientdocs/";
                    } else {
                        UploadFIlePath = "https://docs.example/PatientDocs/";
                    }
                    Log.d("MainFileName", "UploadFIlePath: "+UploadFIlePath);

                    System.out.println("response MainUrl=" + MainUrl);

                    imageName = getAttachmentFilePojo.get(position).getFilePath();
                    // The stored file path is appended as it is, so it has to be relative to the
                    // base path; "scan.pdf" becomes the base path followed by "scan.pdf".
                    MainUrl = UploadFIlePath +imageName;


                    Log.d("MainFileName", "imageName: " + imageName);
                    Log.d("MainFileName", "MainUrl: " + MainUrl);

                    try {


                        // Extensions are matched anywhere in the URL and tested in this order:
                        // images give flag 1, spreadsheets 2, documents 3, PDF 4 and MP4 5.
                        // ".xlsx" also contains ".xls" and ".docx" also contains ".doc", but each
                        // pair leads to the same flag. A URL matching none of them starts nothing.
                        if (MainUrl.contains(".jpg") || MainUrl.contains(".JPG") || MainUrl.contains(".PNG") || MainUrl.contains(".png")) {

                            System.out.println("response chkFile.exists() ");

                            // Each branch sends the full URL, the flag and the file path, which is
                            // used as the title extra.
                            Intent mainIntent = new Intent(mContext, DownloadMaterialShowing.class);
                            mainIntent.putExtra("MainUrl", MainUrl);
                            mainIntent.putExtra("flag", 1);
                            mainIntent.putExtra("PromoTitle", imageName);
                            mContext.startActivity(mainIntent);

                        } else if (MainUrl.contains(".XLSX") || MainUrl.contains(".XLS") || MainUrl.contains(".Xls") || MainUrl.contains(".xlsx") || MainUrl.contains(".xls")) {

                            Intent mainIntent = new Intent(mContext, DownloadMaterialShowing.class);
                            mainIntent.putExtra("MainUrl", MainUrl);
                            mainIntent.putExtra("flag", 2);
                            mainIntent.putExtra("PromoTitle", imageName);
                            mContext.startActivity(mainIntent);

                        } else if (MainUrl.contains(".DOCX") || MainUrl.contains(".DOC") || MainUrl.contains(".docx") || MainUrl.contains(".doc")) {

                            System.out.println("response chkFile.exists() ");

                            Intent mainIntent = new Intent(mContext, DownloadMaterialShowing.class);
                            mainIntent.putExtra("MainUrl", MainUrl);
                            mainIntent.putExtra("flag", 3);
                            mainIntent.putExtra("PromoTitle", imageName);
                            mContext.startActivity(mainIntent);

                        } else if (MainUrl.contains(".pdf") || MainUrl.contains(".PDF")) {

                            // A missing activity is only printed, so the tap then has no visible
                            // effect.
                            try {
                                Intent mainIntent = new Intent(mContext, DownloadMaterialShowing.class);
                                mainIntent.putExtra("MainUrl", MainUrl);
                                mainIntent.putExtra("flag", 4);
                                mainIntent.putExtra("PromoTitle", imageName);
                                mContext.startActivity(mainIntent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                anfe.printStackTrace();
                            }
                        } else if (MainUrl.contains(".MP4") || MainUrl.contains(".mp4")) {
                            try {
                                Intent mainIntent = new Intent(mContext, DownloadMaterialShowing.class);
                                mainIntent.putExtra("MainUrl", MainUrl);
                                mainIntent.putExtra("flag", 5);
                                mainIntent.putExtra("PromoTitle", imageName);
                                mContext.startActivity(mainIntent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                anfe.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            holder.txtFileShow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list as it is now, which matches the indexes used by onBindViewHolder.
        return getAttachmentFilePojo.size();
    }

    /**
     * Looks the four views up once, when the row is inflated, so each bind doesn't repeat
     * findViewById.
     */
    public class AttachViewHolder extends RecyclerView.ViewHolder {
        TextView txtFileDis, txtFileDate;
        TextView txtFileName;
        ImageButton txtFileShow;

        public AttachViewHolder(@NonNull View itemView) {
            super(itemView);
            txtFileName = itemView.findViewById(R.id.txtFileName);
            txtFileDis = itemView.findViewById(R.id.txtFileDis);
            txtFileShow = itemView.findViewById(R.id.txtFileShow);
            txtFileDate = itemView.findViewById(R.id.txtFileDate);
        }
    }
}
