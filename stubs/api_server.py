"""Stand-in for the app's API server, which can't be had here.

Serves the three calls of Utils.Koneksi on this machine's loopback, each answer computed from
data.json beside this file: /all?package=P (P's channels, with their category names, and both
category lists), /home (every channel and film) and /film?id_kategori=K (the films of K).
Logo and stream paths are given back as addresses on this server. Usage: api_server.py [port]
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlsplit

DATA = json.loads((Path(__file__).parent / "data.json").read_text())
TV_KEYS = ("id_tv", "nama_tv", "logo", "url", "bg_text", "c_text", "id_kategori")
FILM_KEYS = ("judul_film", "banner", "url", "genre", "sinopsis", "tahun")


class Api(BaseHTTPRequestHandler):
    def do_GET(self):
        path = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(path.query).items()}
        base = "http://%s/" % self.headers["Host"]
        names = {k["id_kategori"]: k["kategori"] for k in DATA["kategori"]}

        def tv(t):
            return dict({k: t[k] for k in TV_KEYS}, logo=base + t["logo"], url=base + t["url"],
                        kategori=names[t["id_kategori"]])

        def films(fs):
            return [dict({k: f[k] for k in FILM_KEYS}, url=base + f["url"]) for f in fs]

        if path.path == "/all":
            body = {"isi": [tv(t) for t in DATA["tv"] if query.get("package") in t["package"]],
                    "kategori": DATA["kategori"], "kategori_film": DATA["kategori_film"]}
        elif path.path == "/home":
            body = {"tv": [tv(t) for t in DATA["tv"]], "vod": films(DATA["film"])}
        elif path.path == "/film":
            body = {"film": films(f for f in DATA["film"] if f["id_kategori"] == query.get("id_kategori"))}
        else:
            return self.send_error(404)
        out = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8000), Api).serve_forever()
