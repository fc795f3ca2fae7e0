#!/usr/bin/env bash
# Unpacks each AAR copied under $1/aar-files (repository layout) into $1/aars/<group>/<artifact>, then merges the
# classes of all of them (classes.jar and libs/*.jar) into $1/classes. Each library's Kotlin module file is renamed
# after the library, since several share a name (core_release.kotlin_module) and Kotlin needs every one of them.
set -e
cd "$1"
find aar-files -name '*.aar' | sort | while read -r f; do
  d="aars/$(dirname "${f#aar-files/}")"; d="${d%/*}"
  [ -d "$d" ] && continue
  mkdir -p "$d/classes"; (cd "$d" && jar xf "$OLDPWD/$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$d/classes" && jar xf "$OLDPWD/$j")
  done
  prefix=$(echo "${d#aars/}" | tr '/.' '__')
  for m in "$d"/classes/META-INF/*.kotlin_module; do
    [ -f "$m" ] && mv "$m" "$(dirname "$m")/${prefix}_$(basename "$m")"
  done
  rm -f "$d"/classes/META-INF/MANIFEST.MF "$d"/classes/META-INF/*.SF "$d"/classes/META-INF/*.RSA
  mkdir -p classes && cp -rn "$d"/classes/. classes/
done
