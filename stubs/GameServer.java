/*
 * STAND-IN for the game's own score and version server, which is not part
 * of this project: a plain HTTP server on 127.0.0.1 that answers the two
 * calls the game makes, keeping scores in memory only.
 *
 *   java -cp target/classes stubs/GameServer.java PORT NEWEST_VERSION [DOWNLOAD_URL [RELATED_URL]]
 *
 * checkversion.jsp?vg=...  N when vg is the newest version, Y@download when
 *                          a newer one exists, A@download@related when a
 *                          related-games URL was given too.
 * submit_en.jsp?en=...     en is the TEA-encrypted score line the game sends
 *                          (gameId:count:name:top:...): keeps each name's
 *                          best score, answers the best count as
 *                          "name score" entries joined with '@'.
 */
package stubs;

import com.rennolix.jbf.util.JBUtil;
import com.rennolix.jbf.util.TEA;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GameServer implements HttpHandler {
	private final String newest;
	private final String download;
	private final String related;
	private final Hashtable best = new Hashtable();

	public GameServer(String newest, String download, String related) {
		this.newest = newest;
		this.download = download;
		this.related = related;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new GameServer(args[1], args.length > 2 ? args[2] : "",
				args.length > 3 ? args[3] : null));
		System.out.println("game server stand-in on http://127.0.0.1:" + args[0] + "/");
	}

	public static HttpServer start(int port, GameServer handler) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", handler);
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String answer;
		if (path.endsWith("/checkversion.jsp")) {
			answer = checkVersion(parameter(query, "vg"));
		} else if (path.endsWith("/submit_en.jsp")) {
			answer = submit(parameter(query, "en"));
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String checkVersion(String version) {
		if (compareVersions(newest, version) <= 0) {
			return "N";
		}
		return related == null ? "Y@" + download : "A@" + download + "@" + related;
	}

	private synchronized String submit(String en) throws IOException {
		String[] numbers = JBUtil.splitText(en, ':');
		byte[] cipher = new byte[numbers.length];
		for (int i = 0; i < numbers.length; i++) {
			cipher[i] = Byte.parseByte(numbers[i]);
		}
		String[] fields = JBUtil.splitText(new String(new TEA("TEA_KEY_PLACEHOLDER".getBytes()).decrypt(cipher), "UTF-8"), ':');
		int count = Integer.parseInt(fields[1]);
		String name = fields[2];
		Integer known = (Integer) best.get(name);
		// a player who has not played yet sends "null": nothing to keep
		if (!fields[3].equals("null") && (known == null || known.intValue() < Integer.parseInt(fields[3]))) {
			best.put(name, Integer.valueOf(fields[3]));
		}
		Vector names = new Vector();
		for (Enumeration e = best.keys(); e.hasMoreElements();) {
			String next = (String) e.nextElement();
			int at = 0;
			while (at < names.size() && score(names.elementAt(at)) >= score(next)) {
				at++;
			}
			names.insertElementAt(next, at);
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < names.size() && i < count; i++) {
			sb.append(i == 0 ? "" : "@").append(names.elementAt(i)).append(' ').append(best.get(names.elementAt(i)));
		}
		return sb.toString();
	}

	private int score(Object name) {
		return ((Integer) best.get(name)).intValue();
	}

	private static int compareVersions(String a, String b) {
		String[] x = JBUtil.splitText(a, '.');
		String[] y = JBUtil.splitText(b, '.');
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	private static String parameter(String query, String name) {
		String[] pairs = JBUtil.splitText(query == null ? "" : query, '&');
		for (int i = 0; i < pairs.length; i++) {
			if (pairs[i].startsWith(name + "=")) {
				return pairs[i].substring(name.length() + 1);
			}
		}
		return "";
	}
}
