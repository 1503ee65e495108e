#!/usr/bin/env bash
# Starts the stand-in game with the built mod: bash run.sh [PlayerName] < actions
# (the actions are listed in the README). Maven's output goes to standard error.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q package -DskipTests >&2
mvn -B -q -f stubs/pom.xml dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -cp "mod/target/maces-origins-1-20-1-1.0.0.jar:stubs/target/stand-ins-1.0.0.jar:$(cat stubs/target/classpath.txt)" \
    net.fabricmc.loader.impl.launch.Main "$@"
