#!/usr/bin/env bash
# Resource step of the Maven build (pom.xml, phase generate-sources):
#  1. puts each unpacked AAR's classes.jar and libs/*.jar on the class path (target/classes);
#  2. compiles the AARs' res/ and src/main/res with aapt2 and links them against Debian's framework-res.apk,
#     keeping the first commit's ids (build/stable-ids.txt);
#  3. writes R.java for the app package and every package whose R the code or an AAR uses;
#  4. writes com/android/tools/test_config.properties, which tells Robolectric where the linked resources are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
aars=$t/aar
out=$t/classes
gen=$t/generated-sources/r
work=$t/aapt
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out" "$gen" "$work/flat"

# Packages whose R the sources use (imports, qualified names, same-package R).
packages=com.chad.library:com.dortenia.gpadc.ssddemo.hehe:com.ethanhua.skeleton:com.google.android.exoplayer2.demo
packages+=:com.jalderen.taurus_share:com.lxj.xpopup:com.pushsdk:com.sysato.digital.player:com.sysato.module.flutter
packages+=:com.sysato.mvvm:com.sysato.solar:com.sysato.taurus.entity:com.sysato.taurus.ui.diary
packages+=:com.sysato.taurus.ui.login.ui:com.sysato.taurus.ui.main.plan.model:com.sysato.taurus_base
packages+=:com.sysato.taurus_common:com.sysato.taurus_login:com.sysato.taurus_main:com.sysato.taurus_ui
packages+=:com.sysato.virgo:com.sysato.virgo.view:com.tencent.qcloud.tim.push:com.tencent.qcloud.tuicore
packages+=:com.tencent.yunxiaowei.webviewsdk:skin.support:unnamed:unnamed.taurus:wseemann.media

overlays=()
for file in "$t"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar=$aars/$name
  if [ ! -f "$work/$name.done" ]; then
    rm -rf "$aar"; mkdir -p "$aar"; unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && { unzip -qo "$aar/classes.jar" -x 'META-INF/MANIFEST.MF' 'android/util/*' -d "$out" || [ $? -eq 11 ]; }
    for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && { unzip -qo "$lib" -x 'META-INF/MANIFEST.MF' 'android/util/*' -d "$out" || [ $? -eq 11 ]; }; done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      aapt2 compile --dir "$aar/res" -o "$work/flat/$name.zip"
    fi
    touch "$work/$name.done"
  fi
  [ -f "$work/flat/$name.zip" ] && overlays+=(-R "$work/flat/$name.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$work/flat/$name.zip" ] && packages+=":$pkg"
done

rm -f "$work/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  "${overlays[@]}" -R "$work/app.zip" -A "$base/src/main/assets" --auto-add-overlay \
  --stable-ids "$base/build/stable-ids.txt" --extra-packages "$packages" \
  --java "$gen" -o "$t/resources.apk" --min-sdk-version 21 --target-sdk-version 29

mkdir -p "$t/assets" "$out/com/android/tools"
cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.sysato.taurus
PROPS
