package network;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import server.ApiServer;

/** Starts the stand-in API server once per JVM on a free port; the API base URL points at it. */
public final class StandInServer {
    public static synchronized void ensureStarted() throws IOException {
        if (System.getProperty(ApiSettings.BASE_URL_PROPERTY) == null) {
            HttpServer http = ApiServer.start(0);
            System.setProperty(ApiSettings.BASE_URL_PROPERTY, "http://localhost:" + http.getAddress().getPort() + "/");
        }
    }
}
