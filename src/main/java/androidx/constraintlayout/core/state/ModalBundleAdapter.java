/*
 * Bundles unrelated callbacks behind one object whose final int mode, set in the constructor,
 * picks the behaviour where a method switches on it, so each instance acts as one fixed function
 * object. getInterpolation, onCompleted and fromBundle branch on mode, and a mode none of their
 * cases lists falls to that method's default branch. The other overrides ignore mode and only cast
 * their argument and delegate. fromBundle is the bulk of the work: each mode rebuilds one player
 * type from keyed Bundle fields, filling in defaults for keys that are absent.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import ads.AdPlaybackState;

import analytics.AnalyticsListener;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;

import player.Bundleable;
import player.Format;
import player.HeartRating;
import player.MediaItem;
import player.PercentageRating;
import player.PlaybackError;
import player.Player2;
import player.PlayerImpl;
import player.PlayerTimeoutException;
import player.PollDatabase;

import source.TrackGroup;

import trackselection.TrackOverrides;

import util.AdapterRefreshAction;
import util.Assertions;
import util.BundleableUtil;
import util.Consumer;
import util.FlagSet;

public final class ModalBundleAdapter implements Interpolator, FeatureManager.Callback, LibraryVersionComponent.VersionExtractor, AdapterRefreshAction.Event, Bundleable.Creator, AdapterRefreshAction.IterationFinishedEvent, Consumer, MediaCodecUtil.ScoreProvider {
    /**
     * Fixed for the life of the instance; for example mode 7 reaches the default branch of
     * onCompleted (InstrumentManager.c) and the default branch of fromBundle (TrackOverrides).
     */
    public final int mode;

    public ModalBundleAdapter(int rank) {
        this.mode = rank;
    }

    /**
     * Ignores mode and delegates to FirebaseCommonRegistrar.b; an argument that is not a Context
     * throws ClassCastException at the cast.
     */
    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object context) {
        return FirebaseCommonRegistrar.b((Context) context);
    }

    /**
     * Scores 1 for a codec whose name begins with "OMX.google" and 0 for every other codec, so a
     * caller that ranks codecs by score puts those first; mode is not consulted.
     */
    @Override // mediacodec.MediaCodecUtil.ScoreProvider
    public final int getScore(Object input) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) input;
        Pattern pattern = MediaCodecUtil.a_5;
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override // util.AdapterRefreshAction.IterationFinishedEvent
    public final void onIterationFinished(Object input1, FlagSet input2) {
        AnalyticsListener listener = (AnalyticsListener) input1;
    }

    /**
     * Mode 0 selects Transition.bundleModeZeroInterpolation; every other mode uses
     * Transition.bundleDefaultInterpolation.
     */
    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float v) {
        switch (this.mode) {
            case 0:
                return Transition.bundleModeZeroInterpolation(v);
            default:
                return Transition.bundleDefaultInterpolation(v);
        }
    }

    /**
     * Ignores mode and reports one fixed error to the listener: a PlaybackError built around a new
     * PlayerTimeoutException(1).
     */
    @Override // util.AdapterRefreshAction.Event
    public final void invoke(Object v) {
        Player2.Listener listener = (Player2.Listener) v;
        int i = PlayerImpl.initMarker;
        listener.onPlayerError(new PlaybackError(2, new PlayerTimeoutException(1), 1003));
    }

    /**
     * Modes 2 through 6 each pass the flag to their own static handler; 0, 1 and anything above 6
     * go to InstrumentManager.c.
     */
    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        switch (this.mode) {
            case 2:
                FacebookSdk.d(z);
                return;
            case 3:
                AppEventsManager$start$1.n(z);
                return;
            case 4:
                AppEventsManager$start$1.l(z);
                return;
            case 5:
                AppEventsManager$start$1.d(z);
                return;
            case 6:
                AppEventsManager$start$1.b(z);
                return;
            default:
                InstrumentManager.c(z);
                return;
        }
    }

    // Each mode restores a different type from the fields stored in the bundle.
    @Override // player.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 10:
                // A type field that is missing (read as -1) or not 0 makes checkArgument throw;
                // the rating value at key 2 is read only when the flag at key 1 is true, otherwise
                // the no-argument HeartRating is returned.
                Assertions.checkArgument(bundle.getInt(HeartRating.keyForField(0), -1) == 0);
                return bundle.getBoolean(HeartRating.keyForField(1), false)
                        ? new HeartRating(bundle.getBoolean(HeartRating.keyForField(2), false))
                        : new HeartRating();
            case 11:
                // Each of the three longs and each of the two floats has its own shared default,
                // so a bundle with no keys still builds a LiveConfiguration.
                return new MediaItem.LiveConfiguration(
                        bundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L),
                        bundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L),
                        bundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L),
                        bundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38F),
                        bundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38F));
            case 12: {
                // The keys are built inline: Integer.toString(0, 36) is "0" and
                // Integer.toString(1, 36) is "1"; a stored percent of exactly -1.0F is treated the
                // same as a missing one.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float percent = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                return percent == -1.0F ? new PercentageRating() : new PercentageRating(percent);
            }
            case 14: {
                // The nested MediaItem and LiveConfiguration bundles are decoded by their own
                // CREATORs only when present; an absent one passes null on to set.
                Bundle mediaItemBundle = bundle.getBundle(PollDatabase.Entry.keyForField(1));
                MediaItem mediaItem = mediaItemBundle != null ? (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle) : null;
                long presentationStartTimeMs = bundle.getLong(PollDatabase.Entry.keyForField(2), -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(PollDatabase.Entry.keyForField(3), -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(PollDatabase.Entry.keyForField(4), -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(PollDatabase.Entry.keyForField(5), false);
                boolean isDynamic = bundle.getBoolean(PollDatabase.Entry.keyForField(6), false);
                Bundle liveConfigurationBundle = bundle.getBundle(PollDatabase.Entry.keyForField(7));
                MediaItem.LiveConfiguration liveConfiguration = liveConfigurationBundle != null
                        ? (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle)
                        : null;
                boolean isPlaceholder = bundle.getBoolean(PollDatabase.Entry.keyForField(8), false);
                long defaultPositionUs = bundle.getLong(PollDatabase.Entry.keyForField(9), 0L);
                long durationUs = bundle.getLong(PollDatabase.Entry.keyForField(10), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(PollDatabase.Entry.keyForField(11), 0);
                int lastPeriodIndex = bundle.getInt(PollDatabase.Entry.keyForField(12), 0);
                long positionInFirstPeriodUs = bundle.getLong(PollDatabase.Entry.keyForField(13), 0L);
                PollDatabase.Entry entry = new PollDatabase.Entry();
                // The uid is always PLACEHOLDER_UID and the third argument is null; isPlaceholder
                // is assigned after set, so the restored flag is what the entry holds on return.
                entry.set(PollDatabase.Entry.PLACEHOLDER_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs,
                        elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs,
                        firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                entry.isPlaceholder = isPlaceholder;
                return entry;
            }
            case 18: {
                ModalCreatorAdapter formatCreator = Format.CREATOR;
                // A missing list gives a TrackGroup with no formats, and a missing id gives the
                // empty string.
                ArrayList formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List formats = formatBundles != null ? BundleableUtil.fromBundleList(formatCreator, formatBundles) : ImmutableList.of();
                String id = bundle.getString(Integer.toString(1, 36), "");
                return new TrackGroup(id, (Format[]) formats.toArray(new Format[0]));
            }
            case 19: {
                // These getters have no explicit default, so absent keys yield Bundle's own 0 or
                // false; count defaults to -1, and missing arrays become empty arrays rather than
                // null.
                long timeUs = bundle.getLong(AdPlaybackState.AdGroup.keyForField(0));
                int count = bundle.getInt(AdPlaybackState.AdGroup.keyForField(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.keyForField(2));
                int[] states = bundle.getIntArray(AdPlaybackState.AdGroup.keyForField(3));
                long[] durationsUs = bundle.getLongArray(AdPlaybackState.AdGroup.keyForField(4));
                long contentResumeOffsetUs = bundle.getLong(AdPlaybackState.AdGroup.keyForField(5));
                boolean isServerSideInserted = bundle.getBoolean(AdPlaybackState.AdGroup.keyForField(6));
                return new AdPlaybackState.AdGroup(timeUs, count, states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs, contentResumeOffsetUs, isServerSideInserted);
            }
            default: {
                ModalCallbackAdapter overrideCreator = TrackOverrides.TrackOverride.CREATOR;
                TrackOverrides empty = TrackOverrides.EMPTY;
                ArrayList overrideBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List overrides = ImmutableList.of();
                if (overrideBundles != null) {
                    overrides = BundleableUtil.fromBundleList(overrideCreator, overrideBundles);
                }
                // Overrides are keyed by their trackGroup, so two overrides sharing one group make
                // buildOrThrow throw IllegalArgumentException; a missing list yields an empty map.
                ImmutableMap.Builder builder = new ImmutableMap.Builder<>();
                for (int i = 0; i < overrides.size(); i++) {
                    TrackOverrides.TrackOverride override = (TrackOverrides.TrackOverride) overrides.get(i);
                    builder.put(override.trackGroup, override);
                }
                return new TrackOverrides(builder.buildOrThrow());
            }
        }
    }

    /**
     * Ignores mode; the argument is cast and its a() is called, so any other type throws
     * ClassCastException.
     */
    @Override // util.Consumer
    public final void accept(Object t) {
        ((com.kaltura.android.exoplayer2.drm.e.a_2) t).a();
    }
}
