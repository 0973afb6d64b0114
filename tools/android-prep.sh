#!/usr/bin/env bash
# Build step run by the pom (generate-sources): Maven puts no AAR or apklib on a class path, so this
# unpacks the ones copied into target/android-libs, copies their classes into target/classes
# (androidx.test ones, Robolectric's own, into target/test-classes), runs aapt over the app's and the
# libraries' resources to make R and target/resources.ap_, and writes Robolectric's test config.
set -e
T="$1"
LIBS="$T/android-libs"
UNPACKED="$T/android-unpacked"
GEN="$T/generated-sources/r"
mkdir -p "$UNPACKED" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
RES_DIRS=()
PACKAGES=()
for lib in "$LIBS"/*; do
    name=$(basename "$lib")
    name="${name%.*}"
    dir="$UNPACKED/$name"
    case "$name" in
        androidx.test.*) dest="$T/test-classes" ;;
        *) dest="$T/classes" ;;
    esac
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$lib" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
        done
        touch "$dir/.unpacked"
    fi
    case "$name" in androidx.test.*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_DIRS+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && PACKAGES+=("$package")
done
extra=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${RES_DIRS[@]}" \
    --extra-packages "$extra" \
    -J "$GEN" -F "$T/resources.ap_"
# The first commit holds its own Manifest.java.
rm -f "$GEN/com/jalvevex/pilot_education/Manifest.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.jalvevex.pilot_education
PROPS
