// Stand-in for the order server that XMOrderCreator asks: GET /order?appid=..&price=..&item=..
// gives a new order id as {"orderId":"..."}; a request without appid, item or a positive price
// is refused with 400. Run: java -cp target/classes orderserver.OrderServer [port, 8765]
package orderserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class OrderServer {
	private static final AtomicLong lastOrder = new AtomicLong();

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/order", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<String, String>();
				String raw = exchange.getRequestURI().getRawQuery();
				for (String pair : raw == null ? new String[0] : raw.split("&")) {
					String[] kv = pair.split("=", 2);
					query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
				}
				int status = 400;
				String body = "{\"error\":\"appid, item and a positive price are needed\"}";
				if (!isEmpty(query.get("appid")) && !isEmpty(query.get("item"))
						&& query.getOrDefault("price", "").matches("0*[1-9]\\d*")) {
					status = 200;
					body = "{\"orderId\":\"" + System.currentTimeMillis() + "-" + lastOrder.incrementAndGet() + "\"}";
				}
				System.out.println("order " + query + " -> " + status + " " + body);
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(status, bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			}
		});
		server.start();
		return server;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
