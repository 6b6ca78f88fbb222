#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Turns the AARs that maven-dependency-plugin
# copied to target/aar-files into:
#   - their classes on the class paths (classes.jar + libs/*.jar unzipped into target/classes,
#     or target/test-classes for test-only AARs),
#   - preprocessed res folders (tools/prep_res.py),
#   - one aapt 1 run: target/resources.ap_ (compiled res + manifest, for Robolectric) and the
#     R.java of every library package in target/generated-sources/r.
# usage: build-res.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
BASE=$1; T=$2; FW=$3
AAPT=${AAPT:-aapt}
MAX_API=29
# test-scope AARs (brought by Robolectric): classes to target/test-classes
TEST_AARS=" androidx.test:monitor androidx.test.espresso:espresso-idling-resource "
# library R classes that the app keeps checked in: aapt must not write them. Empty: the
# first commit's androidx/cardview/R.java had attrs at 0x7f03xxxx, which aapt 1 cannot reproduce
# (attr must be type 0x01); tools/gen_r.py writes androidx.cardview.R like the other libraries' R.
CHECKED_IN_R_PACKAGES=" "
APP_RES=$BASE/src/main/res
MANIFEST=$BASE/src/main/AndroidManifest.xml

mkdir -p "$T/classes" "$T/test-classes" "$T/aars" "$T/aar-res" "$T/generated-sources/r" "$T/public-res/values"

# framework attr names of API 29 (for prep_res.py)
FW_ATTRS=$T/framework-attrs.txt
"$AAPT" dump resources "$FW" | grep -oP 'spec resource 0x[0-9a-f]+ android:attr/\K[A-Za-z0-9_]+' | sort -u > "$FW_ATTRS"

declare -A RES_OF PKG_OF
for aar in $(cd "$T/aar-files" && find . -name '*.aar' | sort); do
  rel=${aar#./}                      # androidx/core/core/1.9.0/core-1.9.0.aar
  dir=$(dirname "$rel"); ver=$(basename "$dir"); gadir=$(dirname "$dir")
  art=$(basename "$gadir"); grp=$(dirname "$gadir" | tr / .)
  ga="$grp:$art"
  out=$T/aars/$grp/$art
  if [ ! -f "$out/.stamp-$ver" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$T/aar-files/$rel" -d "$out"
    touch "$out/.stamp-$ver"
  fi
  if [[ "$TEST_AARS" == *" $ga "* ]]; then dest=$T/test-classes; else dest=$T/classes; fi
  for j in "$out/classes.jar" "$out"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'
  done
  pkg=$(grep -oP '\bpackage="\K[^"]+' "$out/AndroidManifest.xml")
  PKG_OF[$ga]=$pkg
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    python3 "$BASE/tools/prep_res.py" "$out/res" "$T/aar-res/$grp/$art" "$FW_ATTRS" "$MAX_API"
    RES_OF[$ga]=$T/aar-res/$grp/$art
  fi
done

# -S order = priority order (first wins): public.xml, app, then libraries dependents-first
# (tools/res-order.txt, the topological order of the dependency graph), then any others.
S_ARGS=(-S "$T/public-res" -S "$APP_RES")
declare -A USED
while read -r ga; do
  [ -z "$ga" ] && continue
  if [ -n "${RES_OF[$ga]:-}" ]; then S_ARGS+=(-S "${RES_OF[$ga]}"); USED[$ga]=1; fi
done < "$BASE/tools/res-order.txt"
for ga in "${!RES_OF[@]}"; do
  if [ -z "${USED[$ga]:-}" ]; then echo "WARN: $ga not in res-order.txt, added last"; S_ARGS+=(-S "${RES_OF[$ga]}"); fi
done

# library packages that get an R class: every library whose R.txt is not empty, except
# checked-in ones (aapt 1's --extra-packages would write the full merged R into each: 71 MB;
# tools/gen_r.py writes each package's own symbols only)
R_SPECS=()
for ga in "${!PKG_OF[@]}"; do
  grp=${ga%%:*}; art=${ga#*:}
  [ -s "$T/aars/$grp/$art/R.txt" ] || continue
  [[ "$TEST_AARS" == *" $ga "* ]] && continue
  [[ "$CHECKED_IN_R_PACKAGES" == *" ${PKG_OF[$ga]} "* ]] && continue
  R_SPECS+=("${PKG_OF[$ga]}=$T/aars/$grp/$art/R.txt")
done

# the project's own libraries (com.library.*) keep their res in src/main/res; their R symbols
# are listed in tools/lib-r/<package>.txt
for f in "$BASE"/tools/lib-r/*.txt; do
  [ -f "$f" ] && R_SPECS+=("$(basename "$f" .txt)=$f")
done

# public.xml pinning the ids of the checked-in R classes (only entries the res defines)
ALL_RES=$APP_RES
for ((i=4; i<${#S_ARGS[@]}; i+=2)); do ALL_RES+=":${S_ARGS[$i+1]}"; done
python3 "$BASE/tools/gen_public.py" "$T/public-res/values/public.xml" \
  "$BASE/src/main/java/com/calmeren/annapurna/R.java=$ALL_RES"

GEN=$T/generated-sources/r
rm -rf "$GEN" "$T/aapt-app-r"; mkdir -p "$GEN" "$T/aapt-app-r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${S_ARGS[@]}" -I "$FW" \
  -J "$T/aapt-app-r" --output-text-symbols "$T" \
  -F "$T/resources.ap_"
python3 "$BASE/tools/gen_r.py" "$T/R.txt" "$GEN" "${R_SPECS[@]}"
# The app package's own R is checked in: aapt's copy (target/aapt-app-r) only serves to verify
# the pinned ids.
python3 "$BASE/tools/check_ids.py" "$(find "$T/aapt-app-r" -name R.java)" \
  "$BASE/src/main/java/com/calmeren/annapurna/R.java"
