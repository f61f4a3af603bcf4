#!/bin/bash
# Runs Debian's aapt (v1) over the app's res + the res of every unpacked AAR (called by the pom).
# usage: aapt.sh <aar dir: one subdir per AAR, each with res/ + AndroidManifest.xml> <src/main> <target>
# out:   <target>/generated-sources/aapt/**/R.java (app package + one per library package with res)
#        <target>/renvelin-res.apk (compiled manifest, resources.arsc, res/, assets/)
set -euo pipefail
AAR=$1; MAIN=$2; OUT=$3
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
args=(package -f -m -J "$GEN" -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res")
pkgs=()
for d in "$AAR"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # Debian's aapt v1 rejects the short form <id name="x"/> (lifecycle 2.3.x, savedstate 1.1.0)
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  args+=(-S "$d/res"); pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
args+=(-A "$MAIN/assets" -I "$FW" --auto-add-overlay --extra-packages "$extra" -F "$OUT/renvelin-res.apk")
echo "aapt ${args[*]}" > "$OUT/aapt-command.txt"
aapt "${args[@]}"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java, apk $(stat -c %s "$OUT/renvelin-res.apk") bytes"
