"""Stand-in for the app's backend (Keys.SERVICE_DOMAIN and IP_SERVICE_URL) on 127.0.0.1.
GET /apps/{id}: that app's content from the data file; GET /ipAddress/: the caller's address;
POST /devices: stores and prints the device. Arguments: [port, 8099] [data file, apps.json]"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

port = int(sys.argv[1]) if len(sys.argv) > 1 else 8099
apps = json.load(open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'apps.json')))
devices = []


class Backend(BaseHTTPRequestHandler):
    def answer(self, code, body=None):
        self.send_response(code)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())

    def do_GET(self):
        if self.path.startswith('/apps/') and self.path[6:] in apps:
            self.answer(200, apps[self.path[6:]])
        elif self.path == '/ipAddress/':
            self.answer(200, {'ip': self.client_address[0]})
        else:
            self.answer(404)

    def do_POST(self):
        if self.path != '/devices':
            return self.answer(404)
        devices.append(json.loads(self.rfile.read(int(self.headers['Content-Length']))))
        print('device registered:', devices[-1], flush=True)
        self.answer(200)


HTTPServer(('127.0.0.1', port), Backend).serve_forever()
