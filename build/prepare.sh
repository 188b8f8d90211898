#!/usr/bin/env bash
# Build step before compiling: gathers the sources that the build compiles, unpacks the AndroidX and
# other AARs (classes onto the class path, res/ for aapt) and turns src/main/res into R with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources: src/main/java and stubs/java, less the files named in build/excluded-sources.txt
rm -rf $T/sources && mkdir -p $T/sources
cp -r src/main/java/. $T/sources/
[ -d stubs/java ] && cp -r stubs/java/. $T/sources/
[ -d stubs/server ] && cp -r stubs/server/java/. $T/sources/
{ grep -v '^\s*\(#\|$\)' build/excluded-sources.txt || true; } | while read -r f; do
  rm -f "$T/sources/${f#src/main/java/}"
done

# 2. AARs
mkdir -p $T/aar $T/classes
pkgs=()
resdirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # Debian's aapt rejects <id name="x"/> in values
    if [ -d "$dir/res/values" ]; then
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
    fi
    # ... and ids that a layout uses before another layout declares them
    for l in "$dir"/res/layout*/*.xml; do [ -f "$l" ] && sed -i 's#"@id/#"@+id/#g' "$l"; done
  fi
  if [ ! -f "$T/classes/.aar-$name" ]; then
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d $T/classes -x 'META-INF/*'
      # the Kotlin module files, so that Kotlin finds the libraries' top-level functions (core-ktx)
      unzip -q -o "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    done
    touch "$T/classes/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 3. resources: R for the app and for each library, and the resource APK that Robolectric reads
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${resdirs[@]}" ${extra:+--extra-packages "$extra"} -A src/main/assets \
  -I $FRAMEWORK -F $T/resources.ap_
cp -r $T/generated-sources/r/. $T/sources/
