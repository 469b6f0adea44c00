#!/usr/bin/env bash
# The one command that builds the app and runs its tests on a clean clone.
set -euo pipefail
cd "$(dirname "$0")"
bash prepare-android.sh
mvn -B test
echo "compiled first-commit source files: $(grep -cvE '^(#|$)' src-includes.txt) of 2834"
