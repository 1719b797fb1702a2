#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied, puts their classes beside the app's, and has aapt
# link the app's resources with theirs into target/app.ap_ and make the R classes.
set -euo pipefail
cd "$(dirname "$0")/target"
framework=/usr/share/android-framework-res/framework-res.apk
res=()
packages=()
for aar in aar/main/*.aar aar/test/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q "$aar" -d "$dir"
  case "$aar" in aar/main/*) classes=classes ;; *) classes=test-classes ;; esac
  mkdir -p "$classes" && unzip -q -o "$dir/classes.jar" -d "$classes"
  [ "$classes" = classes ] && [ -d "$dir/res" ] || continue
  # aapt 1 does not read <id name="..."/>
  [ -f "$dir/res/values/values.xml" ] &&
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
  res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M ../src/main/AndroidManifest.xml -A ../src/main/assets -S ../src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J generated-sources/r -F app.ap_
