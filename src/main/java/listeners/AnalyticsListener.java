/*
 * Declares the callbacks an analytics consumer receives about a player: creation, audio and video
 * decoder setup and release, input format changes, track changes, dropped and rendered frames,
 * underruns and codec or sink errors. By extending the player, source, bandwidth and `e` listener
 * types, an implementer also takes on all of their callbacks.
 */
package listeners;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import decoder.DecoderCounters;
import decoder.DecoderReuseEvaluation;
import network.BandwidthMeter;
import player.Format;
import player.Player2;
import source.MediaSource;
import source.SourceEventListener;

public interface AnalyticsListener
    extends Player2.Listener,
        SourceEventListener,
        BandwidthMeter.EventListener,
        com.kaltura.android.exoplayer2.drm.e {

    /**
     * Receives the player together with the Looper passed alongside it.
     */
    void onPlayerCreated(Player2 player, Looper looper);

    void onAudioInputFormatChanged(
            Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioDecoderReleased(String decoderName);

    void onAudioSessionStarted();

    /**
     * The DecoderCounters passed here and to onAudioDisabled carry the audio decoder statistics
     * for one enable and disable span.
     */
    void onAudioEnabled(DecoderCounters decoderCounters);

    void onTrackChanged(PlaybackListener listener);

    void onTracksChanged(ImmutableList trackGroups, @Nullable MediaSource.PeriodId selections);

    void onDroppedFrames(int count, long elapsedMs);

    void onVideoEnabled(DecoderCounters decoderCounters);

    void onAudioDisabled(DecoderCounters decoderCounters);


    void onVideoDecoderReleased(String decoderName);

    void onVideoFrameProcessing(int droppedFrames, long bufferingMs);

    void onVideoInputFormatChanged(
            Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    /**
     * Unlike the other members this is not an event callback but a request for the listener to let
     * go of what it holds.
     */
    void release();
    void onAudioSinkError(Exception error);

    void onVideoFrameRendered(long releaseTimeMs);

    void onVideoCodecError(Exception error);

    void onVideoDecoderInitialized(
            long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onAudioDecoderInitialized(
            long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onAudioCodecError(Exception error);

    void onRenderedFirstFrame(long renderTimeMs, Object surface);

    /**
     * Reports buffer size in bytes and milliseconds plus the time since audio data was last fed.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);


}
