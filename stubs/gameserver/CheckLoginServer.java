// Stand-in for the game's login-check server (not rebuilt): POST /checklogin/ with a sessionid answers
// "suc,<user id>", one user id for each session id; with no sessionid it answers "fail".
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class CheckLoginServer {
	/** Starts the server on 127.0.0.1 at a free port and gives the URL of its login check. */
	public static String start() throws IOException {
		Map<String, String> users = new HashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/checklogin/", exchange -> {
			String sessionId = "";
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String field : form.split("&")) {
				if (field.startsWith("sessionid="))
					sessionId = URLDecoder.decode(field.substring("sessionid=".length()), StandardCharsets.UTF_8);
			}
			String reply = sessionId.isEmpty() ? "fail"
					: "suc," + users.computeIfAbsent(sessionId, id -> String.valueOf(10001 + users.size()));
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/checklogin/?way=uc";
	}
}
