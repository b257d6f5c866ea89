#!/usr/bin/env bash
# Stages src/main/java less the files named in build/excluded.txt (the staged build: each later issue
# shrinks that list), then runs Debian's aapt over src/main/res and the AARs' res/ into R classes and
# the resource package that Robolectric loads.
set -e
top="$(cd "$(dirname "$0")/.." && pwd)"; t="$1"; aar="$top/libs/target/aar"
rm -rf "$t/staged" "$t/r"; mkdir -p "$t/staged" "$t/r" "$t/test-classes/com/android/tools"
(cd "$top/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$t/all-sources.txt"
grep -v "^\s*\(#\|$\)" "${EXCLUDED_FILE:-$top/build/excluded.txt}" | sed 's#/$##' > "$t/excluded.txt" || true
while read -r f; do
  skip=0
  while read -r e; do case "$f" in "$e"|"$e"/*) skip=1; break;; esac; done < "$t/excluded.txt"
  [ $skip = 1 ] && continue
  mkdir -p "$t/staged/$(dirname "$f")"; ln -s "$top/src/main/java/$f" "$t/staged/$f"
done < "$t/all-sources.txt"
res=(); pkgs=()
for d in "$aar"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
jar=$(ls "${2:-$HOME/.m2/repository}"/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar)
# The OCR languages that the app carries: Debian's tesseract-ocr-eng and tesseract-ocr-deu data, as assets.
mkdir -p "$t/assets/tessdata"; cp /usr/share/tesseract-ocr/5/tessdata/{eng,deu}.traineddata "$t/assets/tessdata/"
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" -A "$t/assets" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$jar" -J "$t/r" -F "$t/resources.ap_" 2>&1 | grep -v '^\s*$' | grep -vi 'warning' || true
[ -f "$t/r/net/ralritia/scanner/R.java" ] || { echo "aapt failed"; exit 1; }
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=net.ralritia.scanner
P
