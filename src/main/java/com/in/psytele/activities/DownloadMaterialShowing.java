/*
 * Displays one material in a WebView, choosing how to load it from the flag and URL passed in the
 * launching intent. onCreate reads MainUrl, flag and PromoTitle, titles the action bar, then
 * branches on flag and, in some branches, on the extension found in the URL. Content a WebView
 * cannot render directly goes through viewerUrl, which wraps it for Google Drive's online document
 * viewer with JavaScript enabled. Both the up button and back close the screen.
 */
package com.in.psytele.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.in.psytele.R;

public class DownloadMaterialShowing extends AppCompatActivity {
     WebView txt_showingweb;
    String MainUrll,PromoTitle;
     int  flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_material_showing);
        txt_showingweb = (WebView) findViewById(R.id.txt_showingweb);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Bundle.getString returns null and getInt returns 0 for absent keys. A flag of 0 matches
        // no branch, so nothing is loaded.
        Bundle extras = getIntent().getExtras();
        MainUrll = extras.getString("MainUrl");
        flag= extras.getInt("flag");
        PromoTitle = extras.getString("PromoTitle");
        actionBar.setTitle(PromoTitle);
        System.out.println("response DownloadMaterialShowing MainUrll="+MainUrll);
        System.out.println("response DownloadMaterialShowing flag="+flag);
        System.out.println("response DownloadMaterialShowing PromoTitle="+PromoTitle);
        if (flag==5){
            // The extension checks are case-sensitive substring tests for only the all-lower and
            // all-upper spellings, so a mixed-case name such as ".Swf" takes the else branch.
            if (MainUrll.contains(".SWF")||MainUrll.contains(".swf")){
                System.out.println("response calling .SWF");
                // MainUrll is appended to a fixed folder under external storage, so in this branch
                // it is treated as a file name, not a full address.
                String localDirPath = "file://" + Environment.getExternalStorageDirectory() + "/PSYTELE/Download/" + MainUrll;
                System.out.println("response localDirPath=" + localDirPath);
                // The plugin state is switched on for the SWF content. Wide viewport plus overview
                // mode zoom the page out to fit the screen width.
                txt_showingweb.getSettings().setPluginState(WebSettings.PluginState.ON);
                txt_showingweb.getSettings().setUseWideViewPort(true);
                txt_showingweb.getSettings().setLoadWithOverviewMode(true);
                txt_showingweb.loadUrl(localDirPath);
            }else {
                System.out.println("response calling .jpg and ol");
                txt_showingweb.getSettings().setLoadWithOverviewMode(true);
                txt_showingweb.getSettings().setUseWideViewPort(true);
                txt_showingweb.getSettings().setBuiltInZoomControls(true);
                try {
                    txt_showingweb.loadUrl(MainUrll);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if (flag==1){
            // Image files in the listed extensions load directly, because the WebView renders them
            // natively.
            if (MainUrll.contains(".jpg")||MainUrll.contains(".JPG")||MainUrll.contains(".PNG")||MainUrll.contains(".png")){
                System.out.println("response MainUrll");
                // Callback keeps link navigation inside this WebView.
                txt_showingweb.setWebViewClient(new Callback());
                txt_showingweb.getSettings().setBuiltInZoomControls(true);
                txt_showingweb.loadUrl(MainUrll);
            }else {
                try{
                    txt_showingweb.getSettings().setJavaScriptEnabled(true);
                    // Any other file for flag 1 is opened through the document viewer instead of
                    // directly.
                    txt_showingweb.loadUrl(viewerUrl(MainUrll));
                }catch(Exception e) {
                    Log.e("Error: ", e.getMessage());
                    e.printStackTrace();
                }
            }
        }else if (flag==2){
            Log.d("MyFilesDetail", "flag: "+flag);
            Log.d("MyFilesDetail", "MainUrll: "+MainUrll);
            try {
                // For flag 2 the raw URL is loaded first, then the viewer address is loaded on the
                // same WebView.
                txt_showingweb.setWebViewClient(new Callback());
                txt_showingweb.getSettings().setBuiltInZoomControls(true);
                txt_showingweb.loadUrl(MainUrll);
                txt_showingweb.getSettings().setJavaScriptEnabled(true);
                txt_showingweb.loadUrl(viewerUrl(MainUrll));
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                e.printStackTrace();
            }
        }else if (flag==3){
            Log.d("MyFilesDetail", "flag: "+flag);
            Log.d("MyFilesDetail", "MainUrll: "+MainUrll);
            try {
                // Flag 3 always goes through the document viewer, whatever the extension.
                txt_showingweb.setWebViewClient(new Callback());
                txt_showingweb.getSettings().setBuiltInZoomControls(true);
                txt_showingweb.getSettings().setJavaScriptEnabled(true);
                txt_showingweb.loadUrl(viewerUrl(MainUrll));
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                e.printStackTrace();
            }
        }else if (flag==4){
            Log.d("MyFilesDetail", "flag: "+flag);
            Log.d("MyFilesDetail", "MainUrll: "+MainUrll);
            // Flag 4 handles only PDFs; any other extension leaves the WebView empty.
            if (MainUrll.contains(".pdf")||MainUrll.contains(".PDF")){
                txt_showingweb.setWebViewClient(new Callback());
                txt_showingweb.getSettings().setBuiltInZoomControls(true);
                try{
                    txt_showingweb.getSettings().setJavaScriptEnabled(true);
                    txt_showingweb.loadUrl(viewerUrl(MainUrll));
                }catch(Exception e) {
                    Log.e("Error: ", e.getMessage());
                    e.printStackTrace();
                }
            }
        }else if (flag==5){
            Log.d("MyFilesDetail", "flag: "+flag);
            Log.d("MyFilesDetail", "MainUrll: "+MainUrll);
            if (MainUrll.contains(".mp4")||MainUrll.contains(".MP4")){
                txt_showingweb.setWebViewClient(new Callback());
                txt_showingweb.getSettings().setBuiltInZoomControls(true);
                try{
                    txt_showingweb.getSettings().setJavaScriptEnabled(true);
                    txt_showingweb.loadUrl(viewerUrl(MainUrll));
                }catch(Exception e) {
                    Log.e("Error: ", e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Returning false from shouldOverrideUrlLoading lets the WebView load the clicked link itself
     * instead of handing it to another app.
     */
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }

    }
    /**
     * Uri.encode escapes the target address so its own characters such as ':', '/', '?' and '&'
     * stay inside the url parameter. For example, "a b.pdf" becomes "a%20b.pdf".
     */
    private static String viewerUrl(String url) {
        return "https://drive.google.com/viewerng/viewer?embedded=false&url=" + Uri.encode(url);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen immediately, with no double-press rule.
        if (item.getItemId() == android.R.id.home) {
            DownloadMaterialShowing.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("web view onBackPressed");
        DownloadMaterialShowing.this.finish();
    }
}
