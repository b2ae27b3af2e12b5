#!/bin/bash
# Unpacks the AAR dependencies listed by maven-dependency-plugin:build-classpath and
# compiles all resources (app + AARs) with Debian's aapt (aapt1) against API-29 framework-res.
#  - classes.jar (+ libs/*.jar) of compile/runtime AARs -> target/classes
#  - classes.jar of test-only AARs (e.g. androidx.test:monitor)  -> target/test-classes
#  - R.java for the app package and every library package -> target/generated-sources/r
#  - compiled resource table + binary XML -> target/res.apk (for Robolectric)
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
IFS=':' read -r -a MAIN <<< "$(cat $T/aars-main.txt 2>/dev/null || true)"
IFS=':' read -r -a ALL  <<< "$(cat $T/aars-all.txt 2>/dev/null || true)"
declare -A IS_MAIN=()
for a in "${MAIN[@]}"; do [ -n "$a" ] && IS_MAIN[$a]=1; done

RES_ARGS=(-S src/main/res)
PKGS=()
for aar in "${ALL[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" -x 'jni/*' 'proguard.txt' 'lint.jar' || true
    dest=$T/test-classes
    [ -n "${IS_MAIN[$aar]:-}" ] && dest=$T/classes
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version'
    done
    [ -d "$d/res" ] && perl fix-res.pl "$d/res"
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done

# aapt1 fails on @id/x used before the @+id/x that defines it (aapt2 accepts it):
# declare every id listed in the AARs' R.txt files as a value resource, in one more res dir.
mkdir -p $T/aar-ids/res/values
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat $T/aar/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print $3}' | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > $T/aar-ids/res/values/aar_ids.xml
RES_ARGS+=(-S $T/aar-ids/res)

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r/*
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -A src/main/assets \
  -J $T/generated-sources/r \
  -F $T/res.apk \
  -0 "" \
  ${EXTRA:+--extra-packages "$EXTRA"}
