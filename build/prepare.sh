#!/usr/bin/env bash
# Build step between Maven's dependency unpacking and the compilers:
#  1. the AARs are unpacked and their classes.jar files go into the class output, where kotlinc, javac and surefire see them;
#  2. aapt (then build/retype.py) builds the resource apk from src/main/res and every AAR's res, with the libraries' R classes;
#  3. Robolectric's test_config.properties points at the manifest, the resource apk and the assets.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
build=$1
framework=/usr/share/android-framework-res/framework-res.apk
pkg=internet.speedtest.connection.network

mkdir -p "$build/classes" "$build/aars"
if [ ! -e "$build/aars/.unpacked" ]; then
  for aar in "$build"/aar-files/*.aar; do
    unzip -qo "$aar" -d "$build/aars/$(basename "$aar" .aar)"
  done
  for jar in "$build"/aars/*/classes.jar "$build"/aars/*/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$build/classes"
  done
  touch "$build/aars/.unpacked"
fi

# android:lStar (API 31) is missing from the API 29 framework that Debian's aapt knows
extra=$build/aapt-extra
mkdir -p "$extra/res/values"
cat > "$extra/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$extra/res/values/values.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
[ -e "$extra/extra.apk" ] || aapt package -f -x -M "$extra/AndroidManifest.xml" -S "$extra/res" -F "$extra/extra.apk"

[ -d "$build/libres" ] || python3 "$root/build/fixres.py" "$build/aars" "$build/libres"
resdirs=()
for res in "$build"/libres/*/; do
  resdirs+=(-S "$res")
done
packages=com.bratalia.virtuallibrary
for aar in "$build"/aars/*/; do
  if [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages="$packages:$p"
  fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$build/generated-sources/r"
mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -I "$extra/extra.apk" --extra-packages "$packages" \
  -F "$build/resources.ap_" -J "$build/generated-sources/r" 2>&1 | { grep -v "^ResourceType W" || true; }
# aapt v1 wants attr as the first type, while R.java has anim at 0x7f01 and attr at 0x7f04:
# public.xml pins them swapped and retype.py moves the type ids back to R.java's numbers
python3 "$root/build/retype.py" "$build/resources.ap_" "$build/generated-sources/r"
# the given R.java files are the ones compiled
rm -f "$build/generated-sources/r/internet/speedtest/connection/network/R.java" \
      "$build/generated-sources/r/com/zenvivel/rateus/R.java"

conf=$build/robolectric/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=$pkg
PROPS
