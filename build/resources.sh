#!/usr/bin/env bash
# Unpacks the library AARs (classes into classes/, resources beside), then packages the app's and
# the libraries' resources with Debian's aapt into the resource apk that Robolectric loads, and
# writes the libraries' R classes. The committed R.java stays the app's R: public.xml, generated
# from it, keeps its numeric ids. Usage: build/resources.sh <build dir>
set -euo pipefail
B=$(realpath "$1"); cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/aar" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
packages=(); resdirs=()
for aar in "$B"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$B/aar/$name"
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$B/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 'module-info.class'
    done
    if [ -d "$dir/res" ]; then  # aapt v1 cannot read some newer resource syntax
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<attr format="[^"]*" name="android:([A-Za-z]+)"/>#<attr name="android:\1"/>#g' \
        -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# public.xml: every entry of the committed R.java at its id
gen="$B/res-public/values"; mkdir -p "$gen"
python3 - src/main/java/dalvirex/wewe/R.java "$gen/public.xml" <<'PY'
import re, sys
src = open(sys.argv[1]).read(); out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for cls, body in re.findall(r'static final class (\w+) \{(.*?)\n  \}', src, re.S):
    for name, rid in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+);', body):
        if cls == 'id':
            out.append(f'  <item type="id" name="{name}"/>')
        if cls == 'style':  # R names styles with '.' turned into '_'
            name = name.replace('_', '.')
        out.append(f'  <public type="{cls}" name="{name}" id="{rid}"/>')
open(sys.argv[2], 'w').write('\n'.join(out + ['</resources>', '']))
PY
aapt package -f -M src/main/AndroidManifest.xml -S "$B/res-public" -S src/main/res "${resdirs[@]}" \
  --auto-add-overlay -m -I "$FRAMEWORK" -F "$B/resources.ap_" -J "$B/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -f "$B/generated-sources/r/dalvirex/wewe/R.java"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=dalvirex.wewe
PROPS
