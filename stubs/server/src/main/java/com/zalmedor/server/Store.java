package com.zalmedor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the server keeps, in memory: tables of records with id sequences, login tokens, SMS
 * codes, and uploaded files under a temp dir. Starts from the reference data in /seed.json
 * (an object: table name -> array of records).
 */
public class Store {
    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, AtomicLong> sequences = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    public final Path uploadDir;

    public Store() {
        try {
            uploadDir = Files.createTempDirectory("stub-server-uploads");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        loadSeed();
    }

    private void loadSeed() {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) return;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                Table t = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    if (row.isJsonObject()) t.insert(row.getAsJsonObject().deepCopy());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The table of that name, created empty on first use. */
    public synchronized Table table(String name) {
        return tables.computeIfAbsent(name, Table::new);
    }

    /** The next value of a named sequence (for numbers that are not record ids). */
    public synchronized long next(String sequence) {
        return sequences.computeIfAbsent(sequence, k -> new AtomicLong()).incrementAndGet();
    }

    // ---- login tokens --------------------------------------------------------------------

    public synchronized String newToken(long userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    public synchronized Long userIdForToken(String token) {
        return tokens.get(token);
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    // ---- SMS codes -----------------------------------------------------------------------

    /** Makes a 6-digit code for the phone, keeps it and prints it on the console. */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code waiting for the phone (what its SMS inbox shows), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when the code is the last one issued for the phone; a matched code is used up. */
    public synchronized boolean checkSmsCode(String phone, String code) {
        if (phone == null || code == null) return false;
        String c = smsCodes.get(phone);
        if (c != null && c.equals(code.trim())) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    /** Checks the code and fails with the app-facing message when it is wrong. */
    public void requireSmsCode(String phone, String code) {
        if (!checkSmsCode(phone, code)) throw ApiException.fail("验证码错误");
    }

    // ---- helpers ------------------------------------------------------------------------

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

}
