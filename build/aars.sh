#!/usr/bin/env bash
# Resource and library step of the Maven build (exec-maven-plugin, generate-sources): aars.sh <basedir> <target>
# 1. unzip each target/aar-files/*.aar to target/aar/<name>/
# 2. unzip its classes.jar (and libs/*.jar) into target/classes  (=> on javac + surefire class path)
# 3. aapt v1: app res + every AAR res -> R.java for the app and each library package, resources.ap_
# 4. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE="$1"; T="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

xzip() { # xzip <zip> <destdir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

AAR="$T/aar"; GEN="$T/generated-sources/aapt"; OUT="$T/robolectric"
rm -rf "$AAR" "$GEN" "$OUT"; mkdir -p "$AAR" "$GEN" "$OUT" "$T/classes" "$T/test-classes/com/android/tools"

# Resource precedence for aapt v1: first -S wins. App first, then libraries that depend on others
# before their dependencies (order of this list), then everything else.
ORDER="material navigation-ui navigation-fragment navigation-runtime navigation-common appcompat appcompat-resources constraintlayout"
RES_ARGS=(); PKGS=()
add_lib() {
  local d="$AAR/$1"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  # an R class only for libraries whose bytecode uses their own R (20 of ~45 here): 73 MB -> ~40 MB of R.java
  local pkg; pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -d "$d/classes" ] && grep -rqa "${pkg//.//}/R\\$" "$d/classes"; then
    PKGS+=("$pkg")
  fi
}
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$AAR/$n"
  xzip "$f" "$d"
  [ -f "$d/classes.jar" ] && xzip "$d/classes.jar" "$d/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && xzip "$j" "$d/classes"; done
  [ -d "$d/classes" ] && cp -r "$d/classes/." "$T/classes/"
done
rm -rf "$T/classes/META-INF"
# aapt v1 syntax fix-ups, applied to copies of the app res and of every library res:
#  - <id name=".."/> is unknown to aapt v1 (needs <item type="id" ../>)
#  - aapt v1 refuses a fraction in <dimen> (material 30%): <item type="dimen" format="fraction">
#  - aapt v1 refuses format= on a re-declared android: attribute (constraintlayout 2.x)
#  - aapt v1 cannot forward-reference an id declared later with @+id (material layouts): use @+id everywhere
rm -rf "$T/app-res"; mkdir -p "$T/app-res"; cp -r "$BASE/src/main/res" "$T/app-res/res"
find "$AAR" "$T/app-res" -path "*/res/values*" -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
find "$AAR" "$T/app-res" -path "*/res/*" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
# framework-res.apk is API 29: drop library resource dirs qualified for API 30+ (-v30 .. -v99), they
# reference android: resources aapt cannot see (material 1.6: @android:color/system_neutral1_1000 in values-v31)
if [ "${PRUNE_V30:-1}" = 1 ]; then
  find "$AAR" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
fi
for n in $ORDER; do [ -d "$AAR/$n" ] && add_lib "$n"; done
for d in "$AAR"/*/; do n=$(basename "$d"); [[ " $ORDER " == *" $n "* ]] || add_lib "$n"; done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$T/app-res/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# Robolectric 4.18 reads only these three keys (binary resources: arsc + compiled xml + assets from the apk)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
