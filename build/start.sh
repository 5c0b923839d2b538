#!/usr/bin/env bash
# The start: the stub backend and the app on Robolectric, the phone here (stubs/Phone.kt).
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/tools.sh
mvn -B -q test-compile exec:exec@start
