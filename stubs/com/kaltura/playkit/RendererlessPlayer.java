// Part of the Kaltura Playkit stand-in: a player that decodes and draws nothing. Its playhead moves with the clock
// while it plays; it reports the events a Kaltura player reports (state changes, play, playing, pause, duration,
// playhead, ended), ending when the playhead reaches the media's length (an unknown length, 0, never ends).
package com.kaltura.playkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class RendererlessPlayer implements Player {

    private static final class Registration {
        final Object groupId;
        final PKEvent.Type type;
        final PKEvent.Listener listener;

        Registration(Object groupId, PKEvent.Type type, PKEvent.Listener listener) {
            this.groupId = groupId;
            this.type = type;
            this.listener = listener;
        }
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Registration> listeners = new ArrayList<>();
    final Map<String, Object> pluginConfigs = new HashMap<>();
    private final Runnable endCheck = this::checkEnd;
    private String sessionId = UUID.randomUUID().toString();
    private PKMediaConfig media;
    private boolean playing;
    private boolean pausedByApp;
    private long position;
    private long playingSince;
    private boolean destroyed;

    RendererlessPlayer(Context context) {
        // The view stays an empty FrameLayout: nothing is decoded or drawn into it, whereas a
        // Kaltura player renders the video in its view.
        view = new FrameLayout(context);
    }

    @Override public String getSessionId() { return sessionId; }

    @Override public View getView() { return view; }

    @Override
    public long getCurrentPosition() {
        // The playhead comes from the clock alone, not from decoded media: paused at 4000 ms and
        // playing for 2500 ms since then gives 6500, capped at the length when one is known, so a
        // length of 6000 gives 6000.
        long at = position + (playing ? SystemClock.uptimeMillis() - playingSince : 0);
        long length = getDuration();
        return length > 0 ? Math.min(at, length) : at;
    }

    @Override
    public long getDuration() {
        return media != null && media.mediaEntry != null ? media.mediaEntry.duration : 0;
    }

    @Override public boolean isPlaying() { return playing; }

    @Override
    public void prepare(PKMediaConfig mediaConfig) {
        if (destroyed) return;
        stopClock();
        media = mediaConfig;
        sessionId = UUID.randomUUID().toString();
        position = mediaConfig.startPosition > 0 ? mediaConfig.startPosition * 1000 : 0;
        send(PKEvent.Type.stateChanged, PKEvent.PlayerState.LOADING, 0);
        send(PKEvent.Type.durationChanged, null, getDuration());
        send(PKEvent.Type.stateChanged, PKEvent.PlayerState.READY, 0);
    }

    @Override
    public void play() {
        if (destroyed || media == null || playing) return;
        send(PKEvent.Type.play, null, 0);
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        send(PKEvent.Type.playing, null, 0);
        scheduleEnd();
    }

    @Override
    public void pause() {
        if (!playing) return;
        stopClock();
        send(PKEvent.Type.pause, null, 0);
    }

    @Override
    public void seekTo(long to) {
        if (media == null) return;
        boolean wasPlaying = playing;
        stopClock();
        long length = getDuration();
        position = Math.max(0, length > 0 ? Math.min(to, length) : to);
        send(PKEvent.Type.playheadUpdated, null, position);
        if (wasPlaying) {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
            checkEnd();
        }
    }

    @Override
    public void replay() {
        seekTo(0);
        play();
    }

    @Override
    public void onApplicationPaused() {
        pausedByApp = playing;
        pause();
    }

    @Override
    public void onApplicationResumed() {
        if (pausedByApp) play();
        pausedByApp = false;
    }

    @Override
    public void updatePluginConfig(String pluginName, Object pluginConfig) {
        pluginConfigs.put(pluginName, pluginConfig);
    }

    @Override
    public void addListener(Object groupId, PKEvent.Type type, PKEvent.Listener listener) {
        listeners.add(new Registration(groupId, type, listener));
    }

    @Override
    public void removeListeners(Object groupId) {
        listeners.removeIf(r -> r.groupId == groupId);
    }

    @Override
    public void destroy() {
        stopClock();
        listeners.clear();
        media = null;
        destroyed = true;
    }

    private void stopClock() {
        if (playing) position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(endCheck);
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        long length = getDuration();
        if (playing && length > 0) handler.postDelayed(endCheck, Math.max(0, length - getCurrentPosition()));
    }

    private void checkEnd() {
        long length = getDuration();
        if (!playing) return;
        if (length > 0 && getCurrentPosition() >= length) {
            stopClock();
            position = length;
            send(PKEvent.Type.ended, null, 0);
        } else {
            scheduleEnd();
        }
    }

    private void send(PKEvent.Type type, PKEvent.PlayerState state, long value) {
        PKEvent event = new PKEvent(type, state, value);
        for (Registration r : new ArrayList<>(listeners)) {
            if (r.type == type) r.listener.onEvent(event);
        }
    }
}
