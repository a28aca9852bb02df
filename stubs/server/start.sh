#!/bin/bash
# Starts the shop back-end stand-in (stubs/server) on https://127.0.0.1:${STUB_PORT:-443}.
#   bash stubs/server/start.sh        # from the repo root (or anywhere); STUB_PORT=8443 for another port
#   bash stubs/server/stop.sh
# Tests then run with:
#   -Djdk.net.hosts.file=target/stub-server/hosts
#   -Djavax.net.ssl.trustStore=target/stub-server/keystore.p12 -Djavax.net.ssl.trustStorePassword=stubpass
#   (-Djavax.net.ssl.trustStoreType=PKCS12 is the JDK default)
# Test helpers: GET /stub/smscode?mobile=M (last SMS code), GET /stub/markPaid?orderId=N | ?rechargeId=R (confirm a payment).
set -e
cd "$(dirname "$0")/../.."
OUT=target/stub-server PORT=${STUB_PORT:-443} PW=stubpass ADDR=${STUB_ADDR:-127.0.0.1}
mkdir -p $OUT/classes
# the tests resolve the hosts through $OUT/hosts; STUB_ADDR=127.0.0.N runs a second server beside the first
sed "s/^127.0.0.1/$ADDR/" stubs/server/hosts > $OUT/hosts
if [ -f $OUT/pid ] && kill -0 "$(cat $OUT/pid)" 2>/dev/null; then
    # a build starts on a fresh state: the previous build's server goes
    [ -z "${STUB_WATCH:-}" ] && { echo "stub server already running (pid $(cat $OUT/pid))"; exit 0; }
    kill "$(cat $OUT/pid)"; while kill -0 "$(cat $OUT/pid)" 2>/dev/null; do sleep 0.1; done
fi
javac -nowarn -d $OUT/classes stubs/server/*.java
if [ ! -f $OUT/keystore.p12 ]; then
    keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.example" \
        -ext "SAN=dns:api.example,dns:shop.example,dns:api.shop.example,dns:upload.example,dns:localhost,ip:127.0.0.1" \
        -storetype PKCS12 -keystore $OUT/keystore.p12 -storepass $PW -keypass $PW
    keytool -exportcert -rfc -alias shop -keystore $OUT/keystore.p12 -storepass $PW -file $OUT/cert.pem
    keytool -importcert -noprompt -alias shop-cert -file $OUT/cert.pem -keystore $OUT/keystore.p12 -storepass $PW
fi
nohup java -cp $OUT/classes -Dport=$PORT -Daddr=$ADDR -Dparent=${STUB_WATCH:+$PPID} -Ddir=$OUT -Dstorepass=$PW -Dseed=stubs/server/seed.json server.ShopServer \
    > $OUT/server.log 2>&1 &
echo $! > $OUT/pid
for i in $(seq 100); do
    if (exec 3<>/dev/tcp/$ADDR/$PORT) 2>/dev/null; then echo "stub server up on port $PORT (pid $(cat $OUT/pid))"; exit 0; fi
    kill -0 "$(cat $OUT/pid)" 2>/dev/null || break
    sleep 0.2
done
cat $OUT/server.log; echo "stub server did not start"; exit 1
