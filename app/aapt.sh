#!/usr/bin/env bash
# Makes every R class and the resource package from one call of Debian's aapt 1,
# and tells Robolectric where the manifest and the resource package are.
set -euo pipefail
src=$(cd ../src/main && pwd)
libs=$(cd ../libs/target/aar && pwd)
mkdir -p target/generated-sources/r target/classes/com/android/tools
args=()
# the book list's lock check still reads the app name through SmoothBottomBar's R, a package without resources here
packages=(me.ibrahimsn.lib)
for dir in "$libs"/*; do
    [ -d "$dir/res" ] || continue
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$src/AndroidManifest.xml" -S "$src/res" "${args[@]}" -A "$src/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$extra" -F target/app.ap_
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$src/AndroidManifest.xml
android_resource_apk=$(pwd)/target/app.ap_
android_custom_package=jalvivo.mishkatsharifbangla.offline
PROPS
