#!/usr/bin/env bash
# Unpacks each AAR into target/aar/NAME, its classes into target/classes, and rewrites its res/ so
# that Debian's aapt 1 can read it (shared/android-build.md).
set -e
t="$1"; mkdir -p "$t/aar" "$t/classes"
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar); d="$t/aar/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  # Old support-library AARs (material-dialogs 0.9, materialprogressbar) are moved onto AndroidX, classes and layouts.
  if [ "$n" = core-0.9.6.0 ] || [ "$n" = library-1.4.2 ]; then
    java -cp "$t/tools/*" org.pantsbuild.jarjar.Main process "$(dirname "$0")/jetify.rules" "$d/classes.jar" "$d/jetified.jar"
    mv "$d/jetified.jar" "$d/classes.jar"
    [ -d "$d/res" ] && grep -rl 'android\.support\.v7\.widget' "$d/res" | xargs -r sed -i -e 's#android\.support\.v7\.widget\.RecyclerView#androidx.recyclerview.widget.RecyclerView#g' -e 's#android\.support\.v7\.widget\.AppCompat#androidx.appcompat.widget.AppCompat#g'
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || true
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/<macro /d' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
done
