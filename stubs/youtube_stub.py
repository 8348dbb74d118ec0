#!/usr/bin/env python3
"""Stand-in for the two YouTube Data API v3 endpoints that the app calls, playlists and
playlistItems, which can't be reached here. It answers from youtube.json beside it (made-up
channels, playlists and videos) and serves thumb.png for every thumbnail.
Start it with: python3 stubs/youtube_stub.py PORT"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "youtube.json")) as f:
    CHANNELS = json.load(f)["channels"]
PLAYLISTS = {p["id"]: p for playlists in CHANNELS.values() for p in playlists}
with open(os.path.join(HERE, "thumb.png"), "rb") as f:
    THUMB = f.read()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        thumbnails = {"high": {"url": "http://%s/thumb.png" % self.headers["Host"]}}
        if url.path.endswith("/thumb.png"):
            return self.reply(200, THUMB, "image/png")
        if url.path.endswith("/playlists") and query.get("channelId") in CHANNELS:
            items = [{"id": p["id"], "snippet": {"title": p["title"], "thumbnails": thumbnails}}
                     for p in CHANNELS[query["channelId"]]]
        elif url.path.endswith("/playlistItems") and query.get("playlistId") in PLAYLISTS:
            items = [{"snippet": {"title": v["title"], "resourceId": {"videoId": v["id"]},
                                  "thumbnails": thumbnails}}
                     for v in PLAYLISTS[query["playlistId"]]["videos"]]
        else:
            return self.reply(404, b'{"error": {"code": 404, "message": "Not found."}}', "application/json")
        # Like the real service, 5 items unless maxResults asks for another count.
        items = items[:int(query.get("maxResults", 5))]
        self.reply(200, json.dumps({"items": items}).encode(), "application/json")

    def reply(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
