#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-in server, then runs the steps read from the file
# given, printing the screen after each. Usage: ./start.sh [steps-file]
# With no file (or -), each step typed on standard input runs as soon as its line ends (a named
# pipe carries the lines to the runner). The start runs once; a failing step makes it exit non-zero.
set -euo pipefail
cd "$(dirname "$0")"
steps=${1:--}
typed=false
if [ "$steps" = - ]; then
  typed=true
  dir=$(mktemp -d)
  steps=$dir/steps
  mkfifo "$steps"
  exec 3<&0
  cat <&3 > "$steps" &
  feeder=$!
  trap 'kill $feeder 2>/dev/null || true; rm -rf "$dir"' EXIT
fi
mvn -q -B -Dstyle.color=never test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.redirect=false \
  -Dsurefire.rerunFailingTestsCount=0 -Dsteps="$(realpath "$steps")" -Dsteps.typed=$typed < /dev/null 2>&1 \
  | grep --line-buffered -v -E '\[Robolectric\] WARN|^WARNING|^\s+at |^\[ERROR\] *$|^Intent = Intent .*Matching wrappers|^\[ERROR\] (Please refer|To see the full|Re-run Maven|For more information|\[Help 1\])'
