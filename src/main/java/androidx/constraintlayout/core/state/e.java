/*
 * Bundles many callback roles into one class, with the integer code `a` chosen at construction
 * selecting behaviour where a method switches on it. `fromBundle` rebuilds one of six media types
 * from a `Bundle`: a format, clipping settings, a timeline period, ad playback state, colour info
 * or a video size. Each reads fields under indexed keys and falls back to defaults for missing
 * entries. `invoke` and `onCompleted` dispatch to different targets by code. The remaining methods
 * ignore `a`. They rank a decoder by name, log cast state changes, release a source entry's
 * resource, or pass their argument to a static helper.
 */
package androidx.constraintlayout.core.state;

import ads.AdPlaybackState;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import codec.MediaCodecInfo;
import codec.MediaCodecUtil;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.kaltura.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import media.Format;
import media.MediaItem;
import media.Player2;
import media.Restorable;
import media.Timeline;

import org.json.JSONObject;

import app.player.VideoPlayerFragment;

import source.SourceList;

import util.Assertions;
import util.Bundleable;
import util.Consumer;
import util.Listeners;
import util.Util;

import video.ColorInfo;
import video.VideoSize;

public final class e
        implements Interpolator,
                   FeatureManager.Callback,
                   FacebookSdk.GraphRequestCreator,
                   LibraryVersionComponent.VersionExtractor,
                   ComponentRegistrarProcessor,
                   Continuation,
                   SuccessContinuation,
                   Listeners.Event,
                   Restorable.Creator,
                   Consumer,
                   MediaCodecUtil.f_2,
                   CastStateListener
{
    /**
     * Codes handled by the shown switches are 1, 3–6, 12, 14, 15, 17, 21 and 22; any other value
     * takes each switch's default branch.
     */
    public final int a;

    public e(int type)
    {
        this.a = type;
    }

    @Override
    public int c(Object other)
    {
        // Scores a decoder from its name alone. Names starting with "OMX.google" or "c2.android"
        // give 1, for example "c2.android.aac.decoder". The exact name "OMX.MTK.AUDIO.DECODER.RAW"
        // gives -1, but only when `Util.a` is below 26. Every other name gives 0.
        MediaCodecInfo decoderInfo = (MediaCodecInfo) other;
        Pattern softwareDecoderPattern;
        softwareDecoderPattern = MediaCodecUtil.a_5;
        String name = decoderInfo.a;
        return name.startsWith("OMX.google") || name.startsWith("c2.android") ? 1
            : Util.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
    }

    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String graphPath,
        JSONObject row, GraphRequest.Callback onCompleted)
    {
        // Passes all four arguments unchanged to the Facebook SDK helper and returns its request.
        return FacebookSdk.a(accessToken,
            graphPath,
            row,
            onCompleted);
    }

    @Override
    public float getInterpolation(float v3)
    {
        // Has no switch, so every code uses `Transition.b`.
        return Transition.b(v3);
    }

    @Override
    public String extract(Object object)
    {
        // The cast assumes a `Context`; any other object throws `ClassCastException`.
        return FirebaseCommonRegistrar.a((Context) object);
    }

    @Override
    public Restorable fromBundle(Bundle bundle)
    {
        int kind = a;
        // Shared loop counter starting at 0; case 14 and case 21 each run at most one loop over
        // it, so no reset is needed between them.
        int i = 0;
        switch (kind) {
            case 14:
                // Supplies the fallback for every key below that has a default; keys read without
                // one stay null when absent.
                Format defaultFormat = Format.H;

                Format.a_2 builder =
                    new Format.a_2();
                if (bundle != null) {
                    // Points the bundle at `Bundleable`'s class loader before any `getParcelable`
                    // call, so parcelables such as the metadata under key 8 can be unmarshalled.
                    ClassLoader classLoader = Bundleable.class.getClassLoader();
                    int sdkInt = Util.a;
                    bundle.setClassLoader(classLoader);
                }

                String idString
                    = bundle.getString(Format.d(0));

                // Each string key falls back to the matching field of the default format when
                // absent.
                String id
                    = idString == null ? defaultFormat.a_5 : idString;

                String string
                    = bundle.getString(
                    Format.d(1));

                builder.a =
                    id;

                builder.b =
                    string == null ? defaultFormat.c : string;

                String string1 = bundle.getString(
                    Format.d(
                        2));

                builder.c = string1 == null ? defaultFormat.d
                    : string1;

                // Integer, long and float keys use the default format's field as `Bundle`'s
                // fallback value directly.
                builder.d =
                    bundle.getInt(
                        Format.d(
                            3),
                        defaultFormat.e);

                builder.e =
                    bundle.getInt(
                        Format.d(
                            4),
                        defaultFormat.f);

                builder.f =
                    bundle.getInt(
                        Format.d(
                            5),
                        defaultFormat.g);

                builder.g =
                    bundle.getInt(
                        Format.d(
                            6),
                        defaultFormat.h);

                String string3 =
                    bundle.getString(
                        Format.d(
                            7));

                builder.h =
                    string3 == null ? defaultFormat.j : string3;

                Metadata metadata =
                    (Metadata)
                        bundle.getParcelable(
                            Format.d(
                                8));

                builder.i =
                    metadata == null ? defaultFormat.k : metadata;

                String string4 =
                    bundle.getString(
                        Format.d(
                            9));

                builder.j =
                    string4 == null ? defaultFormat.l : string4;

                String string5 =
                    bundle.getString(
                        Format.d(
                            10));

                builder.k =
                    string5 == null ? defaultFormat.m : string5;

                builder.l =
                    bundle.getInt(
                        Format.d(
                            11),
                        defaultFormat.n);

                // Byte arrays are read under `Format.e(0)`, `Format.e(1)` and so on until the
                // first missing index. With arrays stored at 0, 1 and 3, only two are read because
                // the gap at 2 ends the loop. No arrays gives an empty list.
                ArrayList initBuilder = new ArrayList();

                while (true) {
                    byte[] schemeData;
                    schemeData =
                        bundle.getByteArray(
                            Format.e(
                                i));

                    if (schemeData == null) {
                        break;
                    }

                    initBuilder.add(schemeData);
                    ++i;
                }

                builder.m = initBuilder;

                // No default here: an absent key leaves null, as with the byte array under key 20.
                builder.n =
                    bundle.getParcelable(
                        Format.d(
                            13));

                builder.o =
                    bundle.getLong(
                        Format.d(
                            14),
                        defaultFormat.q);

                builder.p =
                    bundle.getInt(
                        Format.d(
                            15),
                        defaultFormat.r);

                builder.q =
                    bundle.getInt(
                        Format.d(
                            16),
                        defaultFormat.s);

                builder.r =
                    bundle.getFloat(
                        Format.d(
                            17),
                        defaultFormat.t);

                builder.s =
                    bundle.getInt(
                        Format.d(
                            18),
                        defaultFormat.u);

                builder.t =
                    bundle.getFloat(
                        Format.d(
                            19),
                        defaultFormat.v);

                builder.u =
                    bundle.getByteArray(
                        Format.d(
                            20));

                builder.v =
                    bundle.getInt(
                        Format.d(
                            21),
                        defaultFormat.x);

                // Colour info is rebuilt from its nested bundle through the `ColorInfo.g` creator.
                builder.w =
                    (ColorInfo)
                        Bundleable.b(ColorInfo.g,
                            bundle.getBundle(
                                Format.d(
                                    22)));

                builder.x =
                    bundle.getInt(
                        Format.d(
                            23),
                        defaultFormat.z_3);

                builder.y =
                    bundle.getInt(
                        Format.d(
                            24),
                        defaultFormat.A);

                builder.z =
                    bundle.getInt(
                        Format.d(
                            25),
                        defaultFormat.B);

                builder.A =
                    bundle.getInt(
                        Format.d(
                            26),
                        defaultFormat.C);

                builder.B =
                    bundle.getInt(
                        Format.d(
                            27),
                        defaultFormat.D);

                builder.C =
                    bundle.getInt(
                        Format.d(
                            28),
                        defaultFormat.E);

                builder.D =
                    bundle.getInt(
                        Format.d(
                            29),
                        defaultFormat.F);
                return new Format(builder);

            case 15:
                MediaItem.b_2.a_2 clippingBuilder =
                    new MediaItem.b_2.a_2();

                // Clipping start defaults to 0 when absent; a stored negative value fails the
                // assertion.
                long long1 =
                    bundle.getLong(
                        MediaItem.b_2.a(
                            0),
                        0);
                Assertions.a(long1 >= 0);

                clippingBuilder.a =
                    long1;
                // The end position goes through builder method `b` rather than a field write, and
                // an absent key passes `Long.MIN_VALUE`.
                clippingBuilder.b(
                    bundle.getLong(
                        MediaItem.b_2.a(
                            1),
                        Long.MIN_VALUE));
                clippingBuilder.c =
                    bundle.getBoolean(
                        MediaItem.b_2.a(
                            2),
                        false);
                clippingBuilder.d =
                    bundle.getBoolean(
                        MediaItem.b_2.a(
                            3),
                        false);
                clippingBuilder.e =
                    bundle.getBoolean(
                        MediaItem.b_2.a(
                            4),
                        false);

                return new MediaItem.c(clippingBuilder);

            case 17:
                // Period fields default to 0, -9223372036854775807L, 0 and false when their keys
                // are absent.
                int int1 =
                    bundle.getInt(
                        Timeline.b_2.i(
                            0),
                        0);
                long long2 =
                    bundle.getLong(
                        Timeline.b_2.i(
                            1),
                        -9223372036854775807L);
                long long3 =
                    bundle.getLong(
                        Timeline.b_2.i(
                            2),
                        0);
                boolean boolean1 =
                    bundle.getBoolean(
                        Timeline.b_2.i(
                            3));
                Bundle bundle1 =
                    bundle.getBundle(
                        Timeline.b_2.i(
                            4));

                AdPlaybackState adState;

                // Without a nested bundle, the shared `AdPlaybackState.h` instance is used instead
                // of building a new one.
                if (bundle1 != null) {
                    adState =
                        (AdPlaybackState)
                            AdPlaybackState.j.fromBundle(bundle1);
                } else {
                    adState =
                        AdPlaybackState.h;
                }

                Timeline.b_2 period =
                    new Timeline.b_2();

                // `j` fills the new period; its first two arguments are passed as null.
                period.j(null,
                    null,
                    int1,
                    long2,
                    long3,
                    adState,
                    boolean1);

                return period;

            case 21:
                ArrayList parcelableArrayList =
                    bundle.getParcelableArrayList(
                        AdPlaybackState.b(
                            1));

                AdPlaybackState.a_3[] groups;

                // A missing list gives an empty group array. Otherwise each element, in order, is
                // cast to `Bundle` and rebuilt with the `a_3.i` creator. Two stored bundles become
                // `groups[0]` and `groups[1]`.
                if (parcelableArrayList == null) {
                    groups =
                        new AdPlaybackState.a_3[0];
                } else {
                    groups =
                        new AdPlaybackState.a_3[parcelableArrayList.size()];

                    while (i < parcelableArrayList.size()) {
                        groups[i] =
                            (AdPlaybackState.a_3)
                                AdPlaybackState.a_3.i.fromBundle(
                                    (Bundle) parcelableArrayList.get(i));

                        ++i;
                    }
                }

                // Defaults are 0 and -9223372036854775807L when absent.
                long adGroupTimeUs =
                    bundle.getLong(
                        AdPlaybackState.b(
                            2),
                        0);

                long contentResumeOffsetUs =
                    bundle.getLong(
                        AdPlaybackState.b(
                            3),
                        -9223372036854775807L);

                // Read without a default, so `Bundle` returns 0 when the key is missing.
                int adGroupIndex =
                    bundle.getInt(
                        AdPlaybackState.b(
                            4));

                // The first constructor argument is always null here.
                return new AdPlaybackState(
                    null,
                    groups,
                    adGroupTimeUs,
                    contentResumeOffsetUs,
                    adGroupIndex);

            case 22:
                // The three integers default to -1 when absent, and the byte array is null when
                // absent.
                return new ColorInfo(bundle.getInt(ColorInfo.a(
                    0),
                    -1),
                    bundle.getInt(ColorInfo.a(
                        1),
                        -1),
                    bundle.getInt(ColorInfo.a(
                        2),
                        -1),
                    bundle.getByteArray(ColorInfo.a(
                        3)));

            default:
                // Size fields default to 0 and the float to 1 when their keys are missing; this
                // branch also catches every code not listed above.
                int int2 =
                    bundle.getInt(VideoSize.a(
                        0),
                        0);

                int int3 =
                    bundle.getInt(VideoSize.a(
                        1),
                        0);

                int int4 =
                    bundle.getInt(VideoSize.a(
                        2),
                        0);

                float deviceGain =
                    bundle.getFloat(VideoSize.a(
                        3),
                        1);

                return new VideoSize(int2, int3, int4, deviceGain);
        }
    }

    @Override
    public void invoke(Object object)
    {
        // Code 12 calls `P`, and every other code calls `r0`; both branches assume the argument is
        // a `Player2.c`.
        switch (a) {
            case 12:
                Player2.c eventListener =
                    (Player2.c) object;
                eventListener.P();
                break;

            default:
                Player2.c listener =
                    (Player2.c) object;
                listener.r0();
        }
    }

    @Override
    public Task then(Object object)
    {
        // The argument must be a `ConfigContainer.FetchResponse`-style fetch response; the helper
        // supplies the resulting task.
        return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) object);
    }

    @Override
    public Object then(Task task)
    {
        // Converts the finished task through the messaging helper and returns whatever it yields.
        return FcmBroadcastProcessor.b(task);
    }

    @Override
    public void accept(Object object)
    {
        SourceList.Entry _callback;
        // The argument must be a `SourceList.Entry`; only its resource is released, and the entry
        // itself is left as is.
        _callback = (SourceList.Entry) object;
        _callback.resource.release();
    }

    @Override
    public void onCastStateChanged(int state)
    {
        String TAG;
        TAG = VideoPlayerFragment.TAG;
        // Logs the raw state number as a decimal string under the fixed tag "CastState", for
        // example "2" for state 2.
        Log.d("CastState", String.valueOf(state));
    }

    @Override
    public List processRegistrar(ComponentRegistrar ins)
    {
        // Returns the registrar's component list directly, with no filtering.
        return ins.getComponents();
    }

    @Override
    public void onCompleted(boolean _success)
    {
        // Codes 1 and 3 to 6 each map to one handler. Code 2 has no case here, so it and every
        // other code reach `InstrumentManager.b`.
        switch (a) {
            case 1:
                FacebookSdk.g(_success);
                break;
            case 3:
                AppEventsManager$start$1.m(_success);
                break;
            case 4:
                AppEventsManager$start$1.f(_success);
                break;
            case 5:
                AppEventsManager$start$1.h(_success);
                break;
            case 6:
                AppEventsManager$start$1.j(_success);
                break;
            default:
                InstrumentManager.b(_success);
        }
    }
}
