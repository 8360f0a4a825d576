#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt) and makes R and
# resources.ap_ with Debian's aapt, then writes Robolectric's test_config.properties.
set -euo pipefail
framework="$1"
m2="$2"
# dotsindicator's POM imports a BOM that Maven Central does not serve: its AAR alone is fetched (plugin 2.8's get
# does not read the POM; later versions do) and used.
dots="$m2/com/tbuonomo/dotsindicator/5.1.0/dotsindicator-5.1.0.aar"
[ -f "$dots" ] || mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:2.8:get -Dartifact=com.tbuonomo:dotsindicator:5.1.0:aar -Dtransitive=false
root=$(pwd)
target="$root/target"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt" \
         "$target/generated-test-resources/robolectric/com/android/tools"

runtime=$( (tr ':' '\n' < "$target/aars-runtime.txt"; echo; echo "$dots") | grep -v '^$' || true)
alltest=$(tr ':' '\n' < "$target/aars-test.txt" | grep -v '^$' || true)

unpack() { # aar, classes dir
    local aar="$1" out="$2" name dir
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF'
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'; done
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name=|<item type="id" name=|g' -e 's|</id>|</item>|g' {} +
            find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e 's/(<declare-styleable\b.*?<\/declare-styleable>)/my $s=$1; $s =~ s{<attr\s+format="[^"]*"\s+(name="android:[^"]*")}{<attr $1}g; $s =~ s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g; $s/gse' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
        fi
        touch "$dir/.done"
    fi
    echo "$dir"
}

res_args=()
packages=()
for aar in $runtime; do
    dir=$(unpack "$aar" "$target/classes")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages+=("$pkg")
    fi
done
for aar in $alltest; do
    case " $runtime " in *" $aar "*) continue ;; esac
    unpack "$aar" "$target/test-classes" > /dev/null
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
stamp="$target/aapt.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer "$stamp" 2>/dev/null | head -1)" ]; then
    rm -rf "$target/generated-sources/aapt"; mkdir -p "$target/generated-sources/aapt"
    aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
        -I "$framework" --auto-add-overlay --extra-packages "$extra" \
        --min-sdk-version 24 --target-sdk-version 34 \
        -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
    # R classes are compiled here, once per resource change, not with every compile of the app's sources.
    rm -rf "$target/r-classes"; mkdir -p "$target/r-classes"
    find "$target/generated-sources/aapt" -name '*.java' > "$target/r-sources.txt"
    javac -nowarn -encoding UTF-8 --release 17 -d "$target/r-classes" @"$target/r-sources.txt"
    # New R values are inlined into the app's classes: they are all compiled again.
    rm -rf "$target/maven-status/maven-compiler-plugin/compile"
    touch "$stamp"
fi
cp -r "$target/r-classes/." "$target/classes/"

cat > "$target/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.live.flighttracker
PROPS
