#!/usr/bin/env bash
# Runs the program under Robolectric (its host): the stand-in server starts in-process and the app
# points at it; the real Application boots and the launcher activity opens. Then type commands,
# one a line: tap <id-name|text|description>[ #n], touch <id-name> <x> <y>, type <id-name> <text>,
# back, wait <ms>, show, png <file>, quit (README.md says more).
#   bash run-app.sh                 # interactive
#   bash run-app.sh < commands.txt  # scripted
set -euo pipefail
cd "$(dirname "$0")"
[ -f build/android/aar-classes.jar ] || bash prepare-android.sh
# Surefire's forked JVM keeps its own stdin, so the commands reach it through a FIFO.
fifo=$(mktemp -u "${TMPDIR:-/tmp}/app-commands.XXXXXX")
mkfifo "$fifo"
exec 3<&0
cat <&3 > "$fifo" &
feeder=$!
trap 'kill $feeder 2>/dev/null || true; rm -f "$fifo"' EXIT
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.commands="$fifo" -DtrimStackTrace=false "$@"
