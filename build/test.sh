#!/usr/bin/env bash
# Developer tool: under the check lock, runs Maven's build and the tests named in $1 (surefire -Dtest
# pattern; all tests if empty) against the current build/excluded.txt.
top="$(cd "$(dirname "$0")/.." && pwd)"
exec 9>/tmp/scanner-check.lock; flock 9
cd "$top" && mvn -o -q install -DskipTests -pl libs >/dev/null 2>&1
cd "$top" && mvn -o test -f app.xml ${1:+-Dtest="$1"} -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -E "Tests run|FAIL|ERROR|expected|Exception|at net\.|at app\." | head -${2:-60}
