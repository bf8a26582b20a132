#!/usr/bin/env bash
# generate-sources step (run by exec-maven-plugin): unpacks the AARs listed in
# target/aar-classpath.txt (written by dependency:build-classpath), copies their classes into
# target/classes, compiles src/main/res + every AAR's res/ with aapt (aapt1) into
# target/resources.ap_ + R.java, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "${1:-.}"
T=$PWD/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
extract() { # extract ZIP into DIR
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
rm -rf "$T/aar" "$GEN"
mkdir -p "$T/aar" "$T/classes" "$GEN"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
r_pkg=${2:-$app_pkg} # the package of the app's R class, when it is not the manifest's
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
res=(-S src/main/res); pkgs=()
IFS=: read -ra files < "$T/aar-classpath.txt" || true
# AARs still built on the support library (SmartRefreshLayout) go through Jetifier first.
jetify=()
for f in "${files[@]}"; do
  if [[ $f == */io/github/scwang90/*.aar ]]; then
    jetify+=("$f" "$T/jetified/$(basename "$f")")
  fi
done
if [ ${#jetify[@]} -gt 0 ]; then
  mkdir -p "$T/jetified"
  mvn -B -q -f tools/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile="$T/jetifier-cp.txt"
  java -cp "$(cat "$T/jetifier-cp.txt")" tools/jetifier/Jetify.java "${jetify[@]}"
fi
for f in "${files[@]}"; do
  [[ $f == *.aar ]] || continue
  if [ -f "$T/jetified/$(basename "$f")" ]; then f=$T/jetified/$(basename "$f"); fi
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d" && extract "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then extract "$j" "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt1 quirks: it has no <id name=".."/> tag, rejects format= on android: attrs in
    # styleables, and cannot forward-reference an id with @id/ (needs @+id/)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar"/>##g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
# -S order = precedence: app first, then AARs in Maven classpath order
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  --custom-package "$r_pkg" "${assets[@]}" "${res[@]}" -J "$GEN" -F "$T/resources.ap_"

# Library R classes (androidx.appcompat.R, ...): instead of aapt --extra-packages (one ~2 MB copy
# per library), each library R.<type> subclasses the app's R.<type>; static fields are inherited.
appR=$GEN/${r_pkg//.//}/R.java
sed -i -E 's/^([[:space:]]*)public static final class ([A-Za-z_]+) \{/\1public static class \2 {/' "$appR"
# android:lStar (API 31) is unknown to aapt1's API 29 framework: core >= 1.7 reads this index
grep -q 'int ColorStateListItem_android_lStar' "$appR" || sed -i -E \
  's/^([[:space:]]*)public static final int ColorStateListItem_lStar *= *([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$appR"
types=$(sed -n -E 's/^[[:space:]]*public static class ([A-Za-z_]+) \{.*/\1/p' "$appR")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$r_pkg" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $r_pkg.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

# Robolectric's build-system API (read from the test classpath): where the resources are.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$r_pkg
PROPS
