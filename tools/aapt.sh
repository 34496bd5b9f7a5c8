#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the library AARs that maven-dependency-plugin
# copied to target/aar, puts their classes on the class path (target/classes, target/test-classes),
# and runs Debian's aapt over the app's and the libraries' resources and assets. It makes R for
# mian.fei.pdf and each library package (target/generated-sources/r), the resource apk that
# Robolectric loads (target/resources.ap_) and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=$root/target
rm -rf "$t/aar-x" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/assets" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

unpack() { # unpack AAR $1 and its classes into $2
  local d=$t/aar-x/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null
  done
  return 0
}
for a in "$t"/test-aar/*.aar; do unpack "$a" "$t/test-classes"; done

res=() pkgs=()
for a in "$t"/aar/*.aar; do
  unpack "$a" "$t/classes"
  d=$t/aar-x/$(basename "$a" .aar)
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
  [ -d "$d/res" ] || continue
  # aapt v1 doesn't read three newer library patterns: <id name=".."/> tags in values,
  # format= on android: attributes inside declare-styleable, and forward @id/ references.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
cp -r src/main/assets/. "$t/assets/"

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$t/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=mian.fei.pdf
PROPS
