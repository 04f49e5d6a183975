#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has
# copied every AAR dependency into target/aars/ (its unpack goals have no 'aar' archiver).
#  1. unpacks each AAR into target/aar/<name>/ and puts its classes.jar on the class path
#     (extracted into target/classes)
#  2. compiles app + AAR res/ and assets/ with aapt into target/resources.ap_ and writes R.java for
#     the app and for every AAR package into target/generated-sources/r
set -eu
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] && command -v aapt >/dev/null || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/generated-sources/r
res="" pkgs=""
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! "$d/.done" -nt "$a" ]; then  # unpack once per AAR
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "${JAR:-jar}" xf "../../../$a")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd $T/classes && "${JAR:-jar}" xf "../../$j"); fi
    done
    touch "$d/.done"
  fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  if [ -d "$d/assets" ]; then res="$res -A $d/assets"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ]; then pkgs="$pkgs $p"; fi
done
pkgs="$pkgs com.melvarel.hybx.hybx_lib"
assets=""; if [ -d src/main/assets ]; then assets=" -A src/main/assets"; fi
pkgs=$(printf '%s\n' $pkgs | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $res$assets -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"
