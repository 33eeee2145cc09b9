#!/bin/sh
set -e
cd target
mkdir -p r x classes
S= P=
for a in dependency/*.aar; do
  d=x/${a#*/}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res/values ] || continue
  sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml
  S="$S -S $d/res" P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --auto-add-overlay --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_
