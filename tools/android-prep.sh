#!/usr/bin/env bash
# Android-on-the-JVM prep step, run by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin (copy-dependencies, includeTypes=aar, useSubDirectoryPerScope) has copied
# every AAR dependency, transitive ones too, to target/aars/<scope>/<artifactId>-<version>.aar.
#  0. Explodes each AAR into target/aars/<scope>/<artifactId>-<version>/, rewrites the res
#     spellings that aapt v1 rejects, and jetifies the classes of the AARs that were compiled
#     against the Support Library (tools/Jetify.java + tools/jetifier-map.txt).
#  1. Class path: extracts each AAR's classes.jar (and libs/*.jar) into target/classes (compile,
#     provided, runtime scopes) or target/test-classes (test scope), so kotlinc, javac and surefire
#     see them; Maven itself never puts an AAR on a class path.
#  2. Resources: links src/main/res plus every main-scope AAR's res/ with Debian's aapt v1 against
#     the API 29 framework-res.apk, writing R.java for the app package into
#     target/generated-sources/aapt and the binary resource APK that Robolectric loads into
#     target/app-res.apk; then an R.java for every AAR package, from that AAR's R.txt, with the
#     app's IDs (tools/r-from-txt.awk).
# Needs: bash 4, unzip, perl, awk, java 11+, and Debian's aapt + android-framework-res
# (apt-get install -y aapt android-framework-res).
set -euo pipefail
cd "${1:-.}"
T=target
AARS=$T/aars
GEN=$T/generated-sources/aapt
APK=$T/app-res.apk
APPRES=$T/aapt/app-res
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
AAPT=${AAPT:-aapt}
# AARs compiled against the Support Library (Gradle's Jetifier would rewrite them): regex on <artifactId>-<version>
JETIFY_AARS=${JETIFY_AARS:-'^refresh-(layout-kernel|header-.*|footer-.*)-[0-9.]+$'}

command -v "$AAPT" >/dev/null || { echo "android-prep: aapt not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# aapt v1 rejects a few spellings that AAPT2 (Gradle) accepts; rewrite them in a res dir (in target/ only):
#   <id name="x"/>                                 -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/>    -> <attr name="android:alpha"/>  (framework attr re-declared)
#   "@id/x" used before the view that declares it  -> "@+id/x"                       (layouts, menus, xml)
sanitize_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")}{$1$2}g;
    s{(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;'
  find "$res" -name '*.xml' ! -path '*/values*/*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 0. explode the AARs (once per AAR file) ----------------------------------------------------------
for f in "$AARS"/*/*.aar; do
  [ -e "$f" ] || continue
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    sanitize_res "$d/res"
    if [[ $(basename "$d") =~ $JETIFY_AARS ]] && [ -f "$d/classes.jar" ]; then
      java tools/Jetify.java tools/jetifier-map.txt "$d/classes.jar"
    fi
  fi
done

# 1. AAR classes onto the class paths ------------------------------------------------------------
mkdir -p $T/classes $T/test-classes
for scopedir in "$AARS"/*/; do
  case "$(basename "$scopedir")" in test) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
  for aar in "$scopedir"*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
  done
done

# 2. aapt: app res + every main-scope AAR's res ----------------------------------------------------
rm -rf "$APPRES"; mkdir -p "$APPRES"
if [ -d src/main/res ]; then cp -r src/main/res/. "$APPRES"/; fi
sanitize_res "$APPRES"
# Order: app first (aapt v1: the first -S that has a resource wins), then the AARs sorted by name.
res_args=(-S "$APPRES")
main_aars=$(shopt -s nullglob; printf '%s\n' "$AARS"/compile/*/ "$AARS"/runtime/*/ "$AARS"/provided/*/ | sort)
for aar in $main_aars; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "${aar}res"); fi
done
app_pkg=$(manifest_package "$MANIFEST")
rm -rf "$GEN"; mkdir -p "$GEN" "$T/aapt"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$T/aapt" \
  -F "$APK"

# Library R classes: one per AAR package whose R.txt is not empty, holding just the symbols of that
# R.txt (what the library's code refers to), with the IDs of the table just linked. (aapt's own
# --extra-packages would copy the whole app R into every package: ~2 MB of source each.)
declare -A rtxt=()
for aar in $main_aars; do
  [ -s "${aar}R.txt" ] || continue
  pkg=$(manifest_package "${aar}AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then rtxt[$pkg]+=" ${aar}R.txt"; fi
done
for pkg in "${!rtxt[@]}"; do
  mkdir -p "$GEN/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f tools/r-from-txt.awk "$T/aapt/R.txt" ${rtxt[$pkg]} > "$GEN/${pkg//.//}/R.java"
done
echo "android-prep: linked $(( ${#res_args[@]} / 2 )) res dirs into $APK; R.java for $app_pkg + ${#rtxt[@]} library packages"
