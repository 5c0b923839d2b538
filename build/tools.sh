#!/usr/bin/env bash
# Installs the tools that the build needs and a new machine lacks: Debian's aapt and the Android
# framework resources that aapt links against.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi
