/*
 * Patches each resource folder given on the command line, in place, in three passes. It first
 * deletes folders qualified with API version 30 or higher, then reads every remaining .xml file
 * into memory and collects all macro bodies, and then rewrites each file, writing back only the
 * files whose text changed. Values folders supply declared ids and the other folders supply @+id/
 * references. References that are never declared go into one generated values file. Because macros
 * are collected from every file first, a reference can resolve to a macro defined in another file.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Rewrites an unpacked AAR's res/ folder so that Debian's aapt v1 can compile it:
 * {@code <id>} tags become {@code <item type="id">}, {@code @macro/} references are inlined,
 * android:lStar and the format of android: attrs leave declare-styleable, fraction dimens become
 * items, forward {@code @+id/} names are declared in values/aapt1_ids.xml, and -v30+ folders go.
 * Usage: java tools/PatchRes.java RES_DIR...
 */
public class PatchRes {
    /**
     * Accepts the digits only when a dash or the end of the name follows them, so layout-v30-land
     * yields 30.
     */
    private static final Pattern VERSION = Pattern.compile("-v(\\d+)(?:-|$)");
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    private static final Pattern STYLEABLE = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL);
    private static final Pattern LSTAR = Pattern.compile("\\s*<attr\\s+name=\"android:lStar\"[^>]*/>");
    /**
     * Handles format placed after the name, turning <attr name="android:textSize"
     * format="dimension"/> into <attr name="android:textSize"/>; the next pattern covers format
     * placed before name.
     */
    private static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+[^>]*?name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"");
    private static final Pattern ANDROID_ATTR_FORMAT_FIRST = Pattern.compile("(<attr)\\s+format=\"[^\"]*\"(\\s+name=\"android:[^\"]+\")");
    /**
     * Only dimens whose value ends in % or %p match, such as 50% or 10%p.
     */
    private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%p?)</dimen>");
    private static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    private static final Pattern DECLARED_ID = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");

    public static void main(String[] args) throws IOException {
        for (String arg : args) {
            patch(Path.of(arg));
        }
    }

    static void patch(Path res) throws IOException {
        List<Path> dirs = new ArrayList<>();
        try (Stream<Path> s = Files.list(res)) {
            s.filter(Files::isDirectory).forEach(dirs::add);
        }
        for (Path dir : dirs) {
            Matcher m = VERSION.matcher(dir.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
                delete(dir);
            }
        }
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.walk(res)) {
            // The walk runs after the deletions so files in removed folders are never read or
            // rewritten.
            s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
        }
        Map<Path, String> text = new LinkedHashMap<>();
        Map<String, String> macros = new LinkedHashMap<>();
        for (Path f : files) {
            String t = Files.readString(f, StandardCharsets.UTF_8);
            text.put(f, t);
            Matcher m = MACRO.matcher(t);
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        TreeSet<String> newIds = new TreeSet<>();
        TreeSet<String> declaredIds = new TreeSet<>();
        for (Map.Entry<Path, String> e : text.entrySet()) {
            String t = e.getValue();
            String orig = t;
            // Decided by the parent folder name, so values-night and values-v21 count as values
            // folders.
            boolean values = e.getKey().getParent().getFileName().toString().startsWith("values");
            // Definitions are removed before inlining, so a macro body never stays behind as a
            // resource.
            t = MACRO.matcher(t).replaceAll("");
            // Up to five rounds resolve macros that refer to other macros. Unknown names are left
            // as they are, so such text keeps the loop going until the round limit.
            for (int round = 0; round < 5 && t.contains("@macro/"); round++) {
                t = replace(MACRO_REF, t, m -> macros.getOrDefault(m.group(1), m.group(0)));
            }
            if (values) {
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = replace(STYLEABLE, t, m -> {
                    // lStar is removed only inside styleable blocks; attrs elsewhere are left
                    // alone.
                    String s = LSTAR.matcher(m.group()).replaceAll("");
                    s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("$1");
                    return ANDROID_ATTR_FORMAT_FIRST.matcher(s).replaceAll("$1$2");
                });
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                Matcher d = DECLARED_ID.matcher(t);
                while (d.find()) {
                    // The two alternatives cover either attribute order, and only one group is set
                    // on a given match.
                    declaredIds.add(d.group(1) != null ? d.group(1) : d.group(2));
                }
            } else {
                Matcher n = NEW_ID.matcher(t);
                while (n.find()) {
                    newIds.add(n.group(1));
                }
            }
            if (!t.equals(orig)) {
                Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
            }
        }
        // Declarations from any values file, including converted <id> tags, cancel a reference.
        // Only ids that are truly missing get generated.
        newIds.removeAll(declaredIds);
        if (!newIds.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : newIds) {
                sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            }
            // The plain values folder may not exist yet. Writing replaces any earlier
            // aapt1_ids.xml.
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/aapt1_ids.xml"), sb.append("</resources>\n"), StandardCharsets.UTF_8);
        }
    }

    /**
     * Callback that receives the matcher on its current match and returns the literal replacement
     * text.
     */
    interface Replacer {
        String apply(Matcher m);
    }

    static String replace(Pattern p, String t, Replacer r) {
        Matcher m = p.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // quoteReplacement makes $ and \ in macro bodies or rewritten blocks literal instead
            // of group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void delete(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order visits children before their parent, so each directory is empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(p);
            }
        }
    }
}
