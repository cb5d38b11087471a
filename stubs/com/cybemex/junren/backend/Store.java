// Stand-in for the state behind the app's REST backend (https://server.example/interface/):
// named tables of JSON rows (field names are the app's model field names), id sequences, the
// seed loader, uploaded and seeded files and SMS sessions. Api.java computes every answer from it.
package com.cybemex.junren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

class Store {
    static final long DAY = 24L * 3600 * 1000;
    static final long SMS_TTL = 10 * 60 * 1000;
    /** Fields the app reads as java.sql.Timestamp; sent as epoch ms only where TimestampAdapter reads them. */
    static final Set<String> TIMES = new HashSet<String>(Arrays.asList(
            "ctime", "utime", "lastasktime", "currentctime", "visitdate", "starttime", "endtime"));
    static final String SEED_RESOURCE = "com/cybemex/junren/backend/seed.json";
    static final String SEED_FILE = "stubs/" + SEED_RESOURCE;

    final Map<String, TreeMap<Integer, JsonObject>> tables = new HashMap<String, TreeMap<Integer, JsonObject>>();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    JsonObject settings = new JsonObject();
    final Random random = new Random();
    String lastSmsCode;
    final Map<String, String> lastSmsByPhone = new HashMap<String, String>();

    // ---- seed ------------------------------------------------------------------------------

    /**
     * Reads the seed from the file named by -Djunren.backend.seed, else the class-path resource
     * com/cybemex/junren/backend/seed.json, else stubs/com/cybemex/junren/backend/seed.json under
     * the working directory (the project root).
     */
    void loadSeed() throws IOException {
        String prop = System.getProperty("junren.backend.seed");
        Reader in;
        if (prop != null && prop.length() > 0) {
            in = Files.newBufferedReader(Paths.get(prop), StandardCharsets.UTF_8);
        } else {
            InputStream res = Store.class.getClassLoader() == null ? null
                    : Store.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
            if (res != null) {
                in = new InputStreamReader(res, StandardCharsets.UTF_8);
            } else {
                Path p = Paths.get(System.getProperty("user.dir"), SEED_FILE);
                in = Files.newBufferedReader(p, StandardCharsets.UTF_8);
            }
        }
        try {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            long today = today();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().equals("settings")) {
                    settings = e.getValue().getAsJsonObject();
                    continue;
                }
                if (e.getKey().equals("files")) {
                    // Stored pictures that seed rows name (the doctor's photo, photo prescriptions).
                    for (JsonElement f : e.getValue().getAsJsonArray()) {
                        files.put(f.getAsString(), picture(f.getAsString()));
                    }
                    continue;
                }
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    JsonObject o = row.getAsJsonObject();
                    // "ctimeDays": -2 becomes ctime = today's midnight - 2 days, in epoch ms.
                    for (String k : new ArrayList<String>(o.keySet())) {
                        if (k.endsWith("Days")) {
                            double days = o.remove(k).getAsDouble();
                            o.addProperty(k.substring(0, k.length() - 4), today + (long) (days * DAY));
                        }
                    }
                    if (o.has("_password")) {
                        o.addProperty("_pw", md5(o.remove("_password").getAsString()));
                    }
                    insert(e.getKey(), o);
                }
            }
        } finally {
            in.close();
        }
    }

    // ---- tables ----------------------------------------------------------------------------

    TreeMap<Integer, JsonObject> t(String table) {
        TreeMap<Integer, JsonObject> m = tables.get(table);
        if (m == null) {
            m = new TreeMap<Integer, JsonObject>();
            tables.put(table, m);
        }
        return m;
    }

    List<JsonObject> all(String table) {
        return new ArrayList<JsonObject>(t(table).values());
    }

    JsonObject get(String table, Object id) {
        Integer n = toInt(id);
        return n == null ? null : t(table).get(n);
    }

    /** Rows whose fields equal the given values: where("recipe", "doctorid", 1, "paystatus", "1"). */
    List<JsonObject> where(String table, Object... kv) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : t(table).values()) {
            if (matches(o, kv)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String table, Object... kv) {
        List<JsonObject> l = where(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean matches(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (!same(o.get((String) kv[i]), kv[i + 1])) {
                return false;
            }
        }
        return true;
    }

    /** Compares a stored value with a wanted one; numbers compare by value ("1" equals 1.0). */
    static boolean same(JsonElement e, Object want) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return want == null;
        }
        if (want == null) {
            return false;
        }
        String a = e.getAsString();
        String b = String.valueOf(want);
        if (a.equals(b)) {
            return true;
        }
        BigDecimal x = dec(a);
        BigDecimal y = dec(b);
        return x != null && y != null && x.compareTo(y) == 0;
    }

    int insert(String table, JsonObject o) {
        TreeMap<Integer, JsonObject> m = t(table);
        Integer id = toInt(o.get("id"));
        if (id == null || id <= 0 || m.containsKey(id)) {
            id = m.isEmpty() ? 1 : m.lastKey() + 1;
        }
        o.addProperty("id", id);
        m.put(id, o);
        return id;
    }

    boolean delete(String table, Object id) {
        Integer n = toInt(id);
        return n != null && t(table).remove(n) != null;
    }

    // ---- views -----------------------------------------------------------------------------

    /**
     * A deep copy for output: internal fields (leading '_') dropped, Timestamp fields kept as
     * epoch ms only when {@code times} is true (replies read with TimestampAdapter).
     */
    static JsonObject view(JsonObject o, boolean times) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("_") || (!times && TIMES.contains(k))) {
                continue;
            }
            c.add(k, deep(e.getValue(), times));
        }
        return c;
    }

    static JsonElement deep(JsonElement v, boolean times) {
        if (v.isJsonObject()) {
            return view(v.getAsJsonObject(), times);
        }
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : v.getAsJsonArray()) {
                a.add(deep(x, times));
            }
            return a;
        }
        return v;
    }

    /**
     * What the app sends, made fit to store: time and Calendar fields (which arrive as null,
     * formatted text or {year,month,...} objects) and internal keys are dropped, nested rows too.
     */
    static JsonObject clean(JsonElement in) {
        if (in == null || !in.isJsonObject()) {
            return new JsonObject();
        }
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (k.startsWith("_") || TIMES.contains(k) || v.isJsonNull()) {
                continue;
            }
            if (v.isJsonObject()) {
                c.add(k, clean(v));
            } else if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) {
                    a.add(x.isJsonObject() ? clean(x) : x);
                }
                c.add(k, a);
            } else {
                c.add(k, v);
            }
        }
        return c;
    }

    /** Copies the fields of {@code from} onto {@code to}, except the named ones. */
    static void merge(JsonObject to, JsonObject from, String... except) {
        List<String> skip = Arrays.asList(except);
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!skip.contains(e.getKey())) {
                to.add(e.getKey(), e.getValue());
            }
        }
    }

    static JsonArray arr(Collection<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) {
            o.add(k, JsonNull.INSTANCE);
        } else if (v instanceof JsonElement) {
            o.add(k, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(k, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(k, (Boolean) v);
        } else {
            o.addProperty(k, v.toString());
        }
    }

    /** Sorts rows by a numeric field, largest first when {@code desc}. */
    static List<JsonObject> sortBy(List<JsonObject> rows, final String field, final boolean desc) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Double.compare(d(a, field), d(b, field));
                if (c == 0) {
                    c = Integer.compare(i(a, "id"), i(b, "id"));
                }
                return desc ? -c : c;
            }
        });
        return rows;
    }

    // ---- values ----------------------------------------------------------------------------

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    static int i(JsonObject o, String k) {
        Integer n = toInt(o == null ? null : o.get(k));
        return n == null ? 0 : n;
    }

    static double d(JsonObject o, String k) {
        BigDecimal b = dec(s(o, k));
        return b == null ? 0 : b.doubleValue();
    }

    static long l(JsonObject o, String k) {
        BigDecimal b = dec(s(o, k));
        return b == null ? 0 : b.longValue();
    }

    static Integer toInt(Object v) {
        if (v instanceof JsonElement) {
            JsonElement e = (JsonElement) v;
            v = e.isJsonPrimitive() ? e.getAsString() : null;
        }
        BigDecimal b = v == null ? null : dec(v.toString());
        return b == null ? null : b.intValue();
    }

    static BigDecimal dec(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Lower-case hex MD5, as the app's Md5Util makes it. */
    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- SMS sessions ----------------------------------------------------------------------

    /** Makes a 6-digit code for {@code phone}, logs it to stdout and returns the session id. */
    String newSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        String sid = UUID.randomUUID().toString().replace("-", "");
        insert("sms", obj("sessionId", sid, "phone", phone, "code", code, "purpose", purpose,
                "expires", System.currentTimeMillis() + SMS_TTL));
        lastSmsCode = code;
        lastSmsByPhone.put(phone, code);
        System.out.println("[backend] SMS code " + code + " for " + phone + " (" + purpose + ", session " + sid + ")");
        return sid;
    }

    /** 0 = right code (the session is used up), 1 = no such live session for the phone, 2 = wrong code. */
    int checkSms(String sessionId, String phone, String code) {
        JsonObject s = first("sms", "sessionId", sessionId);
        if (s == null || !s(s, "phone", "").equals(phone) || l(s, "expires") < System.currentTimeMillis()) {
            return 1;
        }
        if (!s(s, "code", "").equals(code)) {
            return 2;
        }
        delete("sms", s.get("id"));
        return 0;
    }

    // ---- files -----------------------------------------------------------------------------

    /** Keeps an uploaded file and returns its relative path, served at /files/PATH. */
    String saveFile(String dir, String filename, byte[] data) {
        String ext = "";
        if (filename != null && filename.lastIndexOf('.') > 0) {
            ext = filename.substring(filename.lastIndexOf('.'));
        }
        String path = dir + "/" + (files.size() + 1) + "-" + Long.toHexString(random.nextLong() & 0xffffffL) + ext;
        files.put(path, data);
        return path;
    }

    /** A plain picture for a seeded file, in the format its name ends with, its colour from the name. */
    static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 120, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, path.endsWith(".png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    static JsonPrimitive num(Number n) {
        return new JsonPrimitive(n);
    }
}
