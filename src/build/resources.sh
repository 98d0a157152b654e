#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes into target/classes, builds assets/countrynew.db from src/main/sql, links
# src/main/res with every AAR's res through Debian's aapt2 and writes the R classes and the
# Robolectric test config.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
rm -rf $t/aar $t/flat $t/assets $t/generated-sources/r
mkdir -p $t/aar $t/flat $t/assets $t/generated-sources/r $t/classes

packages=()
for a in $t/aars/*.aar; do
    n=$(basename "$a" .aar)
    unzip -q -o "$a" -d $t/aar/$n
    unzip -q -o $t/aar/$n/classes.jar -d $t/classes
    if [ -d $t/aar/$n/res ]; then
        aapt2 compile --dir $t/aar/$n/res -o $t/flat/$n.zip
    fi
    if [ -s $t/aar/$n/R.txt ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml)")
    fi
done

cp -r src/main/assets/. $t/assets/
sqlite3 $t/assets/countrynew.db < src/main/sql/countrynew.sql

aapt2 compile --dir src/main/res -o $t/flat/app.zip
# ScoreBarAdapter reads its resource ids from com.google.android.gms.R
packages+=(com.google.android.gms)
libs=()
for f in $t/flat/*.zip; do [ "$f" != $t/flat/app.zip ] && libs+=(-R "$f"); done
aapt2 link -o $t/resources.apk \
    -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${libs[@]}" -R $t/flat/app.zip -A $t/assets -0 db -0 ttf \
    --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.dorratia.countrycapital
EOF
