#!/bin/bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied into target/aar-main
# and target/aar-test, puts their classes on the main and test class paths, makes R.java and
# target/resources.ap_ with Debian's aapt, and tells Robolectric where that APK is.
set -e
cd "$(dirname "$0")/../../target"
mkdir -p unpacked
res=()
packages=
for aar in aar-main/*.aar aar-test/*.aar; do
    dir=unpacked/$(basename "$aar" .aar)
    classes=classes
    if [[ $aar == aar-test/* ]]; then classes=test-classes; fi
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$classes"; fi
    done
    if [[ $classes == classes ]]; then
        if [ -d "$dir/res" ]; then
            # aapt v1 rejects the <id name="x"/> shorthand.
            find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
            res+=(-S "$dir/res")
        fi
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages "${packages#:}" -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(cd ../src/main && pwd)/AndroidManifest.xml
android_custom_package=sc.sim.emulator8085
PROPS
