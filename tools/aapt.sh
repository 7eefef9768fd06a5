#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars, then makes R (for the app and every AAR with resources)
# and the resource package target/resources.ap_ with Debian's aapt. Called by pom.xml in generate-sources.
set -e
aars=target/aars
res=''; pkgs=''
for f in $aars/*.aar; do
  d=${f%.aar}
  [ -d $d ] || unzip -qo $f classes.jar 'res/*' AndroidManifest.xml -d $d || [ $? = 11 ]
done
for d in $aars/*/; do
  [ -d $d/res ] || continue
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
assets=''; [ -d src/main/assets ] && assets='-A src/main/assets'
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  --auto-add-overlay --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk \
  -F target/resources.ap_
