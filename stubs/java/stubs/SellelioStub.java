/*
 * Stand-in for the media-library service, which these machines cannot reach: a small HTTP server
 * that answers POST /api/query from a JSON file of shows. It filters the shows by the request's
 * query text (every word in topic or title), drops shows of the future unless asked for, orders
 * them newest first, and answers the page that offset and size name, with the number of matching
 * shows as the query info.
 *
 * Run alone: java -cp <test classpath> stubs.SellelioStub PORT stubs/shows.json
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class SellelioStub {

	private final List<JsonObject> shows = new ArrayList<>();

	private SellelioStub(String dataFile) throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get(dataFile))) {
			for (JsonElement show : JsonParser.parseReader(reader).getAsJsonArray()) {
				shows.add(show.getAsJsonObject());
			}
		}
		shows.sort(Comparator.comparingLong((JsonObject show) -> show.get("timestamp").getAsLong()).reversed());
	}

	/** Starts the server on this machine's loopback address; stop it with stop(0). */
	public static HttpServer start(int port, String dataFile) throws IOException {
		SellelioStub stub = new SellelioStub(dataFile);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/query", stub::answer);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("media-library stand-in on port " + args[0]);
	}

	private void answer(HttpExchange exchange) throws IOException {
		JsonObject answer = new JsonObject();
		int status = 200;
		try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
			JsonObject request = JsonParser.parseReader(body).getAsJsonObject();
			answer.add("result", query(request));
		} catch (RuntimeException e) {
			status = 400;
			answer.addProperty("err", "Bad query: " + e.getMessage());
		}
		byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JsonObject query(JsonObject request) {
		String text = request.has("queryString") ? request.get("queryString").getAsString() : "";
		boolean future = request.has("future") && request.get("future").getAsBoolean();
		int offset = request.get("offset").getAsInt();
		int size = request.get("size").getAsInt();
		String[] words = text.toLowerCase(Locale.ROOT).trim().split("\\s+");
		long now = System.currentTimeMillis() / 1000;

		List<JsonObject> matches = new ArrayList<>();
		for (JsonObject show : shows) {
			String searched = (show.get("topic").getAsString() + " " + show.get("title").getAsString()).toLowerCase(Locale.ROOT);
			boolean matching = future || show.get("timestamp").getAsLong() <= now;
			for (String word : words) {
				matching &= searched.contains(word);
			}
			if (matching) {
				matches.add(show);
			}
		}

		JsonArray results = new JsonArray();
		for (int i = offset; i < Math.min(offset + size, matches.size()); i++) {
			results.add(matches.get(i));
		}
		JsonObject queryInfo = new JsonObject();
		queryInfo.addProperty("totalResults", matches.size());
		JsonObject result = new JsonObject();
		result.add("results", results);
		result.add("queryInfo", queryInfo);
		return result;
	}
}
