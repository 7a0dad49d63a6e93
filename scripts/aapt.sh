#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path: this unpacks each AAR that
# copy-dependencies left in target/aar-files, puts its classes on the class path (the test-scoped
# ones on the test class path), and has aapt compile our resources with every AAR's, writing an
# R class for this app and for each AAR that has resources, and the resources apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PACKAGE=com.dataoke.shoppingguide.app745514
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar/$name
  if [ ! -d "$d" ]; then mkdir -p "$d"; (cd "$d" && jar xf "../../../$f"); fi
  case $name in
    *.monitor|*espresso*) out=$T/test-classes ;;
    *) out=$T/classes
       [ -d "$d/res" ] && res+=(-S "$d/res")
       if [ -s "$d/R.txt" ]; then
         packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
       fi ;;
  esac
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && (cd $out && jar xf "$OLDPWD/$jar")
  done
done
rm -rf $T/classes/META-INF $T/test-classes/META-INF
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $FRAMEWORK \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PACKAGE
PROPS
