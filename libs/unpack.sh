#!/usr/bin/env bash
# Unpacks each AAR of target/aars into target/aar/<name>, puts its classes into target/classes,
# and rewrites its res/ so that Debian's aapt 1 reads it.
set -euo pipefail
cd target
mkdir -p classes aar
for aar in aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="aar/$name"
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd classes && jar xf "../$jar")
    done
    if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
        find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    fi
done
rm -rf classes/META-INF
