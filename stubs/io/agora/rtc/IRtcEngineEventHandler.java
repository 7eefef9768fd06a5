// Stand-in for io.agora.rtc.IRtcEngineEventHandler (Agora RTC video SDK): the callbacks the app overrides,
// each empty here. RtcEngine calls them on the main thread.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }
}
