/*
 * Stand-in for the app's back end (its REST and GraphQL services and its sign-in service), which
 * can't be had. Written from the app's callers, not from the real service: it listens on a
 * loopback port only, serves just the calls that the app's jobs make, and computes each answer
 * from the request and from the data files under /backend/ on the class path
 * (stubs/server/data/backend). The start command and the tests start it; a setting points the
 * app's base URLs at getBaseUrl().
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final ObjectMapper JSON = new ObjectMapper();

    /** Answers one call; a part registers its own with {@link #route}. */
    public interface Handler {
        Reply handle(Call call) throws IOException;
    }

    /** Status and body of an answer; the body is written as JSON. */
    public record Reply(int status, Object body) {
        public static Reply ok(Object body) {
            return new Reply(200, body);
        }
    }

    /** A reply body sent as an HTML page rather than as JSON (the back end's web pages). */
    public record Html(String text) {}

    /** A reply that sends the browser on to another address (HTTP 302 with a Location). */
    public record Redirect(String location) {}

    /** A reply body sent with a cookie that the client keeps (Set-Cookie). */
    public record WithCookie(String name, String value, Object body) {}

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        /** The query as sent, for parameters that are given more than once. */
        public final String rawQuery;
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final String body;
        /** The body as sent, for files (a multipart upload). */
        public final byte[] bytes;
        private final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.rawQuery = exchange.getRequestURI().getRawQuery();
            this.query = formFields(rawQuery);
            this.bytes = exchange.getRequestBody().readAllBytes();
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        /** Every value of a query parameter, in the order sent. */
        public List<String> queryValues(String name) {
            List<String> values = new java.util.ArrayList<>();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                        values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            return values;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body's fields, sent form-encoded (Retrofit @FieldMap, Volley getParams) or as a JSON object. */
        public Map<String, String> fields() throws IOException {
            String type = String.valueOf(header("Content-Type"));
            if (!type.contains("json")) {
                return formFields(body);
            }
            Map<String, String> fields = new LinkedHashMap<>();
            Map<?, ?> object = JSON.readValue(body, Map.class);
            object.forEach((name, value) -> fields.put(String.valueOf(name), String.valueOf(value)));
            return fields;
        }

        /**
         * The token of the Authorization header, or of the header that the app's Retrofit clients
         * send it in (ApiClientFactory's AuthHeaderInterceptor names it PVCEXg): its last part,
         * after the scheme.
         */
        public String token() {
            String authorization = header("Authorization");
            if (authorization == null) {
                authorization = header("PVCEXg");
            }
            if (authorization == null || authorization.isBlank()) {
                return null;
            }
            String[] parts = authorization.trim().split("\\s+");
            return parts[parts.length - 1];
        }
    }

    private record Route(String method, String[] segments, Handler handler) {}

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    public final SignIn signIn;
    public final Inbox inbox;
    public final Trips trips;
    public final FeedbackPages feedback;
    public final GraphQL graphql = new GraphQL();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        signIn = new SignIn(data("accounts.json"), data("sso.json"));
        route("POST", SignIn.PATH, signIn::token);
        route("POST", SignIn.RESET_PATH, signIn::resetPassword);
        route("POST", SignIn.OTP_GENERATE_PATH, signIn::generateOtp);
        route("POST", SignIn.OTP_VERIFY_PATH, signIn::verifyOtp);
        route("GET", SignIn.SSO_PATH, call -> signIn.ssoDetails(call));
        route("GET", SignIn.LOGOUT_PATH, signIn::logout);
        route("GET", SignIn.COMPANY_PAGE_PATH, signIn::companyPage);
        route("POST", SignIn.COMPANY_PAGE_PATH, signIn::companySignIn);
        inbox = new Inbox(signIn, data("inbox.json"));
        inbox.register(this);
        trips = new Trips(signIn, data("accounts.json"), data("trips.json"));
        trips.register(this);
        new FlightChanges(signIn, trips, data("trips.json")).register(this);
        new TripActions(signIn, trips, data("trips.json")).register(this);
        new Approvals(data("approvals.json"), signIn).register(this);
        new Checkout(signIn, data("trips.json")).register(this);
        Conferma conferma = new Conferma(this, signIn, data("conferma.json"), data("trips.json"));
        conferma.register();
        new UnbookedItems(conferma, trips, data("trips.json")).register(this);
        new Config(data("config.json")).register(this);
        new Advisories(data("advisories.json")).register(this);
        feedback = new FeedbackPages(data("legal.json"));
        feedback.register(this);
        new Profiles(signIn).register(this);
        new Hotels(signIn, data("hotels.json")).register(this);
        new HotelConversations(signIn).register(this);
        new AgentAssist(signIn, data("agentassist.json")).register(this);
        new Messaging(data("messaging.json")).register(this);
        new Transit(signIn, data("transit.json")).register(this);
        new LocationSuggestions(signIn, data("places.json")).register(this);
        new Cars(data("cars.json"), signIn).register(this);
        new Flights(signIn, data("flights.json")).register(this);
        new FlightSearch(signIn, data("flights.json")).register(this);
        new Rail(signIn, data("rail.json")).register(this);
        route("POST", GraphQL.PATH, graphql::handle);
        new Expenses(data("expenses.json"), signIn).register(this);
        new Home(signIn, data("trips.json")).register(this);
        new TripSummaries(signIn, data("trips.json")).register(this);
        new Users(signIn, data("accounts.json")).register(this);
        new FlightCutovers(signIn, data("flights.json"), data("meetings.json")).register(this);
    }

    /**
     * Adds a handler for a method and a path; a segment written {name} matches any one segment,
     * and prefix{name} one that begins with the prefix, whose rest the handler reads from
     * {@link Call#pathParams}. Routes added later win.
     */
    public void route(String method, String path, Handler handler) {
        routes.add(0, new Route(method, path.split("/"), handler));
    }

    /** The handler that a method and a path (without {name} segments) reach now; a 404 where none. */
    public Handler handler(String method, String path) {
        for (Route route : routes) {
            if (route.method.equals(method) && java.util.Arrays.equals(route.segments, path.split("/"))) {
                return route.handler;
            }
        }
        return call -> new Reply(404, Map.of("error", "not_found"));
    }

    private Handler match(Call call) {
        String[] segments = call.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(call.method) || route.segments.length != segments.length) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            boolean same = true;
            for (int i = 0; i < segments.length && same; i++) {
                String want = route.segments[i];
                int open = want.indexOf('{');
                if (open >= 0 && want.endsWith("}") && segments[i].startsWith(want.substring(0, open))) {
                    params.put(want.substring(open + 1, want.length() - 1), URLDecoder.decode(segments[i].substring(open), StandardCharsets.UTF_8));
                } else {
                    same = want.equals(segments[i]);
                }
            }
            if (same) {
                call.pathParams.putAll(params);
                return route.handler;
            }
        }
        return null;
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    /** The root the app's base URLs are set to, ending in "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            Handler handler = match(call);
            reply = handler != null
                    ? handler.handle(call)
                    : new Reply(404, Map.of("error", "not_found", "localized_message", "No handler for " + call.method + " " + call.path));
        } catch (Exception e) {
            reply = new Reply(500, Map.of("error", "server_error", "localized_message", String.valueOf(e)));
        }
        if (reply.body() instanceof Redirect redirect) {
            exchange.getResponseHeaders().set("Location", redirect.location());
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        if (reply.body() instanceof WithCookie cookie) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie.name() + "=" + cookie.value() + "; Path=/");
            reply = new Reply(reply.status(), cookie.body());
        }
        boolean html = reply.body() instanceof Html;
        boolean png = reply.body() instanceof Conferma.Png;
        byte[] bytes = png ? ((Conferma.Png) reply.body()).bytes()
                : html ? ((Html) reply.body()).text().getBytes(StandardCharsets.UTF_8) : JSON.writeValueAsBytes(reply.body());
        exchange.getResponseHeaders().set("Content-Type", png ? "image/png" : (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A page with the message that sends the browser on to the address (a meta refresh), where one is given. */
    static Html messagePage(String message, String next) {
        String refresh = next == null ? "" : "<meta http-equiv=\"refresh\" content=\"0; url=" + next.replace("&", "&amp;") + "\">";
        return new Html("<html><head>" + refresh + "</head><body><p>" + escape(message) + "</p></body></html>");
    }

    /** The text as it stands in a page's HTML (its markup characters as entities; null as "null"). */
    static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Map<String, String> formFields(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A data file: the class path resource /backend/NAME, else stubs/server/data/backend/NAME. */
    public static JsonNode data(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in != null) {
                return JSON.readTree(in);
            }
            return JSON.readTree(Files.readAllBytes(Path.of("stubs/server/data/backend", name)));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read data file " + name, e);
        }
    }

    /** Runs the server until killed; the optional argument is the port (default: a free one). */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.getBaseUrl());
    }
}
