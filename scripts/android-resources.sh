#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AAR libraries copied to <build>/aars (their
# classes onto the class path), links the app's and the libraries' resources with Debian's aapt
# into <build>/resources.ap_, writes the R classes, and tells Robolectric where the resources are.
set -euo pipefail
base=$1
out=$2
unpacked=$out/aar-unpacked
gen=$out/generated-sources/r
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    # androidx.test:monitor is for the tests only.
    target=$out/classes
    [[ $name == monitor-* ]] && target=$out/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # Exit code 11 only says that none of the excluded names was present.
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' || [ $? -eq 11 ]; }
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name="x"/> in values files.
        { grep -rlE "<id name=" "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g'
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -J "$gen" \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$out/resources.ap_" \
    --extra-packages "$extra"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$(realpath "$out/resources.ap_")
android_merged_manifest=$(realpath "$base/src/main/AndroidManifest.xml")
android_custom_package=com.dranerex.digitalcompass.analogcompass
EOT
