/*
 * Part of the replacement for the app's own backend (see Backend): the table of endpoints. A route
 * is a method and a path under /v1/ such as "get_posts/{type}/{name}"; routes are tried in the order
 * added.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;

final class Router {

    interface Handler {
        /** The answer: an object sent as JSON, a Req.Raw sent as it is, or null for 404. */
        Object handle(Req req) throws Exception;
    }

    /** Refuses a request with HTTP 400, for calls whose failure the app only sees as an error. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = path.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    /**
     * Answers with the first matching route whose handler answers (not null), so a general route
     * such as "{type}/{postID}" leaves the paths it does not know to the others; null when none does.
     */
    Object dispatch(Req req) throws Exception {
        for (Route r : routes) {
            if (!r.method.equals(req.method) || r.pattern.length != req.segments.size()) continue;
            boolean match = true;
            for (int i = 0; i < r.pattern.length && match; i++) {
                String p = r.pattern[i];
                if (!(p.startsWith("{") && p.endsWith("}"))) match = p.equals(req.segments.get(i));
            }
            if (!match) continue;
            req.params.clear();
            for (int i = 0; i < r.pattern.length; i++) {
                String p = r.pattern[i];
                if (p.startsWith("{") && p.endsWith("}")) req.params.put(p.substring(1, p.length() - 1), req.segments.get(i));
            }
            Object answer = r.handler.handle(req);
            if (answer != null) return answer;
        }
        return null;
    }
}
