#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to <build dir>/aars (the build dir is $1, by default target), then makes R (for the app and every AAR with resources)
# and the resource package <build dir>/resources.ap_ with Debian's aapt. Called by pom.xml in generate-sources.
set -e
out=${1:-target}
aars=$out/aars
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
aapt package -f -m -J $out/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  --auto-add-overlay --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk \
  -F $out/resources.ap_
