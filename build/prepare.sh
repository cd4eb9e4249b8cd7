#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml). Unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class path (target/classes), makes their resources readable
# by Debian's aapt (v1), makes every R class with aapt, and copies the sources that the build compiles
# (build/sources/*.list) into target/src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aarx $T/classes $T/generated-sources/r
res_args=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aarx/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -d "$dir/res" ] && python3 build/aar-res-fix.py "$dir/res"
    python3 build/jetify.py "$dir"
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes 
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes ; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# R packages that the code imports
packages+=(com.dornerel.authenticator com.dornerel.coreui com.android.safeway.andwallet com.obrelia.sdk
  com.obrelia.cpsdk com.obrelia.util.library com.obdaria.core.analytics com.appsflyer)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.vons.mobilefuel2$' | sort -u | paste -sd:)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
# the compiled sources: each line of build/sources/*.list names a file or folder under src/main/java;
# a line starting with '-' leaves one out
rm -rf $T/src; mkdir -p $T/src
cd src/main/java
for list in ../../../build/sources/*.list; do
  while read -r line; do
    case "$line" in ''|'#'*|-*) continue;; esac
    find $line -type f \( -name '*.java' -o -name '*.kt' \) -exec cp --parents {} ../../../$T/src/ \;
  done < "$list"
done
for list in ../../../build/sources/*.list; do
  while read -r line; do
    case "$line" in -*) rm -rf "../../../$T/src/${line#-}";; esac
  done < "$list"
done
