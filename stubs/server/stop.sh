#!/bin/bash
# Stops the shop back-end stand-in started by start.sh.
cd "$(dirname "$0")/../.."
PID=target/stub-server/pid
[ -f $PID ] && kill "$(cat $PID)" 2>/dev/null && echo "stub server stopped"
rm -f $PID
