#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# jetifies the two built on the old support library, puts their classes in target/classes, and
# runs Debian's aapt over the app's and the libraries' resources. It writes the resource apk that
# Robolectric loads (target/resources.ap_) and the libraries' R classes; the app's own R.java is
# the committed one. $1 is the class path of the jetifier.
set -euo pipefail
JCP="$1"; T=target; U=$T/aar; G=$T/generated-sources/aapt
rm -rf "$U" "$G"; mkdir -p "$U" "$G" "$T/classes"
sdirs=(-S src/main/res); pkgs=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$U/$n
  case $n in caldroid-*|floatingactionbutton-*)
    java -cp "$JCP" build/Jetify.java "$aar" "$U/$n-jetified.aar"; aar=$U/$n-jetified.aar;;
  esac
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    # Three aapt2-era forms that aapt1 cannot read.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    sdirs+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${sdirs[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$G" -F "$T/resources.ap_"
rm "$G/info/norvolor/stlawrence/R.java"
