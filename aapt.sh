#!/bin/bash
# Run by Maven (generate-sources), after dependency:copy-dependencies put the AARs in target/aar/{compile,test}/.
# Unpacks each AAR's classes.jar + libs/*.jar (main -> target/classes, test -> target/test-classes), runs Debian's aapt
# (R.java + resources.ap_) and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD; T=$B/target; X=$T/aar-x; G=$T/generated-sources/r; CFG=$T/test-classes/com/android/tools
rm -rf "$X" "$G"; mkdir -p "$X" "$G" "$T/classes" "$CFG"
res=(-S src/main/res -S stubs/res); pkgs=()
for aar in "$T"/aar/*/*.aar; do
  d=$X/$(basename "$aar" .aar); out=$T/classes
  [ "$(basename "$(dirname "$aar")")" = test ] && out=$T/test-classes
  mkdir -p "$d"; (cd "$d" && jar xf "$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do   # libs/: support-v4 23.x ships internal_impl-*.jar
    [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -f META-INF/MANIFEST.MF)
  done
  if [ "$out" = "$T/classes" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then   # main AARs with resources
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G" -F "$T/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
{
  echo "android_merged_manifest=$B/src/main/AndroidManifest.xml"
  [ -d src/main/assets ] && echo "android_merged_assets=$B/src/main/assets"
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_custom_package=$pkg"
} > "$CFG/test_config.properties"
