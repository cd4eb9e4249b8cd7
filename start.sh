#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-in server, then runs the steps read from the file
# given (or from standard input), printing the screen after each. Usage: ./start.sh [steps-file]
set -euo pipefail
cd "$(dirname "$0")"
steps=${1:-}
if [ -z "$steps" ]; then steps=$(mktemp); cat > "$steps"; fi
mvn -q -B -Dstyle.color=never test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.redirect=false \
  -Dsteps="$(realpath "$steps")" 2>&1 | grep -v -E '^\[Robolectric\] WARN|^WARNING'
