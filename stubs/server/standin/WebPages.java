// Stand-in backend (see BackendServer): the web pages the app opens in its web screen: the terms,
// the about page, the help topics, a shared invite link, the support bot's chat page and the Quran reader, whose
// stand-in lists the surahs by the names in the app's assets (src/main/assets/englishsurah.json);
// and the home banners' pictures, each a plain block of its own colour.
package standin;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class WebPages {

    static final String SURAH_NAMES = "src/main/assets/englishsurah.json";

    private WebPages() {
    }

    static void register(HttpServer http) {
        http.createContext("/terms/student", exchange -> send(exchange, 200, "Terms and conditions",
                "<p>Sessions are charged to your packages by the minute. Unused minutes of a package end with it.</p>"));
        http.createContext("/about/", exchange -> send(exchange, 200, "About us", "<p>" + SupportEndpoints.ABOUT + "</p>"));
        http.createContext("/help/", exchange -> {
            String topic = exchange.getRequestURI().getPath().substring("/help/".length());
            int n = topic.matches("[0-9]{1,3}") ? Integer.parseInt(topic) : 0;
            if (n < 1 || n > SupportEndpoints.HELP.length) {
                send(exchange, 404, "No such help topic", "");
            } else {
                send(exchange, 200, SupportEndpoints.HELP[n - 1], "");
            }
        });
        http.createContext("/static/standalone/standalone.html", exchange -> send(exchange, 200, "Support",
                "<p>Write to our support team here.</p>"));
        http.createContext("/media/ads/", WebPages::picture);
        http.createContext("/offers/invite", exchange -> send(exchange, 200, "Invite your friends",
                "<p>Share your invitation code from the app's menu: each friend who signs up with it is listed there.</p>"));
        http.createContext("/invite/", exchange -> {
            String code = exchange.getRequestURI().getPath().substring("/invite/".length());
            if (!code.matches("[A-Z0-9]{8}")) {
                send(exchange, 404, "No such invitation", "");
            } else {
                send(exchange, 200, "You are invited", "<p>Sign up in the app with the invitation code " + code + ".</p>");
            }
        });
        http.createContext("/quran", exchange -> {
            List<Map<String, String>> surahs = BackendServer.GSON.fromJson(
                    Files.readString(Paths.get(SURAH_NAMES)), new TypeToken<List<Map<String, String>>>() {
                    }.getType());
            StringBuilder list = new StringBuilder("<ol>");
            for (Map<String, String> surah : surahs) {
                list.append("<li>").append(surah.get("name")).append("</li>");
            }
            send(exchange, 200, "Quran", list.append("</ol>").toString());
        });
    }

    private static void picture(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        int colour = exchange.getRequestURI().getPath().hashCode() & 0x7F7F7F;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static void send(HttpExchange exchange, int status, String title, String body) throws IOException {
        byte[] page = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }
}
