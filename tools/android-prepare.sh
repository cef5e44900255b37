#!/usr/bin/env bash
# Build step (Maven generate-sources): what the Android build plugin did. Puts each AAR's classes
# in target/classes, jetifies the served jars built on the old support library, and runs aapt once
# to make every module's R class and target/resources.ap_ (read by Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAR=$T/aar
GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$AAR" "$GEN"
jars=$(tr ':' '\n' < $T/jars.txt)
asm=$(echo "$jars" | grep -E '/org/ow2/asm/asm(-commons)?/' | paste -sd: -)
jetify() { java -cp "$asm" tools/Jetify.java "$@"; }

# which served jars need jetifying
needs_jetify='arouter-api|rxlifecycle-components|material-dialogs|materialprogressbar'

if ! cmp -s $T/aars.txt $AAR/unpacked.txt; then
  rm -rf "$AAR"; mkdir -p "$AAR"
  pairs=()
  for aar in $(tr ':' '\n' < $T/aars.txt); do
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
    dir=$AAR/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [[ "$aar" =~ $needs_jetify ]]; then
      mv "$dir/classes.jar" "$dir/classes-support.jar"
      pairs+=("$dir/classes-support.jar" "$dir/classes.jar")
      { grep -rl 'android\.support\.' "$dir/res" | xargs -r sed -i \
        -e 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g' \
        -e 's/android\.support\.v7\.widget\./androidx.appcompat.widget./g' ; } || true
    fi
  done
  [ ${#pairs[@]} -gt 0 ] && jetify "${pairs[@]}"
  for dir in "$AAR"/*/; do
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$T/classes"; done
  done
  # the ARouter annotation processor looks up the support Fragment by name: jetify it too
  jetify $T/processor/arouter-compiler.jar $T/processor/arouter-compiler-x.jar
  mv $T/processor/arouter-compiler-x.jar $T/processor/arouter-compiler.jar
  cp $T/aars.txt $AAR/unpacked.txt
fi

# one aapt run: the app's res first (leftmost wins), then each AAR's res
res=(-S src/main/res)
pkgs=()
for dir in "$AAR"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# every package of ours that uses an R class
pkgs+=($(grep -rhoE '^import (com\.syneren|me\.andy)[a-z0-9_.]*\.R;' src stubs 2>/dev/null | sed -E 's/import (.*)\.R;/\1/' | sort -u || true))
for f in $(grep -rlE '\bR\.(layout|id|string|color|mipmap|drawable|style|dimen|array|anim|styleable|attr|raw)\b' src/main/java stubs 2>/dev/null || true); do
  grep -qE '^import .*\.R;' "$f" || pkgs+=($(sed -nE 's/^package ([^;]*);.*/\1/p' "$f"))
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" \
  -J "$GEN" --extra-packages "$extra" -F $T/resources.ap_
