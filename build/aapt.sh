#!/bin/bash
# Unpacks the AARs onto the class path and makes R (the app's and each AAR's) with aapt.
# Argument: the build directory (default target).
set -e
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}"); M=$PWD/src/main/AndroidManifest.xml
mkdir -p $T/gen $T/classes $T/test-classes/com/android/tools $T/aar
S=""; P=""
for f in $T/aars-test/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n
  [ -d $d ] || { mkdir -p $d; (cd $d && unzip -qo $f); }
  if [ -f $T/aars/$n.aar ]; then out=$T/classes; else out=$T/test-classes; fi
  [ -f $d/classes.jar ] && (cd $out && unzip -qo $d/classes.jar -x 'META-INF/*')
  [ -f $T/aars/$n.aar ] || continue
  [ -d $d/res ] && S="$S -S $d/res"
  if [ -s $d/R.txt ]; then P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"; fi
done
aapt package -f -m --auto-add-overlay -J $T/gen -M $M -S src/main/res $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages ${P#:}
# src/main/java holds the app's Manifest class (its permission name) already.
rm -f $T/gen/com/zensadex/haha/Manifest.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.zensadex.haha\n' \
  "$T/resources.ap_" "$M" > $T/test-classes/com/android/tools/test_config.properties
