#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt against Debian's framework-res.apk, together with the res/ of
# every unpacked AAR (so that AppCompat/MaterialComponents parents and the libraries' R classes exist).
# Writes R.java files under $3/generated-sources/r and the packaged resources to $3/resources.ap_.
# aapt 10 rejects some newer library XML: the copies under $3/libres are mended as BUILD-NOTES found.
set -e
root=$1 aars=$2 out=$3
libres=$out/libres
if [ ! -f "$libres/.done" ]; then
  rm -rf "$libres"; mkdir -p "$libres"
  for m in $(find "$aars" -name AndroidManifest.xml | sort); do
    d=$(dirname "$m")
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
    dest="$libres/$pkg"
    cp -r "$d/res" "$dest"
    echo "$pkg" >> "$libres/packages"
  done
  find "$libres" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar"/>#g' {} +
  for f in $(grep -rl 'android_lStar' "$libres" --include=*.xml); do
    sed -i '0,/<resources[^>]*>/s##&<attr name="android_lStar" format="float"/>#' "$f"
  done
  find "$libres" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  touch "$libres/.done"
fi
args=()
for p in $(cat "$libres/packages"); do args+=(-S "$libres/$p"); done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -A "$root/src/main/assets" \
  --extra-packages "$(paste -sd: "$libres/packages")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
