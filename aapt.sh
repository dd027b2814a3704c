#!/bin/sh
# Android step of the Maven build. exec-maven-plugin runs it from the project
# directory in generate-sources, after maven-dependency-plugin has copied every
# AAR to target/aar/<scope>/. Needs Debian's aapt, android-framework-res, unzip.
#  1. Each compile/runtime AAR is unzipped to target/aar/<scope>/<name>/ and its
#     classes.jar (and libs/*.jar) into target/classes: Maven puts no AAR on a
#     class path, but javac, kotlinc and Surefire all read target/classes.
#     Test-scope AARs (androidx.test:monitor from Robolectric) go to
#     target/test-classes. SmartRefreshLayout's classes are then pointed at AndroidX.
#  2. aapt links src/main/res over the AARs' res/ against the API 29 framework:
#     R.java for the app package and for every AAR's package (--extra-packages,
#     same ids) into target/generated-sources/r, and target/resources.ap_, the
#     binary resources and assets Robolectric loads (see test_config.properties).
#  3. target/generated-sources/kt mirrors src/main/java (links) less the pom's
#     compiler <exclude> lines: kotlinc reads that tree, javac the excludes.
set -eu
res="-S src/main/res"   # the first -S wins, so the app overrides its libraries
pkgs=""
mkdir -p target/classes target/test-classes target/generated-sources/r

unpack() {  # $1: the .aar; $2: where its classes go
  rm -rf "${1%.aar}" && unzip -qo "$1" -d "${1%.aar}"
  for jar in "${1%.aar}/classes.jar" "${1%.aar}"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

for aar in target/aar/compile/*.aar target/aar/runtime/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" target/classes
  d=${aar%.aar}
  if [ -d "$d/res" ]; then
    # Newer AARs declare ids as <id name=".."/>, which Debian's aapt reads only as <item type="id">.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
# SmartRefreshLayout's classes name the old support library: point them at AndroidX (Jetify.java).
java Jetify.java target/classes/com/scwang
for aar in target/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" target/test-classes
done

# The assets: src/main/assets with PDF.js, which maven-dependency-plugin unpacked into target/assets/pdfjs.
mkdir -p target/assets && cp -R src/main/assets/. target/assets/
# shellcheck disable=SC2086  # $res is a list of "-S dir" words
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $res -A target/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs:com.cysator.riverchief.framework" \
  -J target/generated-sources/r \
  -F target/resources.ap_

# 3. The sources kotlinc sees: src/main/java less the pom's excludes (Ant patterns: ** crosses
#    folders, * does not), as links, so that both compilers get the same set.
rm -rf target/generated-sources/kt
sed -n 's|.*<exclude>\(.*\)</exclude>.*|\1|p' pom.xml \
  | sed -e 's/[.]/[.]/g' -e 's|[*][*]/|@|g' -e 's|[*][*]|%|g' -e 's|[*]|[^/]*|g' -e 's|@|(.*/)?|g' -e 's|%|.*|g' -e 's|.*|^&$|' \
  > target/excludes.regex
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') \
  | grep -v -E -f target/excludes.regex | while read -r f; do
    mkdir -p "target/generated-sources/kt/$(dirname "$f")"
    ln -sf "$PWD/src/main/java/$f" "target/generated-sources/kt/$f"
  done
