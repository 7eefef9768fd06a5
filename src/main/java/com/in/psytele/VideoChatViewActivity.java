/*
 * Runs a two-party Agora video call on the channel named by the UserName extra. Once RECORD_AUDIO
 * and CAMERA are both granted, either at once in onCreate or later in onRequestPermissionsResult,
 * initAgoraEngineAndJoinChannel creates the engine, sets 640x360 at 15 fps, attaches the local
 * preview to SmallView and joins. Engine events are posted to the UI thread to show the first
 * remote stream, hide it while that user mutes video, or end the screen when a remote user goes
 * offline. onDestroy leaves the channel and destroys the engine.
 */
package com.in.psytele;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The doctor's side of a video call: joins the patient's channel (the UserName extra), where NavigationDrawer waits.
 */
public class VideoChatViewActivity extends AppCompatActivity {

    private static final String TAG = "VideoChatViewActivity";
    /**
     * Request code that onRequestPermissionsResult matches to recognise its own permission reply.
     */
    private static final int PERMISSION_REQ_ID = 22;
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    private RtcEngine mRtcEngine;
    FrameLayout SmallView;
    /**
     * Used as the Agora channel name. Without a UserName extra, getStringExtra returns null and
     * that null is what joinChannel passes.
     */
    String JoinerName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat_view);
        JoinerName = getIntent().getStringExtra("UserName");
        Log.d(TAG, "onCreate JoinerName: " + JoinerName);

        // A failing first check already requests both permissions, and && then skips the second
        // check, so at most one request is made. The join then waits for
        // onRequestPermissionsResult.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)) {
            initAgoraEngineAndJoinChannel();
        }
    }

    private void initAgoraEngineAndJoinChannel() {
        // The engine must exist before the next three steps call mRtcEngine, and video is
        // configured before joinChannel runs.
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
    }

    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            // Asks for the whole array, not just the permission checked, so a single reply to
            // PERMISSION_REQ_ID covers both.
            ActivityCompat.requestPermissions(this,
                    REQUESTED_PERMISSIONS,
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQ_ID: {
                // The length check guards the two index reads: an empty grantResults, as from a
                // cancelled request, counts as denied and closes the screen.
                if (grantResults.length == REQUESTED_PERMISSIONS.length && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                } else {
                    showLongToast("Need permissions " + Manifest.permission.RECORD_AUDIO + "/" + Manifest.permission.CAMERA);
                    finish();
                }
                break;
            }
        }
    }

    public final void showLongToast(final String msg) {
        // Posting through runOnUiThread lets this method be called from any thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void onLocalVideoMuteClicked(View view) {
        ImageView iv = (ImageView) view;

        // The ImageView's selected flag holds the mute state: selected means muted, shown with a
        // tint in the primary colour.
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.muteLocalVideoStream(iv.isSelected());

        // SmallView's first child is the preview surface added by setupLocalVideo. Hiding it while
        // muted, and dropping its overlay layering, stops a frozen preview from covering the
        // remote view.
        SurfaceView surfaceView = (SurfaceView) SmallView.getChildAt(0);
        surfaceView.setZOrderMediaOverlay(!iv.isSelected());
        surfaceView.setVisibility(iv.isSelected() ? View.GONE : View.VISIBLE);
    }

    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.muteLocalAudioStream(iv.isSelected());
        mRtcEngine.enableInEarMonitoring(iv.isSelected());
    }

    public void onSwitchCameraClicked(View view) {
        mRtcEngine.switchCamera();
    }

    public void onEncCallClicked(View view) {
        finish();
    }

    private void initializeAgoraEngine() {
        try {
            // Any failure becomes an unchecked RuntimeException that carries the stack trace, so
            // the activity cannot carry on with a null engine.
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setupVideoProfile() {
        mRtcEngine.enableVideo();
        // The third argument, 0, is the bitrate value passed to the encoder, and the orientation
        // is fixed to landscape.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
    }

    private void setupLocalVideo() {
        SmallView = (FrameLayout) findViewById(R.id.local_video_view_container);
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Layering the preview as a media overlay keeps it drawn above the remote surface that
        // setupRemoteVideo adds later.
        surface.setZOrderMediaOverlay(true);
        SmallView.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, 0));
    }

    private void joinChannel() {
        Log.d(TAG, "joinChannel JoinerName: " + JoinerName);
        // No token, the channel named by JoinerName, an info string and uid 0, which leaves it to
        // the engine to assign this user's uid.
        mRtcEngine.joinChannel(null, JoinerName, "Extra Optional Data", 0);
    }

    private void setupRemoteVideo(int uid) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        container.setVisibility(View.VISIBLE);
        // Only the first remote user gets a surface. Later onFirstRemoteVideoDecoded events only
        // make the container visible again.
        if (container.getChildCount() >= 1) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, uid));
        // The uid tag is how onRemoteUserVideoMuted tells whether a mute event belongs to the
        // stream on screen.
        surface.setTag(uid); // for mark purpose
    }

    private void leaveChannel() {
        mRtcEngine.leaveChannel();
    }

    /**
     * Each handler posts its work with runOnUiThread because it changes views or finishes the
     * activity.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft();
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }
    };

    private void onRemoteUserLeft() {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        // A remote user going offline ends the call: the remote view is emptied, the channel is
        // left and the activity finishes. onDestroy then calls leaveChannel again before
        // destroying the engine.
        container.removeAllViews();
        leaveChannel();
        finish();
    }

    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);

        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);

        // The null checks cover a mute event that arrives before any remote surface exists. Events
        // for any other uid leave the view unchanged.
        Object tag = surfaceView == null ? null : surfaceView.getTag();
        if (tag != null && (Integer) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mRtcEngine stays null when the join path never ran, as when permissions were denied, and
        // then there is nothing to leave or destroy.
        if (mRtcEngine != null) {
            leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }
}
