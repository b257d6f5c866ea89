#!/usr/bin/env bash
# Developer check, not part of the Maven build: stages the sources like the build (build/excluded.txt),
# or all of them but build/never.txt with ALL=1, then compiles the Kotlin and the Java separately so
# that errors in one language do not hide the other's. Runs one at a time (flock). Writes
# target/check/errors.txt; prints the error count per file. Usage: build/check.sh [grep-pattern]
set -u
top="$(cd "$(dirname "$0")/.." && pwd)"; out="$top/target/check"
[ -n "${NOLOCK:-}" ] || { exec 9>/tmp/scanner-check.lock; flock 9; }
m2=~/.m2/repository
[ -f "$top/target/cp.txt" ] || (cd "$top" && mvn -q -o dependency:build-classpath -f app.xml -Dmdep.outputFile="$top/target/cp.txt" >/dev/null)
cp=$(cat "$top/target/cp.txt")
if [ -n "${EXCL:-}" ]; then cp "$EXCL" "$top/target/excluded-check.txt"; elif [ "${ALL:-0}" = 1 ]; then cp "$top/build/never.txt" "$top/target/excluded-check.txt"; else cp "$top/build/excluded.txt" "$top/target/excluded-check.txt"; fi
rm -rf "$out"; mkdir -p "$out"
cp "$top/target/excluded-check.txt" /tmp/ex.$$
# stage (same rules as build/stage.sh) and run aapt
EXCLUDED_FILE=/tmp/ex.$$ bash "$top/build/stage.sh" "$out" >"$out/aapt.txt" 2>&1 || { cat "$out/aapt.txt"; exit 1; }
rm -f /tmp/ex.$$
kc="$m2/org/jetbrains/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$m2/org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$m2/org/jetbrains/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$m2/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/kotlinx-coroutines-core-jvm-1.7.3.jar:$m2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar"
mkdir -p "$out/classes"
java -Xmx4g -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -Xjvm-default=all -nowarn \
  -cp "$cp" -d "$out/classes" "$out/staged" "$top/stubs" "$out/r" > "$out/kotlin.txt" 2>&1
find "$out/staged" "$top/stubs" "$out/r" -name '*.java' > "$out/javafiles.txt"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -cp "$out/classes:$cp" -d "$out/classes" @"$out/javafiles.txt" > "$out/javac.txt" 2>&1
grep -E '\.kt:[0-9]+:[0-9]+: error:' "$out/kotlin.txt" | sed "s#^target/check/staged/#src/main/java/#; s#^$out/staged/#src/main/java/#" | sed -E 's#^([^:]*\.kt):#\1:#' > "$out/errors.txt"
grep -E '\.java:[0-9]+: error:' "$out/javac.txt" | sed "s#$out/staged/#src/main/java/#" >> "$out/errors.txt"
echo "kotlin errors: $(grep -c '\.kt:' "$out/errors.txt"), java errors: $(grep -c 'java:[0-9]*: error' "$out/errors.txt")  (full: $out/errors.txt, $out/javac.txt)"
if [ -n "${1:-}" ]; then grep -E "$1" "$out/errors.txt"; else sed -E 's#^([^:]*):.*#\1#' "$out/errors.txt" | sort | uniq -c | sort -rn | head -60; fi
