#!/usr/bin/env bash
# The one command that builds the app and runs its tests on a clean clone.
set -euo pipefail
cd "$(dirname "$0")"
bash prepare-android.sh
mvn -B test
first=$(git rev-list --max-parents=0 HEAD)
# a first-commit file that was renamed or moved since is counted under its path now
renames=$(git diff -M20% -l0 --diff-filter=R --name-status "$first" HEAD -- src/main/java | cut -f2,3)
n=$(git ls-tree -r --name-only "$first" src/main/java \
  | awk -v m="$renames" 'BEGIN { k = split(m, l, "\n"); for (i = 1; i <= k; i++) { split(l[i], p, "\t"); r[p[1]] = p[2] } } { print ($0 in r) ? r[$0] : $0 }' \
  | sed 's#^src/main/java/##' | grep -Fxf <(grep -vE '^(#|$)' src-includes.txt) | wc -l)
echo "compiled first-commit source files: $n of 2834"
