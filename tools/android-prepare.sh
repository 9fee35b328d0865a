#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every AAR
# into $TARGET/aar-files/. Unpacks them into $TARGET/aar/<group.artifact-version>/, then:
#  1. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (=> on compile and test class path)
#  2. runs Debian's aapt (v10) over src/main/res + every AAR's res: R.java for the app's R package and every
#     AAR package, target/resources.ap_, and com/android/tools/test_config.properties for Robolectric
#  3. builds libbobo.so, the native stand-in, from stubs/native with gcc into target/native
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${APP_R_PACKAGE:?}" "${JAVA_HOME:?}" "${STUB_R_PACKAGES:=}"

AAR_DIR="$TARGET/aar"
CLASSES="$TARGET/classes"
GEN="$TARGET/generated-sources/r"
mkdir -p "$CLASSES" "$GEN" "$TARGET/test-classes/com/android/tools" "$TARGET/native"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

unz() { # unz ARCHIVE DESTDIR [PATTERN...]: unzip if present, else the JDK's jar tool
  local a=$1 d=$2; shift 2; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$a" "$@" -d "$d"
  else (cd "$d" && "$JAVA_HOME/bin/jar" xf "$a" "$@"); fi
}
rm -rf "$AAR_DIR"
for a in "$TARGET"/aar-files/*.aar; do
  unz "$a" "$AAR_DIR/$(basename "$a" .aar)"
done
rm -rf "$TARGET/aar-files"   # copy-dependencies only adds: drop it so a changed version leaves no stale AAR
# Two aapt2-only spellings in AAR values that aapt 1 rejects, rewritten:
#  - format= on an android: attr inside <declare-styleable> ('Attribute "android:alpha" has already been
#    defined': constraintlayout 2.x / MotionLayout) -> drop the format
#  - <id name="x"/> ('Found tag id where item is expected': lifecycle 2.3+, savedstate 1.1+, activity 1.2+)
#    -> <item type="id" name="x"/>
for v in "$AAR_DIR"/*/res/values*/values*.xml; do
  [ -f "$v" ] && sed -i -E -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' "$v"
done

# 1. AAR classes -> target/classes
res_args=() pkgs=()
for d in "$AAR_DIR"/*/; do
  d="${d%/}"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$CLASSES"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # an R class for each AAR package whose own R had symbols (R.txt empty => its code uses no R)
  if [ -f "$d/AndroidManifest.xml" ] && { [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; }; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" ${STUB_R_PACKAGES//:/ } | sort -u | { grep -vx -e "$APP_R_PACKAGE" -e '' || true; } | paste -sd: -)

# 2. resources: app res first (it wins), AAR res as overlays
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
rm -rf "${GEN:?}"/*
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --custom-package "$APP_R_PACKAGE" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_merged_assets=$BASEDIR/src/main/assets
PROPS

# 3. JNI library
if compgen -G "$BASEDIR/stubs/native/*.c" >/dev/null; then
  gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$TARGET/native/libbobo.so" "$BASEDIR"/stubs/native/*.c -lcrypto
fi
echo "android-prepare: $(ls -d "$AAR_DIR"/*/ | wc -l) AARs, R packages: $APP_R_PACKAGE:$extra"
