package clinicserver;

import java.nio.file.Paths;

/** The replacement clinic server and FTP host that the tests share: started once per JVM on free loopback ports.
 *  Its package is kept out of Robolectric's sandbox, so the runner and the tests see the same instance. */
public final class TestServer {
    private static ClinicServer server;

    public static synchronized ClinicServer get() {
        if (server == null) {
            server = ClinicServer.start(0, 0, Paths.get("target/ftp-home"));
            System.setProperty("psytele.server", server.baseUrl());
        }
        return server;
    }
}
