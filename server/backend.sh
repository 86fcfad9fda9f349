#!/usr/bin/env bash
# The app's backend on this machine: a throwaway PostgreSQL cluster and Parse Server on 127.0.0.1,
# with the application id, client key and server URL that src/main/res/values/strings.xml names,
# loaded with seed.json.
#   backend.sh start | stop | run COMMAND...   (run: start, run the command, stop, keep its status)
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
data=$here/.data
pgbin=/usr/lib/postgresql/15/bin
pgport=55432
url=http://127.0.0.1:1337/parse
app_id=tamiloldsongs client_key=tamiloldsongs-client-key master_key=tamiloldsongs-master-key

stop() {
    [ -f "$data/parse.pid" ] && kill "$(cat "$data/parse.pid")" 2>/dev/null || true
    [ -f "$data/pg/postmaster.pid" ] && runuser -u postgres -- "$pgbin/pg_ctl" -D "$data/pg" -m fast -w stop >/dev/null || true
    rm -f "$data/parse.pid"
}

start() {
    stop
    rm -rf "$data" && mkdir -p "$data" && chown postgres "$data"
    [ -d "$here/node_modules" ] || (cd "$here" && npm ci --ignore-scripts --no-audit --no-fund --loglevel=error)
    runuser -u postgres -- "$pgbin/initdb" -D "$data/pg" -U postgres --auth=trust >/dev/null
    runuser -u postgres -- "$pgbin/pg_ctl" -D "$data/pg" -l "$data/pg.log" -w \
        -o "-p $pgport -k $data -c listen_addresses=127.0.0.1" start >/dev/null
    (cd "$data" && exec "$here/node_modules/.bin/parse-server" --appId "$app_id" --clientKey "$client_key" \
        --masterKey "$master_key" --databaseURI "postgres://postgres@127.0.0.1:$pgport/postgres" \
        --host 127.0.0.1 --port 1337 --mountPath /parse --serverURL "$url" \
        --allowClientClassCreation true > "$data/parse.log" 2>&1) &
    echo $! > "$data/parse.pid"
    for _ in $(seq 120); do
        curl -sf "$url/health" >/dev/null && break
        sleep 0.5
    done
    curl -sf "$url/health" >/dev/null || { cat "$data/parse.log"; stop; exit 1; }
    URL=$url APP_ID=$app_id MASTER_KEY=$master_key node -e '
        const seed = require(process.argv[1]);
        (async () => {
            for (const [className, rows] of Object.entries(seed)) {
                for (const row of rows) {
                    const res = await fetch(`${process.env.URL}/classes/${className}`, {
                        method: "POST", body: JSON.stringify(row),
                        headers: {"X-Parse-Application-Id": process.env.APP_ID,
                                  "X-Parse-Master-Key": process.env.MASTER_KEY,
                                  "Content-Type": "application/json"}});
                    if (!res.ok) throw new Error(`${className}: ${res.status} ${await res.text()}`);
                }
            }
        })().catch(e => { console.error(e.message); process.exit(1); });' "$here/seed.json"
}

case "${1:-}" in
    start) start ;;
    stop) stop ;;
    run) shift; start; status=0; "$@" || status=$?; stop; exit $status ;;
    *) echo "usage: $0 start | stop | run COMMAND..." >&2; exit 2 ;;
esac
