/*
 * Groups stateless static helpers for arithmetic, string assembly, Bundle creation, view inflation
 * and Room or SQLite binding. The class also serves as an ExtractorsFactory that supplies no
 * extractors.
 */
package ui.inflate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteStatement;



import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;


public final class CommonUtils implements ExtractorsFactory {
    /**
     * Shifts then scales: value 5, offset 1, scale 2, origin 3 gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float origin) {
        return (value - offset) * scale + origin;
    }

    /**
     * Uses int arithmetic, so large or negative hash codes wrap silently; "a" with multiplier 3
     * and offset 2 gives (97 + 3) * 2 = 200.
     */
    public static int hashScale(String str, int multiplier, int offset) {
        return (str.hashCode() + multiplier) * offset;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The ViewGroup argument only supplies the Context; types is the layout resource id, and when
     * attachToRoot is true LayoutInflater returns root rather than the new view.
     */
    public static View inflateView(ViewGroup context, int types, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context.getContext()).inflate(types, root, attachToRoot);
    }

    /**
     * length is only the builder's starting capacity, not a limit; buildString(4, "id", 7) returns
     * "id7".
     */
    public static String buildString(int length, String str1, int str2) {
        return new StringBuilder(length).append(str1).append(str2).toString();
    }

    public static String concatThree(int length, String a, String b, String c) {
        return new StringBuilder(length).append(a).append(b).append(c).toString();
    }

    public static String concatStringIntString(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();

    }
    public static String concatLong(String str, long i) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * Appends to the caller's builder, so the returned string includes whatever it already held.
     */
    public static String appendIntAndString(StringBuilder builder,int types,String str1){
        builder.append(types);
        builder.append(str1);
        return builder.toString();
    }
    public static String appendTwo(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String str1, String str2, String str3) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    /** @noinspection rawtypes*/
    public static HashSet putColumnAndCreateSet(HashMap map, String key, TableInfo.Column value, int initialCapacity) {
        map.put(key, value);
        return new HashSet(initialCapacity);

    }

    /**
     * Returns a mutable list holding the single string "1".
     */
    public static List rowList() {
        Object[] objArr = new Object[]{"1"};
        ArrayList arrayList = new ArrayList(1);
        Object obj = objArr[0];
        arrayList.add(obj);
        return arrayList;
    }



    /**
     * Binds null at the three indices in the order a, c, b; SQLite bind indices start at 1.
     */
    public static void bindNulls(SupportSQLiteStatement bindableValue,int a,int c,int b) {
        bindableValue.bindNull(a);
        bindableValue.bindNull(c);
        bindableValue.bindNull(b);
    }



    /**
     * Returns an empty array, so no extractor is ever offered.
     */
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[0];
    }

    /**
     * Returns nothing; the result exists only in the caller's builder.
     */
    public static void appendFour(StringBuilder stringBuilder,String string,String string2, String string3,String string4) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
        stringBuilder.append(string4);
    }
}
