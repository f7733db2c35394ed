#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs in target/aar into target/classes, and has aapt
# link their resources and the app's into the apk that test_config.properties names to Robolectric.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res)
pkgs=com.dorridor.nature
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] || continue
  # aapt v1 reads <item type="id" name=...>, not the <id name=...> form.
  find "$d/res" -name '*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' {} +
  res+=(-S "$d/res")
  pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
mkdir -p "$t/gen" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$pkgs" -J "$t/gen" -F "$t/nature.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/nature.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dorridor.nature
END
