#!/usr/bin/env bash
# The one command that builds the app and runs its tests on a clean clone.
set -euo pipefail
cd "$(dirname "$0")"
bash prepare-android.sh
mvn -B test
first=$(git rev-list --max-parents=0 HEAD)
n=$(git ls-tree -r --name-only "$first" src/main/java | sed 's#^src/main/java/##' | grep -Fxf <(grep -vE '^(#|$)' src-includes.txt) | wc -l)
echo "compiled first-commit source files: $n of 2834"
