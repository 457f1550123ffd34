#!/usr/bin/env bash
# Test resources step (pom.xml, phase generate-test-resources): makes the TLS certificate of the server stand-in
# (stubs/server) for every host name in stubs/server/hosts, and a trust store holding it that surefire's JVM trusts
# (-Djavax.net.ssl.trustStore). Made once per build directory; no key is committed.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
dir=$base/target/standin
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
san=$(awk '!/^#/ && NF > 1 { printf "%sdns:%s", sep, $2; sep = "," }' "$base/stubs/server/hosts")
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=$san" \
  -keystore "$dir/server.p12" -storetype PKCS12 -storepass standin -noprompt
keytool -exportcert -alias standin -keystore "$dir/server.p12" -storepass standin -file "$dir/server.cer"
keytool -importcert -alias standin -file "$dir/server.cer" -keystore "$dir/trust.p12" -storetype PKCS12 \
  -storepass standin -noprompt
