// Rate service stand-in: serves FILE, dated by its time. Run: java stubs/rates/RatesServer.java PORT FILE
package rates;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class RatesServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    public static HttpServer start(int port, String file) throws IOException {
        Path rates = Paths.get(file);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Date time = new Date(Files.getLastModifiedTime(rates).toMillis());
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            byte[] body = query.equals("type=ccrate_time") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time).getBytes()
                    : query.equals("access_code=" + accessCode(time)) ? Files.readAllBytes(rates) : null;
            exchange.sendResponseHeaders(body == null ? 403 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String accessCode(Date day) throws IOException {
        String text = "s" + new SimpleDateFormat("d3MM").format(day) + "ky" + new SimpleDateFormat("yyyy").format(day).replaceFirst("^2+", "");
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes())));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
