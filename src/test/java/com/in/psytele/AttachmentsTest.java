/*
 * Robolectric tests drive a patient's examination screen into its attachments list, against the
 * test clinic server. A file written to shadow external storage is picked through the attach
 * screen and the file browser, given a description, and handed back as a pending row. It reaches
 * the server's FTP home and the patient's saved files only when the examination is submitted. The
 * private helpers chain the screens: openAttachments waits for the list, pickFile walks menu,
 * dialog and browser, and each activity's result is handed back by hand with giveResult. The other
 * tests cover a refused extension, opening a saved file in a web viewer, a pending row left behind
 * by an unsubmitted examination, a video picked through a content URI, and a camera result
 * arriving when storage cannot be listed.
 */
package com.in.psytele;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.activities.AllAttachmentFileActivity;
import com.in.psytele.activities.AttachFileActivity;
import com.in.psytele.activities.DownloadMaterialShowing;
import com.in.psytele.activities.FileBrowserActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import clinicserver.TestServer;

import static com.in.psytele.AppDriver.text;
import static com.in.psytele.PrescriptionTest.CONN;
import static com.in.psytele.PrescriptionTest.book;
import static com.in.psytele.PrescriptionTest.giveResult;
import static com.in.psytele.PrescriptionTest.json;
import static com.in.psytele.PrescriptionTest.openExamination;
import static com.in.psytele.PrescriptionTest.patient;
import static com.in.psytele.PrescriptionTest.psy;
import static com.in.psytele.PrescriptionTest.recycler;
import static com.in.psytele.PrescriptionTest.row;
import static com.in.psytele.PrescriptionTest.saveExamination;
import static com.in.psytele.PrescriptionTest.submit;
import static com.in.psytele.PrescriptionTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: a file picked from the file manager is listed as pending and uploaded to the FTP host when the examination
 *  is submitted; an unsupported extension is refused; a saved file opens in the viewer. */
@RunWith(ClinicTestRunner.class)
public class AttachmentsTest {

    /**
     * Clears the day AppDriver remembers as picked, so the next test's screens start from today
     * and not from a day an earlier test chose.
     */
    @After
    public void startNextOnToday() {
        AppDriver.forgetPickedDay();
    }

    @Test
    public void aPickedFileIsListedAsPendingAndUploadedOnSubmit() throws Exception {
        // The same number is given to openExamination below and appears in the file name, which
        // keeps this test's appointment and file apart from the other tests'.
        book("Mangesh Tambe", 0, 321);
        byte[] report = "%PDF-1.4 lipid profile".getBytes(StandardCharsets.UTF_8);
        // Writing at the top of external storage puts the file in the first listing the file
        // browser shows, where pickFile searches for it by name.
        Files.write(new File(Environment.getExternalStorageDirectory(), "lipid_321.pdf").toPath(), report);
        AllAppointmentDetailsActivity exam = openExamination("Mangesh Tambe", 321);
        AllAttachmentFileActivity attachments = openAttachments(exam);
        AttachFileActivity attach = pickFile(attachments, "lipid_321.pdf");
        // The path field shows the picked name without its extension, so the expected upload name
        // is that text plus ".pdf".
        String fileName = text(attach, R.id.txt_path) + ".pdf";
        AppDriver.type(attach, R.id.edtFileDescrip, "Lipid profile");
        AppDriver.click(attach, R.id.btn_SendFile);
        // Without handing the attach screen's result back, the attachments list would never
        // receive the new pending row.
        giveResult(attachments, attach);
        View pending = row(recycler(attachments, R.id.recyShowFile), "Lipid profile");
        // A pending row is dated today in day/month/year form.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(pending, R.id.txtFileDate));
        attachments.onBackPressed();
        // The upload starts only on submit; attaching alone sends nothing to the FTP host.
        submit(exam);

        Path uploaded = TestServer.get().ftpHome().resolve("serenity/uploads/PatientDocs").resolve(fileName);
        // The upload is asynchronous, so the test polls until the file reaches the full length
        // before comparing every byte.
        AppDriver.await("the upload", () -> uploaded.toFile().length() == report.length);
        assertArrayEquals(report, Files.readAllBytes(uploaded));
        // The server must hold exactly one saved attachment for the patient, named as uploaded and
        // carrying the typed description as its notes.
        JSONArray saved = psy("GetPatientFileUpload", json("ConnString", CONN, "PatientId", patient("Mangesh Tambe"))).getJSONArray("Table");
        assertEquals(1, saved.length());
        assertEquals(fileName, saved.getJSONObject(0).getString("FilePath"));
        assertEquals("Lipid profile", saved.getJSONObject(0).getString("Notes"));
        // The pending list is static and shared by every examination screen, so it must be empty
        // once this one is submitted.
        assertTrue("the next examination sends no rows of this one", AllAppointmentDetailsActivity.tblPatientAttachmentArrayList.isEmpty());
    }

    /**
     * A zip is refused at pick time: a toast, an empty path, and sending then adds no row.
     */
    @Test
    public void aFileOfAnUnsupportedTypeIsRefused() throws Exception {
        book("Shalaka Bapat", 0, 322);
        Files.write(new File(Environment.getExternalStorageDirectory(), "scan_322.zip").toPath(), new byte[]{1, 2, 3});
        AllAppointmentDetailsActivity exam = openExamination("Shalaka Bapat", 322);
        AllAttachmentFileActivity attachments = openAttachments(exam);
        AttachFileActivity attach = pickFile(attachments, "scan_322.zip");
        assertEquals(" Extention zip File Format Not Suport ", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(attach, R.id.txt_path));
        AppDriver.click(attach, R.id.btn_SendFile);
        giveResult(attachments, attach);
        // The adapter exists because openAttachments waited for it, so a count of 0 means no
        // pending row was added.
        assertEquals(0, recycler(attachments, R.id.recyShowFile).getAdapter().getItemCount());
    }

    @Test
    public void aSavedFileOpensInTheViewer() throws Exception {
        int appointmentId = book("Nikhil Pendse", 0, 323);
        int patientId = patient("Nikhil Pendse");
        // This stores an attachment row on the server before the screen opens, so the list shows
        // it as a saved file with an open button.
        saveExamination(patientId, appointmentId, json("tblPatientAttachment", new JSONArray().put(
                json("Id", 0, "FilePath", "ecg_323.pdf", "Notes", "Resting ECG", "PatientId", patientId, "UserId", "1"))));
        Files.write(new File(Environment.getExternalStorageDirectory(), "echo_323.pdf").toPath(), new byte[]{1});
        AllAppointmentDetailsActivity exam = openExamination("Nikhil Pendse", 323);
        AllAttachmentFileActivity attachments = openAttachments(exam);
        RecyclerView files = recycler(attachments, R.id.recyShowFile);
        row(files, "Resting ECG");
        AttachFileActivity attach = pickFile(attachments, "echo_323.pdf");
        AppDriver.type(attach, R.id.edtFileDescrip, "Echo");
        AppDriver.click(attach, R.id.btn_SendFile);
        giveResult(attachments, attach);
        // The pending file's row, without an open button, bound again for the saved file as a scrolled list does.
        RecyclerView.ViewHolder pending = files.getChildViewHolder(row(files, "Echo"));
        ((RecyclerView.Adapter) files.getAdapter()).bindViewHolder(pending, files.getChildViewHolder(row(files, "Resting ECG")).getAdapterPosition());
        // Rebinding at the saved file's position must turn the open button visible again, even on
        // a holder that last showed a pending row where it was hidden.
        assertEquals(View.VISIBLE, pending.itemView.findViewById(R.id.txtFileShow).getVisibility());
        // performClick returns true only when a click listener is set on the open button.
        assertTrue(row(files, "Resting ECG").findViewById(R.id.txtFileShow).performClick());
        DownloadMaterialShowing viewer = AppDriver.next(attachments, DownloadMaterialShowing.class);

        // The viewer's title is the saved file path.
        assertEquals("ecg_323.pdf", String.valueOf(viewer.getSupportActionBar().getTitle()));
        String url = shadowOf((WebView) viewer.findViewById(R.id.txt_showingweb)).getLastLoadedUrl();
        // The loaded address ends with the server location of the saved file, URI-encoded, as its
        // url parameter.
        assertTrue(url, url.endsWith("url=" + android.net.Uri.encode("https://docs.example/PatientDocs/ecg_323.pdf")));
        attachments.onBackPressed();
        // Submitting closes out the examination, so no pending row is left for later tests.
        submit(exam);
    }

    @Test
    public void aFileLeftPendingIsNotSentWithTheNextPatient() throws Exception {
        // Both appointments use the same number, so the second examination opens on the same day
        // as the first.
        book("Alka Pendingfile", 0, 324);
        book("Bhavesh Nextfile", 0, 324);
        Files.write(new File(Environment.getExternalStorageDirectory(), "xray_324.pdf").toPath(), new byte[]{1, 2, 3});
        AllAppointmentDetailsActivity exam = openExamination("Alka Pendingfile", 324);
        AllAttachmentFileActivity attachments = openAttachments(exam);
        AttachFileActivity attach = pickFile(attachments, "xray_324.pdf");
        AppDriver.type(attach, R.id.edtFileDescrip, "Chest X-ray");
        AppDriver.click(attach, R.id.btn_SendFile);
        giveResult(attachments, attach);
        row(recycler(attachments, R.id.recyShowFile), "Chest X-ray");
        // The pending row is confirmed above; leaving both screens without submitting is what this
        // test is about.
        attachments.finish();
        exam.finish();   // left without submitting
        // finish alone does not run onDestroy under Robolectric, so the destroy step is called
        // explicitly before the next examination opens.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(exam);

        AllAppointmentDetailsActivity next = openExamination("Bhavesh Nextfile", 324);
        // Dialogs already shown are counted, so only those opened by the offline tap below are
        // checked.
        int shown = ShadowDialog.getShownDialogs().size();
        AppDriver.offline(() -> tap(next, R.id.btnAttachFiles, AllAttachmentFileActivity.class));
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // With no network, any progress dialog the tap opens must have been dismissed again.
        for (Dialog dialog : dialogs.subList(shown, dialogs.size())) {
            assertFalse("no network: no progress left open", dialog instanceof ProgressDialog && dialog.isShowing());
        }
        // The next patient's list must not show the row left pending for the first patient.
        assertEquals(0, recycler(openAttachments(next), R.id.recyShowFile).getAdapter().getItemCount());
    }

    @Test
    public void aShortVideoIsAttachedAndAPickWithoutAPathIsNot() throws Exception {
        book("Chetan Videoclip", 0, 325);
        AllAttachmentFileActivity attachments = openAttachments(openExamination("Chetan Videoclip", 325));
        shadowOf(attachments).clickMenuItem(R.id.action_attach);
        AttachFileActivity attach = AppDriver.next(attachments, AttachFileActivity.class);
        // No cursor is registered for this URI, so the pick yields no path and the path field
        // stays empty.
        pickVideo(attach, Uri.parse("content://com.example.videos/1"));   // the picker's provider gives no cursor
        assertEquals("", text(attach, R.id.txt_path));

        File clip = new File(Environment.getExternalStorageDirectory(), "clip_325.mp4");
        Files.write(clip.toPath(), new byte[5000]);
        Uri video = Uri.parse("content://com.example.videos/325");
        // The fake cursor answers every column with the clip's path, so whatever column the screen
        // reads resolves to the file written above.
        shadowOf(attach.getContentResolver()).setCursor(video, new BaseCursor() {
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public int getColumnIndexOrThrow(String column) { return 0; }
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return clip.getPath(); }
        });
        pickVideo(attach, video);
        AppDriver.type(attach, R.id.edtFileDescrip, "Tremor clip");
        AppDriver.click(attach, R.id.btn_SendFile);
        giveResult(attachments, attach);
        // The row's file name is the last segment of the clip's path.
        assertEquals("clip_325.mp4", text(row(recycler(attachments, R.id.recyShowFile), "Tremor clip"), R.id.txtFileName));
    }

    @Test
    public void aCameraAnswerWhenStorageCannotBeListedIsIgnored() {
        AttachFileActivity attach = Robolectric.buildActivity(AttachFileActivity.class).setup().get();
        // Moving external storage to a directory that does not exist makes listing it fail when
        // the camera's answer arrives.
        ShadowEnvironment.setExternalStorageDirectory(new File(Environment.getExternalStorageDirectory(), "gone").toPath());
        // The answer has no data intent, and the path field must stay empty instead of failing.
        shadowOf(attach).callOnActivityResult(123, Activity.RESULT_OK, null);   // the camera's answer
        assertEquals("", text(attach, R.id.txt_path));
    }

    /** "Select Videos", and the picker's answer. */
    private static void pickVideo(AttachFileActivity attach, Uri video) {
        // Item 2 of the chooser dialog is video selection; the result is delivered for the intent
        // the screen started, with the URI as its data.
        AppDriver.click(attach, R.id.btn_seletfile);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(attach).receiveResult(shadowOf(attach).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(video));
    }

    private static AllAttachmentFileActivity openAttachments(AllAppointmentDetailsActivity exam) {
        // The adapter is set only once the patient's files have loaded, so waiting for it makes
        // row lookups safe to run right after this returns.
        AllAttachmentFileActivity attachments = tap(exam, R.id.btnAttachFiles, AllAttachmentFileActivity.class);
        RecyclerView list = recycler(attachments, R.id.recyShowFile);
        AppDriver.await("the patient's files", () -> list.getAdapter() != null);
        return attachments;
    }

    /** Attach (menu) → "Select from File Manager" → the file, at the top of external storage. */
    private static AttachFileActivity pickFile(AllAttachmentFileActivity attachments, String name) {
        // Item 1 of the chooser dialog is the file manager.
        shadowOf(attachments).clickMenuItem(R.id.action_attach);
        AttachFileActivity attach = AppDriver.next(attachments, AttachFileActivity.class);
        AppDriver.click(attach, R.id.btn_seletfile);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        FileBrowserActivity browser = AppDriver.next(attach, FileBrowserActivity.class);
        ListView files = browser.findViewById(R.id.file_list);
        // Entries are compared with the plain name; a name missing from the listing leaves nothing
        // clicked, and the browser's result is still handed back.
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (name.equals(files.getAdapter().getItem(i))) files.performItemClick(null, i, i);
        }
        giveResult(attach, browser);
        return attach;
    }
}
