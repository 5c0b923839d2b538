#!/usr/bin/env bash
# Does for Maven what the Android build does with AARs: unpacks each AAR that Maven fetched,
# puts its classes.jar on the class path (target/classes; the test AARs' on target/test-classes),
# and runs aapt over the app's res/ and each AAR's res/. aapt writes R for the app and for each
# AAR's package, and the resource file Robolectric reads (test_config.properties points at it).
# Usage: build/aars.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
project=$(cd "$(dirname "$0")/.." && pwd)
res=()
packages=()
for kind in classes test-classes; do
    mkdir -p "$target/$kind"
    for aar in "$target/aar-files/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aar/$(basename "$aar" .aar)"
        rm -rf "$dir"
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        if [ -f "$dir/classes.jar" ]; then
            (cd "$target/$kind" && jar xf "$dir/classes.jar")
        fi
        if [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        fi
    done
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$project/src/main/AndroidManifest.xml" \
    -S "$project/src/main/res" "${res[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_merged_resources=$project/src/main/res
android_merged_assets=$project/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=pro.newway.momis
PROPERTIES
