/*
 * Stands in for the three web services the app calls: Google Drive's book downloads
 * ("uc?export=download&id=..."), the WordPress REST post that lists the publisher's apps
 * ("wp-json/wp/v2/posts/{id}") and the Aladhan prayer-timings API ("timings").
 * Books and posts come from files in the data folder; timings are computed with adhan.
 */
package stubs;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class WebServices {

    private final File dataDir;
    private HttpServer server;

    public WebServices(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 at that port (0: any free one) and returns the base address, "http://127.0.0.1:port". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/uc", exchange -> sendFile(exchange,
                new File(dataDir, "books/" + query(exchange).get("id") + ".pdf"), "application/pdf"));
        server.createContext("/wp-json/wp/v2/posts/", exchange -> sendFile(exchange,
                new File(dataDir, "wp-post-" + exchange.getRequestURI().getPath().replace("/wp-json/wp/v2/posts/", "") + ".json"),
                "application/json; charset=UTF-8"));
        server.createContext("/timings", exchange -> send(exchange, 200, "application/json; charset=UTF-8",
                new Gson().toJson(timings(query(exchange))).getBytes(StandardCharsets.UTF_8)));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, Object> timings(Map<String, String> query) {
        Coordinates coordinates = new Coordinates(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")));
        // The date is always the server's today, and any date in the request is ignored; Aladhan
        // answers for the date it is asked.
        LocalDate today = LocalDate.now();
        PrayerTimes prayerTimes = new PrayerTimes(coordinates,
                new DateComponents(today.getYear(), today.getMonthValue(), today.getDayOfMonth()),
                method(query.getOrDefault("method", "3")).getParameters());

        // Only these seven times are sent; Aladhan's timings also carry Imsak and Midnight, and
        // its answer also has a meta block, which is not built here.
        Map<String, Object> timings = new LinkedHashMap<>();
        timings.put("Fajr", hhmm(prayerTimes.fajr));
        timings.put("Sunrise", hhmm(prayerTimes.sunrise));
        timings.put("Dhuhr", hhmm(prayerTimes.dhuhr));
        timings.put("Asr", hhmm(prayerTimes.asr));
        timings.put("Sunset", hhmm(prayerTimes.maghrib));
        timings.put("Maghrib", hhmm(prayerTimes.maghrib));
        timings.put("Isha", hhmm(prayerTimes.isha));

        Map<String, Object> date = new LinkedHashMap<>();
        date.put("readable", today.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        date.put("hijri", Collections.singletonMap("date", HijrahDate.from(today).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        Map<String, Object> gregorian = new LinkedHashMap<>();
        gregorian.put("date", today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        gregorian.put("weekday", Collections.singletonMap("en", today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)));
        date.put("gregorian", gregorian);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("timings", timings);
        data.put("date", date);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("status", "OK");
        answer.put("data", data);
        return answer;
    }

    // Aladhan's method numbers; the ones adhan lacks fall back to the Muslim World League's
    private static CalculationMethod method(String number) {
        switch (number) {
            case "1": return CalculationMethod.KARACHI;
            case "2": return CalculationMethod.NORTH_AMERICA;
            case "4": return CalculationMethod.UMM_AL_QURA;
            case "5": return CalculationMethod.EGYPTIAN;
            case "9": return CalculationMethod.KUWAIT;
            case "10": return CalculationMethod.QATAR;
            case "11": return CalculationMethod.SINGAPORE;
            case "15": return CalculationMethod.MOON_SIGHTING_COMMITTEE;
            case "16": return CalculationMethod.DUBAI;
            default: return CalculationMethod.MUSLIM_WORLD_LEAGUE;
        }
    }

    private static String hhmm(Date time) {
        // Formats in this JVM's default time zone, not in the zone of the given coordinates, which
        // Aladhan uses for its times.
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(time);
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void sendFile(HttpExchange exchange, File file, String type) throws IOException {
        if (file.isFile()) {
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
