#!/usr/bin/env bash
# The start command: builds, starts the server stand-in and runs the app in Robolectric from its launcher
# activity as a first-time user (agrees to the privacy dialog), reaches MainActivity, prints the visible
# texts of the screen and writes target/screen.png. Options: -DappStart.lat=.. -DappStart.lng=..
cd "$(dirname "$0")/.."
exec mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "$@"
