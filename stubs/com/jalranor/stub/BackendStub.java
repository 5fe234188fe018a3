/*
 * BackendStub: the stand-in for the app's backend, for runs and tests on this machine.
 *
 * It serves every endpoint of AuthApiService and OnboardingApiService with the same JSON field
 * names, keeping accounts, OTP codes, tokens and health profiles in memory. Nothing is sent by
 * e-mail or SMS: each OTP code or reset/verification token "sent" is printed to stdout and kept,
 * so a test can read it with lastCode(...) / lastToken(...), or another process with
 * GET _stub/inbox?to=<email or phone> (not part of the app's API). Errors use the shape the app parses:
 * {"detail": "text"} or {"detail": {"code": "...", "message": "..."}} with a 4xx status.
 *
 * In-JVM use:   BackendStub stub = new BackendStub().start(0); ... stub.baseUrl() ... stub.stop();
 * Own process:  java -cp <classes>:<moshi, okio, kotlin-stdlib jars> com.jalranor.stub.BackendStub [port]
 * (see stubs/README.md). Binds 127.0.0.1 only.
 */
package com.jalranor.stub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;

public final class BackendStub {

    private static final Set<String> CLINICAL_ROLES =
            Set.of("DOCTOR", "CLINICIAN", "NURSE", "PHARMACIST", "LAB_STAFF");
    private static final Set<String> ROLES = Set.of("SUPER_ADMIN", "TENANT_ADMIN", "DOCTOR",
            "CLINICIAN", "NURSE", "PATIENT", "PHARMACIST", "LAB_STAFF", "HR_ADMIN", "AUDITOR");
    private static final List<Map<String, String>> GENDERS = List.of(
            option("MALE", "Male", "Laki-laki"), option("FEMALE", "Female", "Perempuan"));
    private static final List<Map<String, String>> CONDITIONS = List.of(
            option("diabetes", "Diabetes", "Diabetes"),
            option("hypertension", "Hypertension", "Hipertensi"),
            option("high_cholesterol", "High cholesterol", "Kolesterol tinggi"),
            option("heart_disease", "Heart disease", "Penyakit jantung"),
            option("allergy", "Allergy", "Alergi"),
            option("other", "Other", "Lainnya"));

    private static Map<String, String> option(String code, String en, String id) {
        return Map.of("code", code, "label_en", en, "label_id", id);
    }

    /** One user; email and phone are optional, but at least one is set. */
    private static final class Account {
        String email, phone, fullName, role, passwordHash, patientId;
        boolean emailVerified, phoneVerified, onboardingSkipped;
        Map<String, Object> healthProfile;
    }

    private record Otp(String code, long expiresAtMillis) {}

    private record Session(Account account, String access, String refresh) {}

    /** Thrown by a route to answer with a 4xx status and {"detail": detail}. */
    @SuppressWarnings("serial")
    private static final class ApiError extends Exception {
        final int status;
        final Object detail;
        ApiError(int status, Object detail) { super(String.valueOf(detail), null, false, false); this.status = status; this.detail = detail; }
    }

    private static ApiError coded(int status, String code, String message) {
        return new ApiError(status, Map.of("code", code, "message", message));
    }

    /** A parsed request: JSON body (or query parameters) and the bearer token, if any. */
    private record Req(Map<String, Object> body, String bearer) {
        String opt(String field) {
            Object v = body.get(field);
            return v == null || v.toString().isBlank() ? null : v.toString().trim();
        }

        String need(String field) throws ApiError {
            String v = opt(field);
            if (v == null) throw new ApiError(422, "Field required: " + field);
            return v;
        }
    }

    private interface Route { Object handle(Req req) throws ApiError; }

    private final Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<Map<String, Object>> mapIn =
            moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    private final JsonAdapter<Object> jsonOut = moshi.adapter(Object.class).serializeNulls();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();

    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byGoogleToken = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();          // "purpose|destination" -> code
    private final Map<String, String> lastCodes = new HashMap<>();   // destination -> last code sent
    private final Map<String, String> lastTokens = new HashMap<>();  // email -> last token sent
    private final Map<String, String> mailLanguages = new HashMap<>(); // email -> language of the reset mail
    private final Map<String, String> resetTokens = new HashMap<>(); // token -> email
    private final Map<String, String> verifyTokens = new HashMap<>();// token -> email
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final List<Map<String, Object>> contactMessages = new ArrayList<>();
    private final int otpExpirySeconds;
    private HttpServer server;

    /** OTP codes expire after 600 seconds. */
    public BackendStub() { this(600); }

    /** OTP codes expire after the given number of seconds (a test may use a short expiry). */
    public BackendStub(int otpExpirySeconds) {
        this.otpExpirySeconds = otpExpirySeconds;
        defineRoutes();
    }

    // ---------------------------------------------------------------- public API

    /** Starts serving on 127.0.0.1:port (0 = any free port) and returns this stub. */
    public synchronized BackendStub start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /** The base URL for Retrofit, e.g. "http://127.0.0.1:54321/". */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    /** The last OTP code sent to this email address or phone number, or null. */
    public synchronized String lastCode(String emailOrPhone) {
        return lastCodes.get(normalize(emailOrPhone));
    }

    /** The last password-reset or email-verification token sent to this address, or null. */
    public synchronized String lastToken(String email) {
        return lastTokens.get(normalize(email));
    }

    /** The language the last password-reset mail to this address was written in, or null. */
    public synchronized String lastLanguage(String email) {
        return mailLanguages.get(normalize(email));
    }

    /** Messages received by contact-us, oldest first. */
    public synchronized List<Map<String, Object>> contactMessages() {
        return List.copyOf(contactMessages);
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
        BackendStub stub = new BackendStub(Integer.getInteger("stub.otpExpirySeconds", 600)).start(port);
        System.out.println("Backend stub listening on " + stub.baseUrl());
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        routes.put("POST auth/register", this::register);
        routes.put("POST onboarding/register/email", this::register);
        routes.put("POST auth/login", r -> {
            Account a = byEmail.get(normalize(r.need("email")));
            if (a == null || a.passwordHash == null || !a.passwordHash.equals(hash(r.need("password"))))
                throw new ApiError(401, "Incorrect email or password");
            return tokens(a);
        });
        routes.put("POST auth/refresh", r -> {
            Session old = refreshTokens.remove(r.need("refresh_token"));
            if (old == null) throw new ApiError(401, "Invalid or expired refresh token");
            accessTokens.remove(old.access);
            return tokens(old.account);
        });
        routes.put("POST auth/logout", r -> {
            user(r);
            Session s = accessTokens.remove(r.bearer());
            refreshTokens.remove(s.refresh);
            return message("Logged out");
        });
        routes.put("POST auth/google/portal", r -> tokens(google(r, r.opt("email"), "PATIENT")));
        routes.put("POST auth/google/admin", r -> tokens(google(r, null, "TENANT_ADMIN")));
        routes.put("POST auth/google/link", r -> {
            Account a = user(r);
            String idToken = r.opt("id_token");
            if (idToken == null) throw new ApiError(400, "Invalid Google ID token");
            if (byGoogleToken.containsKey(idToken) && byGoogleToken.get(idToken) != a)
                throw new ApiError(409, "This Google account is linked to another user");
            byGoogleToken.put(idToken, a);
            return message("Google account linked");
        });
        routes.put("POST auth/password/change", r -> {
            Account a = user(r);
            if (a.passwordHash == null || !a.passwordHash.equals(hash(r.need("current_password"))))
                throw new ApiError(400, "Current password is incorrect");
            a.passwordHash = hash(r.need("new_password"));
            return message("Password changed");
        });
        routes.put("POST auth/password/forgot", r -> {
            Account a = existing(r.need("email"));
            mailLanguages.put(a.email, Objects.requireNonNullElse(r.opt("language"), "en"));
            sendToken(resetTokens, "password reset (" + mailLanguages.get(a.email) + ")", a.email);
            return message("Password reset instructions sent to " + a.email);
        });
        routes.put("POST auth/password/reset", r -> {
            String email = resetTokens.remove(r.need("token"));
            if (email == null) throw new ApiError(400, "Invalid or expired reset token");
            byEmail.get(email).passwordHash = hash(r.need("password"));
            return message("Password has been reset");
        });
        routes.put("POST auth/verify-email", r -> {
            String email = verifyTokens.remove(r.need("token"));
            if (email == null) throw new ApiError(400, "Invalid or expired verification token");
            byEmail.get(email).emailVerified = true;
            return message("Email verified");
        });
        routes.put("POST auth/resend-verification", r -> {
            Account a = existing(r.need("email"));
            if (a.emailVerified) throw new ApiError(400, "Email already verified");
            sendToken(verifyTokens, "email verification", a.email);
            return message("Verification email sent to " + a.email);
        });
        routes.put("POST contact-us", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : List.of("full_name", "email", "message")) m.put(f, r.need(f));
            for (String f : List.of("organization", "role_interest")) m.put(f, r.opt(f));
            m.put("language", Objects.requireNonNullElse(r.opt("language"), "en"));
            contactMessages.add(m);
            return message("Thank you, we received your message");
        });

        routes.put("POST onboarding/register/phone", r -> {
            String phone = normalize(r.need("phone"));
            if (!phone.matches("\\+?\\d{6,15}")) throw new ApiError(422, "Invalid phone number");
            Account a = byPhone.get(phone);
            if (a != null && a.phoneVerified) throw new ApiError(409, "Phone number already registered");
            if (a == null) a = newAccount(null, phone, "PATIENT");
            a.fullName = r.need("full_name");
            return sendOtp("phone_verification", phone);
        });
        routes.put("POST onboarding/otp/send", r -> {
            String purpose = r.need("purpose");
            String dest = switch (purpose) {
                case "email_verification" -> existing(r.need("email")).email;
                // A number changed during registration gets its account here; verify names it.
                case "phone_verification" -> byPhone.containsKey(normalize(r.need("phone")))
                        ? normalize(r.need("phone")) : newAccount(null, normalize(r.need("phone")), "PATIENT").phone;
                case "phone_login" -> phoneAccount(r.need("phone")).phone;
                default -> throw new ApiError(422, "Unknown purpose: " + purpose);
            };
            return sendOtp(purpose, dest);
        });
        routes.put("POST onboarding/otp/verify", r -> {
            String purpose = r.need("purpose");
            Account a = switch (purpose) {
                case "email_verification" -> existing(r.need("email"));
                case "phone_verification" -> phoneAccount(r.need("phone"));
                default -> throw new ApiError(422, "Unknown purpose: " + purpose);
            };
            Map<String, Object> hp = r.body().get("health_profile") instanceof Map<?, ?> m && a.patientId != null
                    ? profile(a, m) : null; // validated before the code is used up
            boolean email = purpose.equals("email_verification");
            checkOtp(purpose, email ? a.email : a.phone, r.need("code"));
            if (email) a.emailVerified = true; else a.phoneVerified = true;
            if (r.opt("full_name") != null) a.fullName = r.opt("full_name");
            if (hp != null) a.healthProfile = hp;
            return onboardingTokens(a);
        });
        routes.put("POST onboarding/login/phone", r -> {
            Account a = phoneAccount(r.need("phone"));
            checkOtp("phone_login", a.phone, r.need("code"));
            a.phoneVerified = true;
            return onboardingTokens(a);
        });
        routes.put("GET onboarding/status", r -> status(user(r)));
        routes.put("GET onboarding/health-profile/options", r -> {
            user(r);
            return Map.of("genders", GENDERS, "known_conditions", CONDITIONS);
        });
        routes.put("POST onboarding/health-profile", r -> {
            Account a = patient(r);
            if (a.healthProfile != null) throw new ApiError(409, "Health profile already exists");
            return a.healthProfile = profile(a, r.body());
        });
        routes.put("GET onboarding/health-profile", r -> profileOf(patient(r)));
        routes.put("PUT onboarding/health-profile", r -> {
            Account a = patient(r);
            profileOf(a);
            return a.healthProfile = profile(a, r.body());
        });
        routes.put("POST onboarding/health-profile/skip", r -> {
            Account a = user(r);
            a.onboardingSkipped = true;
            return status(a);
        });
        // Not part of the app's API: the "inbox" of an address or number, for runs in another process.
        routes.put("GET _stub/inbox", r -> {
            String to = normalize(r.need("to"));
            return obj("to", to, "code", lastCodes.get(to), "token", lastTokens.get(to));
        });
    }

    // ---------------------------------------------------------------- behaviour

    private Object register(Req r) throws ApiError {
        String email = normalize(r.need("email"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(422, "Invalid email address");
        String password = r.need("password");
        String role = Objects.requireNonNullElse(r.opt("role"), "PATIENT");
        if (!ROLES.contains(role)) throw new ApiError(422, "Unknown role: " + role);
        Account a = byEmail.get(email);
        if (a != null && role.equals("PATIENT") && CLINICAL_ROLES.contains(a.role))
            throw coded(409, "clinical_account_exists",
                    "This email belongs to a clinical account; sign in with it or use another email");
        if (a != null) throw new ApiError(409, "Email already registered");
        a = newAccount(email, null, role);
        a.fullName = r.need("full_name");
        a.passwordHash = hash(password);
        sendOtp("email_verification", email);
        sendToken(verifyTokens, "email verification", email);
        return Map.of("message", "Registration successful; a verification code was sent to your email",
                "email", email);
    }

    private Account newAccount(String email, String phone, String role) {
        Account a = new Account();
        a.email = email;
        a.phone = phone;
        a.role = role;
        if (role.equals("PATIENT")) a.patientId = "pat_" + randomToken(6);
        if (email != null) byEmail.put(email, a);
        if (phone != null) byPhone.put(phone, a);
        return a;
    }

    private Account user(Req r) throws ApiError {
        Session s = r.bearer() == null ? null : accessTokens.get(r.bearer());
        if (s == null) throw new ApiError(401, "Not authenticated");
        return s.account;
    }

    private Account existing(String email) throws ApiError {
        Account a = byEmail.get(normalize(email));
        if (a == null) throw new ApiError(404, "No account with this email");
        return a;
    }

    private Account phoneAccount(String phone) throws ApiError {
        Account a = byPhone.get(normalize(phone));
        if (a == null) throw new ApiError(404, "No account with this phone number");
        return a;
    }

    private Account patient(Req r) throws ApiError {
        Account a = user(r);
        if (a.patientId == null) throw new ApiError(403, "Only patient accounts have a health profile");
        return a;
    }

    /** Google sign-in stand-in: any non-empty id token is a valid Google identity. */
    private Account google(Req r, String email, String newRole) throws ApiError {
        String idToken = r.opt("id_token");
        if (idToken == null) throw new ApiError(401, "Invalid Google ID token");
        Account a = byGoogleToken.get(idToken);
        if (a == null && email != null) a = byEmail.get(normalize(email));
        if (a == null) a = newAccount(email == null ? null : normalize(email), null, newRole);
        if (a.email != null) a.emailVerified = true;
        byGoogleToken.put(idToken, a);
        return a;
    }

    private Map<String, Object> sendOtp(String purpose, String dest) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(purpose + "|" + dest, new Otp(code, System.currentTimeMillis() + otpExpirySeconds * 1000L));
        lastCodes.put(dest, code);
        System.out.println("[stub] " + purpose + " code for " + dest + ": " + code
                + " (expires in " + otpExpirySeconds + "s)");
        return Map.of("message", "Verification code sent", "destination", dest,
                "expires_in_seconds", otpExpirySeconds);
    }

    private void checkOtp(String purpose, String dest, String code) throws ApiError {
        Otp otp = otps.get(purpose + "|" + dest);
        if (otp == null || !otp.code.equals(code)) throw coded(400, "invalid_otp", "Invalid verification code");
        otps.remove(purpose + "|" + dest); // a code works once
        if (System.currentTimeMillis() > otp.expiresAtMillis)
            throw coded(400, "otp_expired", "Verification code has expired");
    }

    private void sendToken(Map<String, String> store, String what, String email) {
        String token = randomToken(24);
        store.put(token, email);
        lastTokens.put(email, token);
        System.out.println("[stub] " + what + " token for " + email + ": " + token);
    }

    private Map<String, Object> tokens(Account a) {
        Session s = new Session(a, randomToken(32), randomToken(32));
        accessTokens.put(s.access, s);
        refreshTokens.put(s.refresh, s);
        return obj("access_token", s.access, "refresh_token", s.refresh, "token_type", "bearer");
    }

    private Map<String, Object> onboardingTokens(Account a) {
        Map<String, Object> m = tokens(a);
        m.putAll(obj("onboarding", status(a), "health_profile", a.healthProfile));
        return m;
    }

    private Map<String, Object> status(Account a) {
        return obj("email_verified", a.emailVerified, "phone_verified", a.phoneVerified,
                "health_profile_completed", a.healthProfile != null,
                "onboarding_completed", a.healthProfile != null || a.onboardingSkipped, "patient_id", a.patientId);
    }

    private Map<String, Object> profileOf(Account a) throws ApiError {
        if (a.healthProfile == null) throw new ApiError(404, "Health profile not found");
        return a.healthProfile;
    }

    /** Validates a health-profile request body and builds the stored response object. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> profile(Account a, Map<?, ?> in) throws ApiError {
        Req r = new Req((Map<String, Object>) in, null);
        String dob = r.need("date_of_birth");
        try {
            if (LocalDate.parse(dob).isAfter(LocalDate.now())) throw new ApiError(422, "date_of_birth is in the future");
        } catch (java.time.DateTimeException e) {
            throw new ApiError(422, "date_of_birth must be YYYY-MM-DD");
        }
        String gender = r.need("gender");
        if (GENDERS.stream().noneMatch(g -> g.get("code").equals(gender)))
            throw new ApiError(422, "Unknown gender: " + gender);
        if (!(in.get("known_conditions") instanceof List<?> conditions))
            throw new ApiError(422, "Field required: known_conditions");
        for (Object c : conditions)
            if (CONDITIONS.stream().noneMatch(k -> k.get("code").equals(c)))
                throw new ApiError(422, "Unknown condition: " + c);
        return obj("patient_id", a.patientId, "date_of_birth", dob, "gender", gender,
                "known_conditions", List.copyOf(conditions), "other_conditions", r.opt("other_conditions"),
                "current_medications", r.opt("current_medications"), "onboarding_completed", true);
    }

    /** A JSON object from alternating names and values (values may be null). */
    private static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) m.put((String) namesAndValues[i], namesAndValues[i + 1]);
        return m;
    }

    /** Query parameters as a body map; a literal '+' stays '+' (phone numbers). */
    private static Map<String, Object> query(String raw) {
        Map<String, Object> m = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                if (p.length == 2) m.put(p[0], URLDecoder.decode(p[1].replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        return m;
    }

    private static Map<String, Object> message(String text) { return Map.of("message", text); }

    private static String normalize(String emailOrPhone) {
        String s = emailOrPhone.trim();
        return s.contains("@") ? s.toLowerCase(Locale.ROOT) : s.replaceAll("[\\s-]", "");
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("stub-salt:" + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                throw new ApiError(known ? 405 : 404, known ? "Method Not Allowed" : "Not Found");
            }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> body;
            try {
                body = raw.isBlank() ? query(ex.getRequestURI().getRawQuery()) : mapIn.fromJson(raw);
            } catch (IOException | RuntimeException e) {
                throw new ApiError(422, "Request body must be a JSON object");
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            synchronized (this) {
                out = route.handle(new Req(body == null ? new HashMap<>() : body, bearer));
            }
        } catch (ApiError e) {
            status = e.status;
            out = Map.of("detail", e.detail);
        } catch (RuntimeException e) {
            status = 500;
            out = Map.of("detail", "Internal error: " + e);
        }
        byte[] bytes = jsonOut.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        if (status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
