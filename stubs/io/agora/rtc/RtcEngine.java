// Stand-in for io.agora.rtc.RtcEngine (Agora RTC video SDK): a plain in-process video call service. Joining a channel
// puts the engine in an in-memory room of that name; the engines in a room are told of each other through their
// IRtcEngineEventHandler, on the main thread. There is no camera, network or media: renderer views are plain
// SurfaceViews. Unlike the SDK, which keeps one engine, each create() makes a new engine, so a doctor's and a
// patient's screen in one process can meet.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final int USER_OFFLINE_QUIT = 0;

    private static final Map<String, List<RtcEngine>> sRooms = new HashMap<String, List<RtcEngine>>();
    private static int sNextUid = 1;
    private static RtcEngine sCurrent;

    private final IRtcEngineEventHandler mHandler;
    private boolean mDestroyed;
    private String mChannel;
    private int mUid;
    private boolean mVideoEnabled;
    private VideoEncoderConfiguration mEncoderConfiguration =
            new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE);

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        sCurrent = new RtcEngine(handler);
        return sCurrent;
    }

    /** Destroys the engine created or left last (the app calls it right after its own leaveChannel()). */
    public static synchronized void destroy() {
        if (sCurrent != null && !sCurrent.mDestroyed) {
            sCurrent.leave();
            sCurrent.mDestroyed = true;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public String getCallId() {
        return mChannel == null ? null : mChannel + "/" + mUid;
    }

    public int enableVideo() {
        mVideoEnabled = true;
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        mEncoderConfiguration = config;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(final boolean muted) {
        synchronized (RtcEngine.class) {
            for (final RtcEngine other : others()) {
                final int uid = mUid;
                post(other, new Runnable() {
                    @Override
                    public void run() {
                        other.mHandler.onUserMuteVideo(uid, muted);
                    }
                });
            }
        }
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (RtcEngine.class) {
            if (mDestroyed || mChannel != null) {
                return -1;
            }
            // With optionalUid 0 the SDK has a uid assigned for the user, while this stub hands
            // out 1, 2, 3 and so on in join order, shared by all rooms.
            mUid = optionalUid != 0 ? optionalUid : sNextUid++;
            List<RtcEngine> room = sRooms.get(channelName);
            if (room == null) {
                room = new ArrayList<RtcEngine>();
                sRooms.put(channelName, room);
            }
            for (final RtcEngine other : room) {
                if (mVideoEnabled) {
                    final int uid = mUid;
                    final VideoEncoderConfiguration.VideoDimensions size = mEncoderConfiguration.dimensions;
                    post(other, new Runnable() {
                        @Override
                        public void run() {
                            // The elapsed argument is always 0 here, where the SDK passes the
                            // milliseconds between joining and this first frame.
                            other.mHandler.onFirstRemoteVideoDecoded(uid, size.width, size.height, 0);
                        }
                    });
                }
                if (other.mVideoEnabled) {
                    final int uid = other.mUid;
                    final VideoEncoderConfiguration.VideoDimensions size = other.mEncoderConfiguration.dimensions;
                    post(this, new Runnable() {
                        @Override
                        public void run() {
                            mHandler.onFirstRemoteVideoDecoded(uid, size.width, size.height, 0);
                        }
                    });
                }
            }
            room.add(this);
            mChannel = channelName;
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            sCurrent = this;
            // The SDK also reports the leave to this engine's own handler through onLeaveChannel,
            // which this stub's handler lacks, so only the others in the room hear of it.
            leave();
        }
        return 0;
    }

    private void leave() {
        if (mChannel == null) {
            return;
        }
        for (final RtcEngine other : others()) {
            final int uid = mUid;
            post(other, new Runnable() {
                @Override
                public void run() {
                    other.mHandler.onUserOffline(uid, USER_OFFLINE_QUIT);
                }
            });
        }
        List<RtcEngine> room = sRooms.get(mChannel);
        room.remove(this);
        if (room.isEmpty()) {
            sRooms.remove(mChannel);
        }
        mChannel = null;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> others = new ArrayList<RtcEngine>();
        if (mChannel != null) {
            for (RtcEngine engine : sRooms.get(mChannel)) {
                if (engine != this) {
                    others.add(engine);
                }
            }
        }
        return others;
    }

    /** Delivers a callback on the main thread, unless the engine has left its channel by then. */
    private static void post(final RtcEngine target, final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target.mChannel != null && target.mHandler != null) {
                    callback.run();
                }
            }
        });
    }
}
