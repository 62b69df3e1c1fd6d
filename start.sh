#!/usr/bin/env bash
# Starts the app as a phone would: the stubs/ API server on this machine (port $PORT, 8000 unless set),
# then the launcher activity under Robolectric (StartApp), which prints what the screen shows.
set -eu
cd "$(dirname "$0")"
port=${PORT:-8000}
mkdir -p target
python3 stubs/api_server.py "$port" 2> target/api_server.log &
trap 'kill $!' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dbone.api="http://127.0.0.1:$port/"
