#!/bin/bash
# Run by the build (exec-maven-plugin, generate-sources) after copy-dependencies left the AARs in
# target/aar: their classes go to target/classes, their res/ to aapt, which writes R.java for the
# app and for each library package, and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p $t/classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -qqo $j -d $t/classes -x 'META-INF/*'; fi
  done
  if [ -d $d/res ]; then
    # Debian's aapt refuses <id> tags and a format on an android: attr declared twice.
    find $d/res -name '*.xml' -path '*values*' -exec sed -i -e 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' \
      -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" \(name="android:\)#<attr \1#g' {} +
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/res.apk \
  --extra-packages $(IFS=:; echo "${pkgs[*]}")
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=iti.technical.suport\n' \
  $t/res.apk $PWD/src/main/AndroidManifest.xml > $t/classes/com/android/tools/test_config.properties
