/*
 * Replacement for the app's own backend, the server behind NdmServices (http://cloud.app.example:8080/v1/,
 * images at /v1/load_image/{photo|profile|cover}/{id} under the other host names), which cannot be
 * had. A small working server on the JDK's com.sun.net.httpserver: it keeps its state in memory and
 * answers every NdmServices endpoint that the app calls from what the requests before it did, in the
 * JSON of the app's own entity classes.
 *
 * Public API:
 *   new Backend(String... adminEmails)      users registering with one of these e-mail addresses
 *   new Backend(Collection<String> emails)  get user_level 2 (admin); everyone else gets 1
 *   new Backend()                           the same, the addresses taken from the system property
 *                                           backend.admins (comma-separated; none when unset)
 *   Backend start(int port)                 serves http://<any host>:port/v1/... (0 = a free port)
 *   void stop()                             stops serving (the state stays in this object)
 *   int getPort()                           the port served, -1 when stopped
 *   List<Map<String,String>> pushes(long userId)
 *                                           the FCM data messages (keys key, id, notitype, notiid,
 *                                           title, image, body, bodymm) the backend would have
 *                                           pushed to that user so far, oldest first
 *   Set<String> tokens(long userId)         the FCM tokens refresh_firebase saved for that user
 *                                           (0: those sent by logged-out apps)
 *   main(String[] args)                     java [-Dbackend.admins=a@x.com,b@y.com] stubs.backend.Backend [port]
 *                                           (port 8080 unless given)
 * Everything else goes through HTTP, as the app does it (POST register, then post/save, ...).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** Answers as the app reads them: a String field never null, a list never null. */
    private static final Gson OUT = new GsonBuilder()
            .registerTypeAdapter(String.class, new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value == null ? "" : value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return in.nextString();
                }
            })
            .registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    if (!Collection.class.isAssignableFrom(type.getRawType())) return null;
                    TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
                    return new TypeAdapter<T>() {
                        @Override
                        public void write(JsonWriter out, T value) throws IOException {
                            if (value == null) out.beginArray().endArray();
                            else delegate.write(out, value);
                        }

                        @Override
                        public T read(JsonReader in) throws IOException {
                            return delegate.read(in);
                        }
                    };
                }
            })
            .create();

    private final Store store;
    private final Router router = new Router();
    private HttpServer server;
    private ExecutorService executor;

    public Backend() {
        this(System.getProperty("backend.admins", "").split(","));
    }

    public Backend(String... adminEmails) {
        this(Arrays.asList(adminEmails));
    }

    public Backend(Collection<String> adminEmails) {
        store = new Store(adminEmails);
        Views views = new Views(store);
        AccountRoutes.register(router, store, views);
        PostRoutes.register(router, store, views);
        ChatRoutes.register(router, store, views);
        DiscoverRoutes.register(router, store, views);
        AdminRoutes.register(router, store, views);
    }

    public synchronized Backend start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started on port " + getPort());
        server = HttpServer.create(new InetSocketAddress(System.getProperty("backend.bind", "0.0.0.0"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    public synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public List<Map<String, String>> pushes(long userId) {
        synchronized (store) {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> m : store.pushes.getOrDefault(userId, new ArrayList<>())) {
                list.add(new LinkedHashMap<>(m));
            }
            return list;
        }
    }

    public Set<String> tokens(long userId) {
        synchronized (store) {
            Store.UserRec u = store.user(userId);
            return new LinkedHashSet<>(userId == 0 ? store.guestTokens : u == null ? new HashSet<>() : u.tokens);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String admins = System.getProperty("backend.admins", "");
        Backend backend = new Backend();
        backend.start(port);
        System.out.println("Backend replacement serving http://localhost:" + backend.getPort() + "/v1/ (admins: "
                + (admins.isEmpty() ? "none" : admins) + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        try {
            Req req = new Req(exchange);
            Object answer;
            synchronized (store) {
                answer = router.dispatch(req);
            }
            if (answer == null) {
                status = 404;
                bytes = "{\"state\":false,\"msg_desc\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof Req.Raw) {
                type = ((Req.Raw) answer).contentType;
                bytes = ((Req.Raw) answer).bytes;
            } else {
                bytes = OUT.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Router.Refused e) {
            status = 400;
            bytes = OUT.toJson(Views.result(false, e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            bytes = ("{\"state\":false,\"msg_desc\":" + OUT.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
