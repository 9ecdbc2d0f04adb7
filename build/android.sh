#!/bin/bash
# Unpacks the AAR dependencies onto the class path, makes R with Debian's aapt (app, AARs,
# apklibs and stubs/res),
# and builds the stand-in native library that BaseApplication loads.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/native $T/aar
RES=()
PKGS=(cn.com.solvovex.mhsc cn.com.solvovex.bacchus cn.com.solvovex.library.android com.zenlerel.facelibrary
      cn.com.solvovex.pandora cn.com.solvovex.weex_support)
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d $T/classes
    done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && PKGS+=("$p")
done
# apklib-only libraries (copied by maven-dependency-plugin): sources to a source root, res and R
for a in $T/apklibs/*.apklib; do
  [ -e "$a" ] || continue
  d=$T/generated-sources/apklib/$(basename "$a" .apklib)
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    # IcsLinearLayout cannot compile against android-all 15 (its private hasDividerBeforeChildAt
    # clashes with LinearLayout's); the app uses neither it nor the two indicators built on it.
    X=(); [ "$(basename "$a")" = viewpagerindicator.apklib ] && \
      X=(-x '*/IcsLinearLayout.java' '*/TabPageIndicator.java' '*/IconPageIndicator.java')
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" 'src/*' 'res/*' AndroidManifest.xml "${X[@]}" -d "$d"
  fi
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
[ -d stubs/res ] && RES=(-S stubs/res "${RES[@]}")
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
for c in stubs/native/*.c; do
  [ -e "$c" ] && gcc -shared -fPIC -o "$T/native/lib$(basename "$c" .c).so" "$c"
done
exit 0
