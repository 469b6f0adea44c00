#!/usr/bin/env bash
# Pre-step before `mvn test`: unpack the AARs Maven resolved, merge their classes into one jar,
# generate R.java (app + every library package) and a binary resource APK with aapt v1, write test_config.properties.
# Needs: apt packages aapt android-framework-res (installed here if missing); unzip, perl, a JDK.
set -euo pipefail
cd "$(dirname "$0")"
OUT=build/android
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
MVN="mvn -B -q"

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

rm -rf "$OUT"; mkdir -p "$OUT"/{aars,x,gen,test-config/com/android/tools}

# 0. the Kotlin compiler plugin for @Parcelize (pom.xml passes it to kotlinc with -Xplugin)
$MVN dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-parcelize-compiler:2.1.0 -Dtransitive=false

# 1. Maven downloads every AAR listed in the POM, one folder per scope (compile/, test/)
$MVN dependency:copy-dependencies -DincludeTypes=aar -Dmdep.useSubDirectoryPerScope=true \
     -Dmdep.prependGroupId=true -DoutputDirectory="$OUT/aars"

# 2. unpack; merge classes.jar + libs/*.jar per scope; collect res dirs and the packages that get an R class
RES_ARGS=(); PKGS=()
unpack() {  # $1 = scope dir, $2 = merged jar name
  local scope=$1 merged=$2 cls="$OUT/x/classes-$1"; mkdir -p "$cls"
  for aar in "$OUT/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    local d="$OUT/x/$(basename "$aar" .aar)"; mkdir -p "$d"; unzip -qq -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$cls" -x 'META-INF/MANIFEST.MF' 2>/dev/null; done
    if [ "$scope" != test ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then bash ./aapt1-compat.sh "$d/res"; RES_ARGS+=(-S "$d/res"); fi
      local p; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ -s "$d/R.txt" ] && PKGS+=("$p")     # library code refers to <pkg>.R
    fi
  done
  (cd "$cls" && jar cf "../../$merged" .)
}
unpack compile aar-classes.jar
unpack test aar-test-classes.jar

# 3. R.java for the app + every library package (same ids), and the resource APK Robolectric loads
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" --min-sdk-version 21 --target-sdk-version 29 \
  --extra-packages "$EXTRA" -J "$OUT/gen" -F "$OUT/resources.ap_"
# android:lStar (API 31) was dropped from styleables by aapt1-compat.sh: alias the index to app:lStar for androidx.core
find "$OUT/gen" -name R.java -exec sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +

# 4. tell Robolectric (binary resources mode) where the manifest and resource APK are
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "prepare-android: $(ls "$OUT"/aars/compile | wc -l) AARs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
