#!/usr/bin/env bash
# Links src/main/res into target/resources.apk with every id pinned to R.java's value, and puts
# it and the androidx.test:monitor classes where the tests find them.
# Usage: link-resources.sh ANDROID_ALL_JAR MONITOR_AAR (run from the project's root; pom.xml does)
set -euo pipefail
pkg=com.drarovel.h5.easygame.cgamex
out=target/res
mkdir -p "$out" target/test-classes/com/android/tools
# R names a resource whose name has a "." with a "_": the values files give the name as written.
awk -v pkg=$pkg '
  FILENAME ~ /\.xml$/ { if (match($0, /name="[^"]*"/)) { n = substr($0, RSTART + 6, RLENGTH - 7); k = n; gsub(/\./, "_", k); written[k] = n }; next }
  /static final class/ { type = $5 }
  /static final int/ { sub(/;/, "", $7); printf "%s:%s/%s = 0x%08x\n", pkg, type, ($5 in written ? written[$5] : $5), $7 }
' src/main/res/values/*.xml src/main/java/com/drarovel/h5/easygame/cgamex/R.java > "$out/stable-ids.txt"
aapt2 compile --dir src/main/res -o "$out/res.zip"
aapt2 link -o target/resources.apk -I "$1" --manifest src/main/AndroidManifest.xml \
  --stable-ids "$out/stable-ids.txt" --no-auto-version "$out/res.zip"
echo "android_resource_apk=$PWD/target/resources.apk" > target/test-classes/com/android/tools/test_config.properties
unzip -p "$2" classes.jar > target/monitor-classes.jar
