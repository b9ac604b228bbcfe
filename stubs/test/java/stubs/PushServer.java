package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's push server, which is not rebuilt: on 127.0.0.1:7474 it answers
 * POST /push/p.jsp with the messages it holds, in the shape PushResult reads, 404 elsewhere, and
 * logs each form it receives.
 */
public class PushServer {

	/** The messages sent back, each an object with the seven keys of a push message. */
	public final JSONArray messages = new JSONArray();

	/** The forms received, in order. */
	public final List<String> forms = new CopyOnWriteArrayList<String>();

	private final HttpServer server;

	public PushServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 7474), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body = new byte[0];
		int status = 404;
		if ("POST".equals(exchange.getRequestMethod())
				&& "/push/p.jsp".equals(exchange.getRequestURI().getPath())) {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println("PushServer: form " + form);
			forms.add(form);
			try {
				body = new JSONObject().put("result", "0").put("message", "")
						.put("nexttime", "3600").put("data", messages).toString()
						.getBytes(StandardCharsets.UTF_8);
				status = 200;
			} catch (JSONException e) {
				throw new IOException(e);
			}
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
