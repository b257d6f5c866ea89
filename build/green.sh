#!/usr/bin/env bash
# Developer tool: finds the largest part of src/main/java that compiles. Starts from build/never.txt,
# leaves out each file that has errors (Kotlin files first, as they hide the Java), and repeats until
# nothing fails; then writes build/excluded.txt. Holds the check lock throughout.
set -u
top="$(cd "$(dirname "$0")/.." && pwd)"; ex="$top/target/green-excluded.txt"
exec 9>/tmp/scanner-check.lock; flock 9
mkdir -p "$top/target"; grep -v '^\s*\(#\|$\)' "$top/build/never.txt" > "$ex"
for i in $(seq 1 25); do
  NOLOCK=1 EXCL="$ex" bash "$top/build/check.sh" >/dev/null 2>&1
  e="$top/target/check/errors.txt"
  if grep -q '\.kt:' "$e"; then bad=$(grep '\.kt:' "$e" | cut -d: -f1 | sort -u)
  else bad=$(cut -d: -f1 "$e" | grep '^src/main/java/' | sort -u); fi
  [ -z "$bad" ] && break
  echo "$bad" | sed 's#^src/main/java/##' >> "$ex"
  echo "round $i: left out $(echo "$bad" | wc -l) more"
done
{ echo "# Files of the first commit left out of the build (see README: why). Written by build/green.sh."; sort -u "$ex"; } > "$top/build/excluded.txt"
echo "excluded: $(($(wc -l < "$top/build/excluded.txt") - 1)) entries"
