#!/usr/bin/env bash
# Run by Maven (generate-sources, after copy-dependencies): unpacks the AARs in target/aar/{main,test}
# onto the class paths (main into target/classes, test-only into target/test-classes), makes R with
# Debian's aapt from src/main/res and the AARs' res folders, and tells Robolectric where they are.
set -euo pipefail
top=$(pwd)
t=$top/target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
for scope in main test; do
  out=$t/classes
  [ $scope = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in $(find "$t/aar/$scope" -name '*.aar' 2>/dev/null); do
    d=$t/aar-unpacked/$scope/$(basename "$aar" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$out" && jar xf "$j"); fi
    done
  done
  rm -rf "$out/META-INF"
done

res=(-S src/main/res)
pkgs=()
for d in "$t"/aar-unpacked/main/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.elderex.saxshayari
PROPS
