#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that pom.xml copied to target/aar (their classes into
# target/classes, or target/test-classes for the test-only ones), compiles src/main/res with theirs through
# Debian's aapt into R and target/resources.ap_, and tells Robolectric where that apk lies.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
res=()
for a in "$t"/aar/all/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/x/$n
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  out=$t/test-classes
  if [ -f "$t/aar/main/$n.aar" ]; then
    out=$t/classes
    if [ -d "$d/res" ]; then
      # aapt 1 knows no <id> tag
      find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
      res+=(-S "$d/res")
    fi
  fi
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$out"
done
mkdir -p "$t/generated-sources/r" "$t/assets" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.recyclerview:androidx.viewpager2:com.bumptech.glide:com.balysv.materialripple \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -A "$t/assets" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" -S src/main/res "${res[@]}"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.dradario.bone
EOF
