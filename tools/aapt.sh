#!/bin/bash
# Unpacks the AAR dependencies (classes onto the class paths, resources for aapt) and runs aapt,
# which writes the R classes and the resource package (target/app.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/classes $T/test-classes $T/aar $T/generated-sources/aapt $T/lstar
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/aapt $T/lstar/res/values

unpack() { # aar, class output dir
  local name d
  name=$(basename "$1" .aar)
  d=$T/aar/$name
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  [[ -f $d/classes.jar ]] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [[ -f $j ]] && unzip -qo "$j" -d "$2"; done
  return 0
}

res_args=() packages=()
for aar in $T/aars/*.aar; do
  unpack "$aar" $T/classes
  d=$T/aar/$(basename "$aar" .aar)
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    # aapt 10 does not know the <id name="x"/> shorthand
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [[ -s $d/R.txt ]]; then
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/aars-test/*.aar; do
  [[ -f $T/aars/$(basename "$aar") ]] || unpack "$aar" $T/test-classes
done

# android:lStar (API 31) is missing from the framework package aapt reads: add it in a small one.
cat > $T/lstar/AndroidManifest.xml <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > $T/lstar/res/values/attrs.xml <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -I $FW -F $T/lstar.apk

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -I $T/lstar.apk \
  -S src/main/res "${res_args[@]}" -J $T/generated-sources/aapt -F $T/app.ap_ \
  --extra-packages "$extra" --output-text-symbols $T 2>&1 | grep -vE 'beyond type entryCount|entry count inconsistent' || true
[[ -f $T/generated-sources/aapt/ru/nordetia/qrscanner/R.java ]]
