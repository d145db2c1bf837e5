#!/usr/bin/env bash
# Android build steps that Maven cannot do by itself. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin has copied the AARs to
#   target/aar/main/<groupId>.<artifactId>.aar   (compile/runtime scope)
#   target/aar/test/<groupId>.<artifactId>.aar   (test scope, e.g. androidx.test:monitor)
# It
#   1. unzips each AAR, and its classes.jar (+ libs/*.jar) into target/classes (main) or
#      target/test-classes (test), so javac, kotlinc and surefire see those classes;
#   2. runs aapt over src/main/res and every AAR's res/: R.java for the app package and for each
#      library package whose classes use an R class, into target/generated-sources/r, and the binary
#      resource APK target/android/resources.ap_ that Robolectric loads.
# The sources (src/main/java and stubs/) are compiled where they stand (pom.xml).
# Usage: android-prepare.sh <project.basedir> <project.build.directory>
# Needs: bash, unzip, aapt and /usr/share/android-framework-res/framework-res.apk
#        (apt-get install aapt android-framework-res unzip)
set -euo pipefail
base=$1
out=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest="$base/src/main/AndroidManifest.xml"

command -v "$AAPT" >/dev/null || { echo "android-prepare: $AAPT not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prepare: unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

explode() { # $1 = folder of .aar files, $2 = folder that receives their classes
  local aar dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir" && touch "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qou "$jar" -d "$2"; fi
    done
  done
  return 0
}
explode "$out/aar/main" "$out/classes"
explode "$out/aar/test" "$out/test-classes"

# Resource folders: the app's first (the first -S wins), then each AAR's.
res_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
lib_packages=()
used_r=$(mktemp)
trap 'rm -f "$used_r"' EXIT
for dir in "$out"/aar/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ]; then
    lib_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  # Which packages' R classes do the library classes refer to?
  if [ -f "$dir/classes.jar" ]; then
    unzip -p "$dir/classes.jar" | LC_ALL=C grep -ao '[A-Za-z0-9_/]*/R\$[a-z]*' | sed 's#/R\$.*##; s#^/*##; s#/#.#g' >> "$used_r" || true
  fi
done
# An R class for every library package (one with an R.txt) that some library code uses.
extra=$(printf '%s\n' "${lib_packages[@]}" | sort -u | grep -Fxf <(sort -u "$used_r") | paste -sd: - || true)
# The app's code also imports com.peldevo.baselib.R.
extra=com.peldevo.baselib${extra:+:$extra}

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/android"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$out/generated-sources/r" \
  -F "$out/android/resources.ap_"
# The app keeps its own com.fennoto.fly.hengli.Manifest.
rm -f "$out/generated-sources/r/com/fennoto/fly/hengli/Manifest.java"

echo "android-prepare: R.java for the app and for: ${extra//:/ }"
