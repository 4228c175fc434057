#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs to target/aar/main (compile/runtime scope) and target/aar/test (test scope).
#  1. unzips each AAR; its classes.jar (+ libs/*.jar) goes into target/classes (main AARs) or
#     target/test-classes (test AARs, e.g. androidx.test:monitor): Maven puts no AAR on a class path
#  2. rewrites what Debian's aapt (v1) rejects in (copies of) the app's and the AARs' resources, then
#     runs aapt: R.java for the app package and every library package (--extra-packages), and the
#     packaged resources target/android/resources.ap_
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
#  4. links the first commit's sources into target/app-src, less the files named in
#     scripts/left-out.txt (files that don't compile yet; the README says why each is out)
# Needs: apt-get install aapt android-framework-res (and unzip).
set -euo pipefail
shopt -s nullglob
BASEDIR=${1:?basedir}
TARGET=${2:?target dir}
FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_R_PACKAGES=${4:-}   # more packages that get an R class, ':'-separated
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"   # aapt -M wants a file named AndroidManifest.xml
APP_ASSETS="$BASEDIR/src/main/assets"
OUT="$TARGET/android"
GEN="$TARGET/generated-sources/aapt"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/exploded" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# --- 1. explode the AARs, merge their classes into the output directories -----------------------
explode() {  # $1 = dir of .aar files, $2 = where their classes go
  local aar dir jar
  for aar in "$1"/*.aar; do
    dir="$OUT/exploded/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # META-INF is kept: Kotlin needs META-INF/*.kotlin_module to see top-level functions of -ktx AARs
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
explode "$TARGET/aar/main" "$TARGET/classes"
explode "$TARGET/aar/test" "$TARGET/test-classes"

# --- 2a. make aapt2-era resources acceptable to aapt v1 (on copies) -----------------------------
APP_RES="$OUT/app-res"
cp -r "$BASEDIR/src/main/res" "$APP_RES"
LIB_RES=("$OUT"/exploded/*/res)

# Library dirs for API 30+ (values-v31, color-v31, ...) name framework resources that API 29's
# framework-res.apk lacks (e.g. @android:color/system_neutral1_1000): drop them.
for res in "${LIB_RES[@]}"; do
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*/[^/]*-v(3[0-9]|[4-9][0-9])(-[^/]*)?' -exec rm -rf {} +
done

# <macro name="m">body</macro> is aapt2-only (material >= 1.7): expand each @macro/m, drop the definitions.
MACRO_SED="$OUT/macros.sed"
: > "$MACRO_SED"
for res in "$APP_RES" "${LIB_RES[@]}"; do
  for f in "$res"/values*/*.xml; do
    sed -n -E 's#^[[:space:]]*<macro name="([^"]+)">([^<]*)</macro>.*#s~@macro/\1\\b~\2~g#p' "$f" >> "$MACRO_SED"
  done
done
if [ -s "$MACRO_SED" ]; then
  grep -rl '@macro/' "$APP_RES" "${LIB_RES[@]}" | xargs -r sed -i -E -f "$MACRO_SED"
  grep -rl '<macro ' "$APP_RES" "${LIB_RES[@]}" | xargs -r sed -i -E '/^[[:space:]]*<macro name=.*<\/macro>/d'
fi

for res in "$APP_RES" "${LIB_RES[@]}"; do
  for d in "$res"/*/; do
    case "$(basename "$d")" in
      values*)
        # <id name="x"/> (aapt2 shorthand)   -> <item type="id" name="x"/>   "Found tag id where item is expected"
        # <attr format=".." name="android:x"> -> <attr name="android:x">     "Attribute "android:x" has already been defined"
        # <attr name="android:lStar"/> (API 31, androidx.core >= 1.7) -> an app attr "android_lStar": the
        #   R field keeps its name (ColorStateListItem_android_lStar), so core's code still links
        # <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction">   "Fraction types not allowed"
        sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
          -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
          "$d"*.xml ;;
      *)
        # "@id/x" -> "@+id/x": aapt v1 rejects a reference to an id declared further down the same file
        find "$d" -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + ;;
    esac
  done
done

# --- 2b. aapt ----------------------------------------------------------------------------------
RES_ARGS=(-S "$APP_RES")   # first -S wins; the AARs' res are overlays (--auto-add-overlay)
PKGS=()
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS+=(-A "$APP_ASSETS")
for aar in "$TARGET"/aar/main/*.aar; do
  dir="$OUT/exploded/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then ASSET_ARGS+=(-A "$dir/assets"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
done
if [ -n "$EXTRA_R_PACKAGES" ]; then PKGS+=("$EXTRA_R_PACKAGES"); fi
EXTRA=$(IFS=:; echo "${PKGS[*]}")

set -x
aapt package -f -m \
  -M "$MANIFEST" \
  "${RES_ARGS[@]}" \
  --auto-add-overlay \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_" \
  "${ASSET_ARGS[@]}"
{ set +x; } 2>/dev/null

# --- 3. Robolectric reads these three keys (4.18.1, DefaultManifestFactory) ----------------------
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
# --- 4. the sources the build compiles -----------------------------------------------------------
SRC="$TARGET/app-src"
rm -rf "$SRC"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$OUT/all-sources.txt"
grep -v '^#' "$BASEDIR/scripts/left-out.txt" | sed '/^$/d' | sort > "$OUT/left-out.txt" || true
comm -23 "$OUT/all-sources.txt" "$OUT/left-out.txt" | while read -r f; do
  mkdir -p "$SRC/$(dirname "$f")"
  ln -s "$BASEDIR/src/main/java/$f" "$SRC/$f"
done
echo "android-prepare: R for $APP_PKG + ${#PKGS[@]} library packages; $OUT/resources.ap_; $(find "$SRC" -type l | wc -l) sources"
