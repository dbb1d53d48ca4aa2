#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, makes their res/ readable for Debian's aapt v1
# (tools/PatchRes.java), and runs aapt to make R.java for the app and every library package, and
# target/resources.ap_ for Robolectric. Called by the pom (maven-antrun-plugin, generate-sources).
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$BASE/target
for tool in aapt unzip java; do
  command -v "$tool" >/dev/null || { echo "gen-res.sh: $tool is missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$FRAMEWORK" ] || { echo "gen-res.sh: $FRAMEWORK is missing (apt-get install android-framework-res)" >&2; exit 1; }

fresh=()
unpack() { # $1 = folder of .aar files, $2 = where to unpack them
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    local d="$2/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$f" -d "$d"
      [ -d "$d/res" ] && fresh+=("$d/res")
    fi
  done
  return 0
}
unpack "$T/aar-files/main" "$T/aar"
unpack "$T/aar-files/test" "$T/test-aar"
if [ ${#fresh[@]} -gt 0 ]; then java "$BASE/tools/PatchRes.java" "${fresh[@]}"; fi

# R is made and compiled again only when the app's resources, the manifest or the AARs changed.
STAMP=$T/r-classes.stamp
APP_R=$T/classes/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n 1 | tr . /)/R.class
if [ -f "$STAMP" ] && [ -f "$APP_R" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$T/aar-files" -newer "$STAMP" | head -n 1)" ]; then
  exit 0
fi

args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$T"/aar/*/; do
  d=${d%/}
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# PatchRes drops android:lStar from ColorStateListItem; core's inflater still reads that index field.
find "$T/generated-sources/r" -name R.java -exec perl -i -pe \
  's/^(\s*public static (?:final )?int )ColorStateListItem_lStar(\s*=\s*\d+;)/$1ColorStateListItem_lStar$2\n$1ColorStateListItem_android_lStar$2/' {} +
# Compiled once here, so that kotlinc and javac read R from class files, not from 60 large sources.
mkdir -p "$T/classes"
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"
touch "$STAMP"
