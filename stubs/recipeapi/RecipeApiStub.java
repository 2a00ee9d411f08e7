/*
 * Stand-in for the recipe web API at api.yunxiapi.com, which can't be reached here. It answers
 * the app's three calls from the data file recipes.json beside it, computing each answer from
 * the request, and serves pic.png for every picture URL that the data names. The app's URLs stay:
 * the JVM's http.proxyHost and http.proxyPort settings send them here, as absolute request URIs.
 */
package recipeapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class RecipeApiStub implements HttpHandler {

    private static final String DIR = "stubs/recipeapi/";

    private final JsonObject data;
    private final byte[] picture;

    private RecipeApiStub() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DIR + "recipes.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        picture = Files.readAllBytes(Paths.get(DIR + "pic.png"));
    }

    /**
     * Starts the stand-in on 127.0.0.1 at a free port, which it returns.
     */
    public static int start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new RecipeApiStub());
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = parseQuery(uri.getRawQuery());
        int status = 200;
        String type = "application/json; charset=utf-8";
        JsonObject answer = new JsonObject();
        byte[] body = null;
        try {
            switch (uri.getPath()) {
                case "/recipe-getCategoryList.html":
                    answer.add("recordset", data.get("categories"));
                    break;
                case "/recipe-getRecipeList.html":
                    answer.add("recordset", recipePage(param(query, "tags_id"),
                            Integer.parseInt(param(query, "pageNo")), Integer.parseInt(param(query, "pageSize"))));
                    break;
                case "/recipe-getRecipeDetail.html":
                    JsonObject recipe = findRecipe(param(query, "id"));
                    if (recipe == null) {
                        status = 404;
                        answer.addProperty("error", "no recipe with id " + query.get("id"));
                    } else {
                        answer.add("record", recipe);
                    }
                    break;
                default:
                    if (uri.getPath().startsWith("/pic/")) {
                        type = "image/png";
                        body = picture;
                    } else {
                        status = 404;
                        answer.addProperty("error", "unknown path " + uri.getPath());
                    }
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            answer.addProperty("error", e.getMessage());
        }
        if (body == null) {
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Page pageNo (from 1) of pageSize of the recipes that carry the tag, in the data's order.
     */
    private JsonArray recipePage(String tagsId, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        int skip = (pageNo - 1) * pageSize;
        for (JsonElement recipe : data.getAsJsonArray("recipes")) {
            if (hasTag(recipe.getAsJsonObject(), tagsId) && skip-- <= 0 && page.size() < pageSize) {
                page.add(recipe);
            }
        }
        return page;
    }

    private static boolean hasTag(JsonObject recipe, String tagsId) {
        for (JsonElement cat : recipe.getAsJsonArray("catList")) {
            if (cat.getAsJsonObject().get("tags_id").getAsString().equals(tagsId)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject findRecipe(String id) {
        for (JsonElement recipe : data.getAsJsonArray("recipes")) {
            if (recipe.getAsJsonObject().get("id").getAsString().equals(id)) {
                return recipe.getAsJsonObject();
            }
        }
        return null;
    }

    private static String param(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing parameter " + name);
        }
        return value;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
