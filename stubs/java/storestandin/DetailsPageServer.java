// Stand-in for the app store's details page, which AppVersion reads: a local HTTP server (the
// JDK's) that answers [url]?id=[package]&hl=[language] with a page holding the package's version
// in div[itemprop=softwareVersion], read from stubs/store-versions.properties; a package listed
// with no version gets a page without that element, and an unknown id gets 404.
package storestandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class DetailsPageServer {
	private final HttpServer server;

	public DetailsPageServer(String versionsFile) throws IOException {
		final Properties versions = new Properties();
		try (InputStream in = new FileInputStream(versionsFile)) {
			versions.load(in);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/store/apps/details", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<String, String>();
				String raw = exchange.getRequestURI().getRawQuery();
				for (String pair : raw == null ? new String[0] : raw.split("&")) {
					String[] kv = pair.split("=", 2);
					query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				String version = query.containsKey("id") ? versions.getProperty(query.get("id")) : null;
				byte[] page = (version == null ? "<html><body>Not found</body></html>"
						: version.isEmpty() ? "<html lang=\"" + query.get("hl") + "\"><body>No version shown</body></html>"
						: "<html lang=\"" + query.get("hl") + "\"><body><div itemprop=\"softwareVersion\"> " + version
								+ " </div></body></html>").getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
				exchange.sendResponseHeaders(version == null ? 404 : 200, page.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(page);
				}
			}
		});
		server.start();
	}

	/** The details page's address, for AppVersion.setStoreUrl. */
	public String getUrl() {
		return "http://localhost:" + server.getAddress().getPort() + "/store/apps/details";
	}

	public void stop() {
		server.stop(0);
	}
}
