/*
 * Bundles several unrelated callbacks into one class whose behaviour is picked by the integer code
 * `a`, fixed when the instance is constructed. The same instance can be passed into any of the
 * callback slots it implements. The methods with a switch branch on `a`, and any other code falls
 * to that switch's default. The other methods ignore `a` and only hand their argument to a static
 * helper. The largest part, `fromBundle`, rebuilds a media item, rating, track info, cue or app
 * context holder from a `Bundle`, chosen by `a`.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;

import auth.AuthClient;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import events.EventCallback;

import java.util.Objects;

import media.MediaItem;
import media.MediaMetadata2;
import media.Rating;
import media.Restorable;
import media.TracksInfo;

import metadata.TagDecoder;

import selection.AppContextHolder;

import app.push.TrackGroupArray;

import text.Cue;

import uk.co.wellera.ui.singlesignon.SingleSignOnFragment;

import util.Assertions;
import util.Bundleable;

public final class d_2
        implements Interpolator,
                   FeatureManager.Callback,
                   TextInputLayout.LengthCounter,
                   LibraryVersionComponent.VersionExtractor,
                   SuccessContinuation,
                   Restorable.Creator,
                   com.kaltura.android.exoplayer2.drm.f_2.b_2,
                   TagDecoder.FrameFilter,
                   EventCallback,
                   AuthClient.CompletionListener
{
    /**
     * Selector code read by `getInterpolation`, `onCompleted`, `fromBundle` and `onComplete`; the
     * shown switches handle 0, 2–6, 12, 14, 16, 20 and 24, and any other value takes each switch's
     * default branch.
     */
    public final int a;

    public d_2(int type)
    {
        this.a = type;
    }

    @Override
    public float getInterpolation(float input)
    {
        // Only code 0 uses `Transition.a`; every other code, including those meant for bundles or
        // completion callbacks, uses `Transition.e`.
        switch (a) {
            case 0:
                return Transition.a(input);
            default:
                return Transition.e(input);
        }
    }

    @Override
    public String extract(Object object)
    {
        // The cast assumes the argument is a `Context`; any other object throws
        // `ClassCastException` before the helper runs.
        return FirebaseCommonRegistrar.d((Context) object);
    }

    @Override
    public int countLength(Editable editable)
    {
        return TextInputLayout.b(editable);
    }

    @Override
    public Task then(Object object)
    {
        // The argument must be a `ConfigContainer`; the returned task comes straight from the
        // Remote Config helper.
        return FirebaseRemoteConfig.e((ConfigContainer) object);
    }

    @Override
    public void onCompleted(boolean hasSucceeded)
    {
        // Codes 2 to 6 each map to one handler; every other code, for example 0 or 12, reaches
        // `InstrumentManager.a`, so an instance built for another role still answers this
        // callback.
        switch (a) {
            case 2:
                FacebookSdk.i(hasSucceeded);
                break;
            case 3:
                AppEventsManager$start$1.i(hasSucceeded);
                break;
            case 4:
                AppEventsManager$start$1.a(hasSucceeded);
                break;
            case 5:
                AppEventsManager$start$1.k(hasSucceeded);
                break;
            case 6:
                AppEventsManager$start$1.e(hasSucceeded);
                break;
            default:
                InstrumentManager.a(hasSucceeded);
        }
    }

    @Override
    public boolean shouldSkip(int versionCode, int flags, int requestedTransitions,
        int currentTransition, int targetTransition)
    {
        // Always returns false whatever the arguments, so no frame is ever filtered out.
        return false;
    }

    @Override
    public void release()
    {
    }

    @Override
    public Restorable fromBundle(Bundle bundle)
    {
        // Each case reads keys produced by the target class's own key helper (`MediaItem.a`,
        // `Rating.a`, `TracksInfo.a_2.c`, `Cue.a`) with small field indices. Writer and reader
        // must agree on those indices for a value to be found.
        int kind = a;
        switch (kind) {
            case 12:
                // A missing id becomes the empty string rather than null.
                String mediaId = bundle.getString(MediaItem.a(0), "");

                Bundle liveConfigurationBundle = bundle.getBundle(MediaItem.a(1));

                // Each absent sub-bundle falls back to a shared default instance, so the item
                // never receives null for these parts. The slot between clipping and live
                // configuration is always passed as null.
                MediaItem.e liveConfiguration
                    = liveConfigurationBundle == null ? MediaItem.e.g
                    : (MediaItem.e) MediaItem.e.h.fromBundle(liveConfigurationBundle);

                Bundle mediaMetadataBundle = bundle.getBundle(MediaItem.a(2));

                MediaMetadata2 mediaMetadata1 = mediaMetadataBundle == null ? MediaMetadata2.I
                    : (MediaMetadata2) MediaMetadata2.J.fromBundle(mediaMetadataBundle);

                Bundle clippingConfigurationBundle = bundle.getBundle(MediaItem.a(3));

                MediaItem.c clippingConfiguration
                    = clippingConfigurationBundle == null ? MediaItem.c.h
                    : (MediaItem.c) MediaItem.b_2.g.fromBundle(clippingConfigurationBundle);

                return new MediaItem(mediaId, clippingConfiguration, null, liveConfiguration, mediaMetadata1);

            case 14:
                // The stored type tag must equal 2; a missing tag reads as -1 and, like any other
                // tag, fails the assertion instead of yielding a wrong object.
                Assertions.a(bundle.getInt(Rating.a(0), -1) == 2);
                int defaultPictureInPictureDelayMs =
                    bundle.getInt(
                        Rating.a(1),
                        5);
                float defaultPictureInPictureScaledWidth =
                    bundle.getFloat(
                        Rating.a(2),
                        -1);
                // -1 marks "no second value". With key 2 absent, the one-argument constructor is
                // used. With 3.5 stored, the two-argument constructor receives it.
                return defaultPictureInPictureScaledWidth == -1
                    ? new Rating(defaultPictureInPictureDelayMs)
                    : new Rating(defaultPictureInPictureDelayMs, defaultPictureInPictureScaledWidth);

            case 16:
                TrackGroupArray trackGroups =
                    (TrackGroupArray)
                        Bundleable.b(TrackGroupArray.f, bundle.getBundle(TracksInfo.a_2.c(0)));
                // Makes a null group array fail here with `NullPointerException` rather than later
                // when its size is read.
                Objects.requireNonNull(trackGroups);
                int[] tracks = bundle.getIntArray(TracksInfo.a_2.c(1));
                // When absent, both arrays default to zero-filled arrays sized by
                // `trackGroups.a_5`. For 3 groups that gives {0,0,0} and {false,false,false}.
                if (tracks == null) {
                    tracks = new int[trackGroups.a_5];
                }

                int focusedItem = bundle.getInt(TracksInfo.a_2.c(2), -1);

                boolean[] trackGroupSupport =
                    bundle.getBooleanArray(TracksInfo.a_2.c(3));
                if (trackGroupSupport == null) {
                    trackGroupSupport = new boolean[trackGroups.a_5];
                }
                return new TracksInfo.a_2(trackGroups,
                    tracks,
                    focusedItem,
                    trackGroupSupport);

            case 20:
                // Touches the shared instance so the class is initialised.
                Cue emptyCue = Cue.s;
                // The builder starts from its own defaults, and each step below overwrites a field
                // only when its key is present or its value is non-null.
                Cue.a_3 builder =
                    new Cue.a_3();
                CharSequence cueText =
                    bundle.getCharSequence(
                        Cue.a(
                            0));

                if (cueText != null) {
                    builder.a = cueText;
                }

                Layout.Alignment position;
                position = (Layout.Alignment)
                    bundle.getSerializable(
                        Cue.a(
                            1));

                if (position != null) {
                    builder.c = position;
                }

                Layout.Alignment alignment;
                alignment = (Layout.Alignment) bundle.getSerializable(
                    Cue.a(2));

                if (alignment != null) {
                    builder.d = alignment;
                }

                Bitmap bitmap = bundle.getParcelable(
                    Cue.a(3));

                if (bitmap != null) {
                    builder.b = bitmap;
                }

                // Keys 4 and 5 are applied only as a pair: if just one is stored, neither `e` nor
                // `f` changes.
                if (bundle.containsKey(
                        Cue.a(4))
                    && bundle.containsKey(
                        Cue.a(5))) {
                    float line = bundle.getFloat(
                        Cue.a(4));

                    int lineAnchor = bundle.getInt(
                        Cue.a(5));

                    builder.e = line;
                    builder.f = lineAnchor;
                }

                if (bundle.containsKey(
                        Cue.a(
                            6))) {
                    builder.g = bundle.getInt(
                        Cue.a(
                            6));
                }

                if (bundle.containsKey(
                        Cue.a(
                            7))) {
                    builder.h = bundle.getFloat(
                        Cue.a(
                            7));
                }

                if (bundle.containsKey(
                        Cue.a(
                            8))) {
                    builder.i = bundle.getInt(
                        Cue.a(
                            8));
                }

                // Same pairing for keys 10 and 9. The float from 10 goes to `k` and the int from 9
                // goes to `j`.
                if (bundle.containsKey(
                        Cue.a(
                            10))
                    && bundle.containsKey(
                        Cue.a(
                            9))) {
                    float width = bundle.getFloat(
                        Cue.a(
                            10));

                    int paddingType = bundle.getInt(
                        Cue.a(
                            9));

                    builder.k = width;
                    builder.j = paddingType;
                }

                if (bundle.containsKey(
                        Cue.a(
                            11))) {
                    builder.l = bundle.getFloat(
                        Cue.a(
                            11));
                }

                if (bundle.containsKey(
                        Cue.a(
                            12))) {
                    builder.m = bundle.getFloat(
                        Cue.a(
                            12));
                }

                // Key 13 sets `o` and turns `n` on, but the next step turns `n` off unless key 14
                // is stored as true. With 13 present and 14 absent, `o` keeps its value while `n`
                // ends false.
                if (bundle.containsKey(
                        Cue.a(
                            13))) {
                    builder.o = bundle.getInt(
                        Cue.a(
                            13));
                    builder.n = true;
                }

                if (!bundle.getBoolean(
                        Cue.a(
                            14),
                        false)) {
                    builder.n = false;
                }

                if (bundle.containsKey(
                        Cue.a(
                            15))) {
                    builder.p = bundle.getInt(
                        Cue.a(
                            15));
                }

                if (bundle.containsKey(
                        Cue.a(
                            16))) {
                    builder.q = bundle.getFloat(
                        Cue.a(
                            16));
                }

                // Builds the cue from whatever the builder now holds.
                return builder.a();

            default:
                // Touches the default instance so the class is initialised.
                AppContextHolder defaults = AppContextHolder.DEFAULT;
                // Any code without its own case, not only the intended one, builds an
                // `AppContextHolder` from this bundle.
                return new AppContextHolder(new AppContextHolder.Builder(bundle));
        }
    }

    @Override
    public void onComplete()
    {
        // Only reads the field, which makes sure its class is initialised.
        switch (a) {
            case 24: {
                int requestCode = SingleSignOnFragment.requestCode;
                break;
            }

            default: {
                int requestCode = SingleSignOnFragment.requestCode;
            }
        }
    }
}
