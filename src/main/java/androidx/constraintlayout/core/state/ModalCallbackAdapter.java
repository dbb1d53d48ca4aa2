/*
 * Gathers many small callback roles into one class, with a final int mode chosen at construction
 * that decides which branch runs where a method switches on it. apply(Object), getInterpolation,
 * onCompleted and fromBundle branch on mode, and an unlisted mode falls to the default branch of
 * each. fromBundle turns Bundles back into metadata, ratings, track groups and track overrides,
 * partly by calling other creators and TrackGroup.CREATOR for nested bundles. The ID3 predicate
 * and createExtractor ignore mode: the first matches frame ids by character code, the second
 * chooses a media extractor from a format's MIME type. The remaining overrides only cast and
 * delegate.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import chunk.BundledChunkExtractor;
import chunk.ChunkExtraction;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import extractor.Extractor;
import extractor.TrackOutput;

import framefilter.FrameFilterHolder;

import id3.Id3Decoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mapping.ValueMapper;

import matroska.MatroskaExtractor;

import mp4.FragmentedMp4Extractor;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

import player.Bundleable;
import player.Format;
import player.HeartRating;
import player.MediaMetadata2;
import player.PercentageRating;
import player.Rating;
import player.StarRating;
import player.ThumbRating;

import app.media.extractor.RawCcExtractor;

import source.TrackGroup;
import app.push.TrackGroupArray;

import trackselection.TrackChooser;
import trackselection.TrackOverrides;

import util.Assertions;
import util.BundleableUtil;
import util.Consumer;
import util.MimeTypes;

public final class ModalCallbackAdapter implements Consumer, Interpolator, FeatureManager.Callback, ActivityResultCallback, LibraryVersionComponent.VersionExtractor, Transformer, SuccessContinuation, Bundleable.Creator, Id3Decoder.FramePredicate, ChunkExtraction.ExtractorFactory, ValueMapper, ShapeAppearanceModel.CornerSizeUnaryOperator {
    /**
     * Final, so one instance always behaves the same; for example mode 8 reaches the default
     * branch in onCompleted (ActivityLifecycleTracker.a) and in fromBundle (TrackOverride).
     */
    public final int mode;

    public ModalCallbackAdapter(int rank) {
        this.mode = rank;
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object context) {
        switch (this.mode) {
            case 12:
                return ((MessagingClientEventExtension) context).toByteArray();
            case 27:
                return (MatchListFeed) context;
            default:
                return (List) context;
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize context) {
        // Ignores mode and delegates the corner size to MaskableFrameLayout.b.
        return MaskableFrameLayout.b(context);
    }

    // Matches the COMM and MLLT frame ids; for major version 2 the fourth id character is not compared.
    @Override // id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        ModalCallbackAdapter serializer = FrameFilterHolder.REQUIRED_FRAME_PREDICATE;
        // The ids are character codes; for example ids 67,79,77,0 pass with majorVersion 2 but
        // fail with majorVersion 3, because the last id must then be 77.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float v) {
        // Mode 0 uses Transition.callbackModeZeroInterpolation; every other mode uses
        // Transition.callbackDefaultInterpolation.
        switch (this.mode) {
            case 0:
                return Transition.callbackModeZeroInterpolation(v);
            default:
                return Transition.callbackDefaultInterpolation(v);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object value) {
        // Ignores mode; a value that is not CallbackManager.ActivityResultParameters throws
        // ClassCastException before LoginButton.c runs.
        LoginButton.c((CallbackManager.ActivityResultParameters) value);
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        // Modes 2 through 7 each route the flag to a separate static handler; 0, 1 and anything
        // above 7 go to ActivityLifecycleTracker.a.
        switch (this.mode) {
            case 2:
                FacebookSdk.b(z);
                return;
            case 3:
                FacebookSdk.c(z);
                return;
            case 4:
                AppEventsManager$start$1.o(z);
                return;
            case 5:
                AppEventsManager$start$1.p(z);
                return;
            case 6:
                AppEventsManager$start$1.g(z);
                return;
            case 7:
                AppEventsManager$start$1.c(z);
                return;
            default:
                ActivityLifecycleTracker.a(z);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object legacyClientEvent) {
        // Ignores mode and turns a fetch response into a Task through FirebaseRemoteConfig.c.
        return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) legacyClientEvent);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object context) {
        // Ignores mode and delegates to FirebaseCommonRegistrar.c with the argument cast to
        // Context.
        return FirebaseCommonRegistrar.c((Context) context);
    }

    // Each mode restores a different type from the fields stored in the bundle.
    @Override // player.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Read once before the switch because both case 23 and the default case decode nested
        // TrackGroup bundles with it.
        ModalBundleAdapter trackGroupCreator = TrackGroup.CREATOR;
        switch (this.mode) {
            case 15: {
                MediaMetadata2.Builder builder = new MediaMetadata2.Builder();
                // Text fields are copied without a presence check, so a missing key leaves the
                // builder field null.
                builder.title = bundle.getCharSequence(MediaMetadata2.keyForField(0));
                builder.artist = bundle.getCharSequence(MediaMetadata2.keyForField(1));
                builder.albumTitle = bundle.getCharSequence(MediaMetadata2.keyForField(2));
                builder.albumArtist = bundle.getCharSequence(MediaMetadata2.keyForField(3));
                builder.displayTitle = bundle.getCharSequence(MediaMetadata2.keyForField(4));
                builder.subtitle = bundle.getCharSequence(MediaMetadata2.keyForField(5));
                builder.description = bundle.getCharSequence(MediaMetadata2.keyForField(6));
                builder.mediaUri = (Uri) bundle.getParcelable(MediaMetadata2.keyForField(7));
                byte[] artworkData = bundle.getByteArray(MediaMetadata2.keyForField(10));
                // The type is boxed only when its key exists, so a missing key stays null instead
                // of becoming getInt's 0; the artwork bytes are cloned so the builder does not
                // share an array with the bundle.
                Integer artworkDataType = bundle.containsKey(MediaMetadata2.keyForField(29))
                        ? Integer.valueOf(bundle.getInt(MediaMetadata2.keyForField(29)))
                        : null;
                builder.artworkData = artworkData != null ? artworkData.clone() : null;
                builder.artworkDataType = artworkDataType;
                builder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata2.keyForField(11));
                builder.writer = bundle.getCharSequence(MediaMetadata2.keyForField(22));
                builder.composer = bundle.getCharSequence(MediaMetadata2.keyForField(23));
                builder.conductor = bundle.getCharSequence(MediaMetadata2.keyForField(24));
                builder.genre = bundle.getCharSequence(MediaMetadata2.keyForField(27));
                builder.compilation = bundle.getCharSequence(MediaMetadata2.keyForField(28));
                builder.station = bundle.getCharSequence(MediaMetadata2.keyForField(30));
                builder.extras = bundle.getBundle(MediaMetadata2.keyForField(1000));
                boolean hasUserRating = bundle.containsKey(MediaMetadata2.keyForField(8));
                ModalCallbackAdapter ratingCreator = Rating.CREATOR;
                // Both the user and overall ratings go through Rating.CREATOR; a key that is
                // present but holds no bundle leaves the field unset.
                if (hasUserRating) {
                    Bundle ratingBundle = bundle.getBundle(MediaMetadata2.keyForField(8));
                    if (ratingBundle != null) {
                        builder.userRating = (Rating) ratingCreator.fromBundle(ratingBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(9))) {
                    Bundle ratingBundle = bundle.getBundle(MediaMetadata2.keyForField(9));
                    if (ratingBundle != null) {
                        builder.overallRating = (Rating) ratingCreator.fromBundle(ratingBundle);
                    }
                }
                // Every numeric or boolean field is copied only when its key exists, so a missing
                // key leaves the builder field untouched instead of writing getInt's 0 or
                // getBoolean's false.
                if (bundle.containsKey(MediaMetadata2.keyForField(12))) {
                    builder.trackNumber = bundle.getInt(MediaMetadata2.keyForField(12));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(13))) {
                    builder.totalTrackCount = bundle.getInt(MediaMetadata2.keyForField(13));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(14))) {
                    builder.folderType = bundle.getInt(MediaMetadata2.keyForField(14));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(15))) {
                    builder.isPlayable = bundle.getBoolean(MediaMetadata2.keyForField(15));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(16))) {
                    builder.recordingYear = bundle.getInt(MediaMetadata2.keyForField(16));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(17))) {
                    builder.recordingMonth = bundle.getInt(MediaMetadata2.keyForField(17));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(18))) {
                    builder.recordingDay = bundle.getInt(MediaMetadata2.keyForField(18));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(19))) {
                    builder.releaseYear = bundle.getInt(MediaMetadata2.keyForField(19));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(20))) {
                    builder.releaseMonth = bundle.getInt(MediaMetadata2.keyForField(20));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(21))) {
                    builder.releaseDay = bundle.getInt(MediaMetadata2.keyForField(21));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(25))) {
                    builder.discNumber = bundle.getInt(MediaMetadata2.keyForField(25));
                }
                if (bundle.containsKey(MediaMetadata2.keyForField(26))) {
                    builder.totalDiscCount = bundle.getInt(MediaMetadata2.keyForField(26));
                }
                return new MediaMetadata2(builder);
            }
            case 17: {
                // Picks the creator from the type stored under key "0" (Integer.toString(0, 36))
                // and hands it the whole bundle, so it reads the same keys; a missing type reads
                // as -1 and, like any value outside 0 to 3, throws IllegalArgumentException.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                Bundleable rating;
                switch (ratingType) {
                    case 0:
                        rating = HeartRating.CREATOR.fromBundle(bundle);
                        break;
                    case 1:
                        rating = PercentageRating.CREATOR.fromBundle(bundle);
                        break;
                    case 2:
                        rating = StarRating.CREATOR.fromBundle(bundle);
                        break;
                    case 3:
                        rating = ThumbRating.CREATOR.fromBundle(bundle);
                        break;
                    default:
                        throw new IllegalArgumentException(android.support.v4.media.a_2.e("Unknown RatingType: ", ratingType));
                }
                return (Rating) rating;
            }
            case 18:
                // The type field must be 3; the rating at key 2 is read only when the flag at key
                // 1 is true, otherwise the no-argument ThumbRating is returned.
                Assertions.checkArgument(bundle.getInt(ThumbRating.keyForField(0), -1) == 3);
                return bundle.getBoolean(ThumbRating.keyForField(1), false)
                        ? new ThumbRating(bundle.getBoolean(ThumbRating.keyForField(2), false))
                        : new ThumbRating();
            case 23: {
                TrackGroupArray empty = TrackGroupArray.EMPTY;
                // A missing list gives an empty TrackGroupArray; each entry is decoded with
                // TrackGroup.CREATOR.
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List groups = groupBundles != null ? BundleableUtil.fromBundleList(trackGroupCreator, groupBundles) : ImmutableList.of();
                return new TrackGroupArray((TrackGroup[]) groups.toArray(new TrackGroup[0]));
            }
            case 25: {
                // Both ints default to -1, so a missing group index or track type fails
                // checkArgument, and a missing track array fails requireNonNull.
                int groupIndex = bundle.getInt(TrackChooser.GroupOverride.keyForField(0), -1);
                int[] tracks = bundle.getIntArray(TrackChooser.GroupOverride.keyForField(1));
                int trackType = bundle.getInt(TrackChooser.GroupOverride.keyForField(2), -1);
                Assertions.checkArgument(groupIndex >= 0 && trackType >= 0);
                Objects.requireNonNull(tracks);
                return new TrackChooser.GroupOverride(groupIndex, trackType, tracks);
            }
            default: {
                // The group bundle is required; with no index array the override is built from the
                // group alone, otherwise Ints.asList wraps the array as a fixed-size list backed
                // by it.
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                Objects.requireNonNull(groupBundle);
                TrackGroup trackGroup = (TrackGroup) trackGroupCreator.fromBundle(groupBundle);
                int[] trackIndices = bundle.getIntArray(Integer.toString(1, 36));
                return trackIndices == null
                        ? new TrackOverrides.TrackOverride(trackGroup)
                        : new TrackOverrides.TrackOverride(trackGroup, Ints.asList(trackIndices));
            }
        }
    }

    @Override // util.Consumer
    public final void accept(Object t) {
        ((com.kaltura.android.exoplayer2.drm.e.a_2) t).c();
    }

    @Override // chunk.ChunkExtraction.ExtractorFactory
    public final BundledChunkExtractor createExtractor(int trackType, Format format, boolean timestampAdjusterInitializationTimeoutMs, ArrayList flags, TrackOutput trackOutput) {
        String str = format.l;
        if (MimeTypes.isText(str)) {
            if ("application/x-rawcc".equals(str)) {
                return new BundledChunkExtractor(new RawCcExtractor(format), trackType, format);
            }
            return null;
        }
        Extractor extractor;
        // Matching is by prefix, so a type with parameters such as "video/webm; codecs=vp9" still
        // selects the Matroska extractor.
        if (str != null && (str.startsWith("video/webm") || str.startsWith("audio/webm") || str.startsWith("application/webm")
                || str.startsWith("video/x-matroska") || str.startsWith("audio/x-matroska") || str.startsWith("application/x-matroska"))) {
            extractor = new MatroskaExtractor(1);
        } else {
            // Any other type, including a null one that gets past isText, uses the fragmented MP4
            // extractor, with flag value 4 when the boolean argument is true and 0 when it is
            // false; flags and trackOutput are passed through unchanged.
            extractor = new FragmentedMp4Extractor(timestampAdjusterInitializationTimeoutMs ? 4 : 0, null, flags, trackOutput);
        }
        return new BundledChunkExtractor(extractor, trackType, format);
    }
}
