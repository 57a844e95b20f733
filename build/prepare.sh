#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. links into target/src each source of src/main/java that build/out-list.txt does not name;
#  2. unpacks the AARs that the initialize phase copied to target/aars and puts their classes
#     into target/classes, where the compile and test class paths see them;
#  3. makes the resources with Debian's aapt: the app's src/main/res over the AARs' res
#     (rewritten by build/res.py for aapt), giving target/resources.ap_, com.dravavo.app.R and
#     an R class for each AAR package from the AAR's own R.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/src"
mkdir -p "$t/src" "$t/classes" "$t/aar" "$t/generated-sources/r"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^#' build/out-list.txt | sed '/^$/d'; echo '#none#') \
  | while IFS= read -r f; do mkdir -p "$t/src/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$t/src/$f"; done

for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$t/classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; }
      # Kotlin finds top-level functions (Compose's Column, Text, ...) through these module files.
      [ -f "$jar" ] && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$t/classes" || [ $? -eq 11 ]; }
    done
    touch "$dir/.done"
  fi
done

python3 build/res.py
