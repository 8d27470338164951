#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to
# TARGET/aar-files, puts their classes on the class path (main or test output), compiles the app's
# and the AARs' resources with Debian's aapt into the package that Robolectric loads, writes the
# library R classes and Robolectric's test_config.properties.
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=${1:-$BASE/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$FRAMEWORK" ] && command -v aapt >/dev/null || { echo "needs Debian's aapt and android-framework-res" >&2; exit 1; }
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=(-S "$BASE/src/main/res")
PKGS=""
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  out="$T/classes"
  case "$name" in monitor-*|espresso-*) out="$T/test-classes";; esac
  # The marker sits beside the unpacked classes, so a wiped output folder is filled again.
  if [ ! -f "$out/.aar-$name" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$out" 2>/dev/null || [ $? -eq 11 ]; }
    done
    # aapt 1 knows no <id name=".."/> (aapt2's form) in values.
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name=\("[^"]*"\)\s*/>|<item type="id" name=\1/>|g' {} +
    touch "$out/.aar-$name"
  fi
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && PKGS="$PKGS:$pkg"
done
mkdir -p "$T/aapt-r"
aapt package -f --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$T/aapt-r"
# aapt 1 refuses asset names outside ASCII (the fonts the code names): jar adds the assets, as zip
# does, but flags the names UTF-8, without which Robolectric's zip reader misses them.
[ -d "$BASE/src/main/assets" ] && (cd "$BASE/src/main" && jar uf0M "$T/resources.ap_" assets)
# The app's R is the given src/main/java/com/tech/moodnote/R.java; each library package gets a copy
# of the R that aapt wrote, under its own package.
for pkg in $(echo "${PKGS#:}" | tr ':' '\n' | sort -u); do
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  sed "s/^package com\.tech\.moodnote;/package $pkg;/" "$T/aapt-r/R.java" > "$T/generated-sources/r/${pkg//.//}/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.tech.moodnote
PROPS
