#!/usr/bin/env bash
# Links src/main/res (and each AAR's res) with Debian's aapt: writes R.java for the app and for the
# AAR packages whose own code reads its R, and the resource apk that Robolectric reads.
# Usage: aapt.sh <unpacked AAR folder> <target folder>
set -e
libs=$1; out=$2; root=$(cd "$(dirname "$0")/.." && pwd)
args=()
for d in "$libs"/*/res; do args+=(-S "$d"); done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -F "$out/resources.ap_" "${assets[@]}" \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.coordinatorlayout:androidx.core:androidx.recyclerview:com.bumptech.glide
