// Stand-in for the wallet server (Api.getClint()) and the lookup service (Api.getRoffer()), which
// can't be had here: one small HTTP server on 127.0.0.1 that does their work from the data files
// in stubs/data, keeping what later calls change in memory. It prints each OTP and new password
// (it stands in for the SMS). Its payment page stands in for a payment gateway and leaves every
// request unpaid: nothing credits a wallet.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves every call from in-memory copies of the data files; all of its mutable state is guarded
 * by this object's monitor (the synchronized block in handle and otpFor), and edits are never
 * written back to stubs/data, so a restart starts over from the files.
 */
public class WalletServer {
    /**
     * A JSON array of objects; Gson reads untyped numbers in these maps as Double, so numeric
     * fields compare and cast as Double, not Integer or String.
     */
    private static final Type ROWS = new TypeToken<List<Map<String, Object>>>() {}.getType();
    private static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new Gson();
    private final Path data;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    /**
     * Maps a mobile number to its one pending OTP; a new login replaces it, and a successful
     * verify removes it, so each OTP works once.
     */
    private final Map<String, String> otps = new HashMap<>();
    /**
     * Maps a session token to a mobile number; entries are only ever added, so a token stays valid
     * until the server stops.
     */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Each list is one data file's rows, and several of them (users, transactions) are changed in
     * place by later calls.
     */
    public final List<Map<String, Object>> users, transactions, series, states, plans, offers, dth, bills, commission,
            banks, banners, transfers;
    /**
     * Mode name to its operator list; operatorsOf matches the mode ignoring case, and operatorName
     * searches every list for an opcode.
     */
    final Map<String, List<Map<String, Object>>> operators;
    public final List<String> notifications;
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> walletRequests = new ArrayList<>();

    /**
     * Every data file is read before the socket is bound, so a missing or malformed file fails
     * here and no server starts. Port 0 lets the system pick a free port, which port() then
     * reports.
     */
    public WalletServer(int port, Path data) throws IOException {
        this.data = data;
        users = rows("users.json");
        transactions = rows("transactions.json");
        series = rows("series.json");
        states = rows("states.json");
        plans = rows("plans.json");
        offers = rows("offers.json");
        dth = rows("dth.json");
        bills = rows("bills.json");
        commission = rows("commission.json");
        banks = rows("banks.json");
        banners = rows("banners.json");
        transfers = rows("transfers.json");
        operators = gson.fromJson(read("operators.json"), new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        notifications = gson.fromJson(read("notifications.json"), new TypeToken<List<String>>() {}.getType());
        // A backlog of 0 leaves the pending-connection queue length to the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Optional arguments are the port (8080 if absent) and the data folder; the started server
     * keeps serving after main returns.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WalletServer server = new WalletServer(port, Paths.get(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("Wallet server on http://127.0.0.1:" + server.port() + "/, lookup service on /roffer/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges in progress.
        http.stop(0);
    }

    /** The OTP last sent to a mobile number, as its SMS inbox would show it. */
    public synchronized String otpFor(String mobile) {
        // Synchronized like the request handling, so a caller on another thread sees the OTP a
        // finished login stored.
        return otps.get(mobile);
    }

    private String read(String file) throws IOException {
        return new String(Files.readAllBytes(data.resolve(file)), UTF_8);
    }

    private List<Map<String, Object>> rows(String file) throws IOException {
        return gson.fromJson(read(file), ROWS);
    }

    /**
     * Query parameters are parsed first and form-body parameters second, so a key given in both
     * takes the body's value. Only the last path segment picks the call, which is why both
     * /geopretors and /roffer/geopretors reach the same case. A RuntimeException becomes a 500
     * with an error body, while an IOException propagates to the HttpServer.
     */
    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Map<String, String> p = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), p);
            parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8), p);
            String path = exchange.getRequestURI().getPath();
            String call = path.substring(path.lastIndexOf('/') + 1);
            // Parsing happens outside the lock; only the work on shared state is serialized, one
            // request at a time.
            synchronized (this) {
                if (call.equals("pay")) {
                    type = "text/html; charset=utf-8";
                    body = payPage(p.get("id")).getBytes(UTF_8);
                } else {
                    // The base URL comes from the request's Host header, so the payment link
                    // points back at whatever address the client used.
                    Object reply = answer(call, p, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
                    // A null answer means the call name was not recognized; with a valid token
                    // that gives 404, but without one answer has already returned the session
                    // error.
                    if (reply == null) {
                        code = 404;
                        reply = error("1", "Unknown call " + call);
                    }
                    body = gson.toJson(reply).getBytes(UTF_8);
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            body = gson.toJson(error("1", "Server error: " + e)).getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Splits on '&' and then on the first '='; a key without '=' gets "", a repeated key keeps its
     * last value, and '+' decodes as a space. Example: "mobile=98%2B1&otp" gives mobile "98+1" and
     * otp "". A malformed percent escape throws and ends in a 500.
     */
    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /**
     * The first switch holds the calls that need no session; every other call needs a token that
     * maps to an existing user. A missing token looks up null, which matches no user, so it gets
     * error code 9.
     */
    private Map<String, Object> answer(String call, Map<String, String> p, String base) {
        switch (call) {
            case "loginrequest":
                return login(p.get("mobile"), p.get("password"));
            case "otpVerfity":
                return verify(p.get("mobile"), p.get("otp"));
            case "forgetpasswordvalue":
                return forgot(p.get("mobile"));
            case "SilderList":
                return reply("0", "Banners", "CircleList", banners);
            case "statelist":
                return reply("0", "States", "DATA", states);
            case "geopretors":
                // String.valueOf turns a missing parameter into the text "null" instead of null,
                // so lookup never receives null.
                return lookup(String.valueOf(p.get("mobile_no")));
            case "browsplan":
                // A missing filter parameter is passed as null, which matching treats as matching
                // nothing, so the reply is the "none" error.
                return planList(matching(plans, "opcode", p.get("opcode"), "state", p.get("state"), "category", p.get("category")),
                        "No plans in this category");
            case "rofferdata":
                return planList(matching(offers, "opcode", p.get("opcode"), "mobile", p.get("mobile")), "No offer for this number");
            case "dthinfodata":
                return details(matching(dth, "opcode", p.get("opcode"), "number", p.get("number")), "No customer for this DTH number");
        }
        Map<String, Object> user = find(users, "mobile", tokens.get(p.get("token")));
        if (user == null) {
            return error("9", "Session expired, please login again");
        }
        String mobile = (String) user.get("mobile");
        switch (call) {
            case "dashbourdhome":
                return dashboard(user);
            case "opretorsdetaile":
                List<Map<String, Object>> list = operatorsOf(p.get("mode"));
                return list == null ? error("1", "No operators for " + p.get("mode")) : reply("0", "Operators", "Operator", list);
            case "recharg":
                return pay(user, "RECHARGE", p);
            case "billsubmitdata":
                return pay(user, "BILL", p);
            case "rechargreport":
                return reply("0", "Report", "REPORT", report(mobile));
            case "billfetchdata":
                Map<String, Object> bill = find(matching(bills, "opcode", p.get("opcode"), "number", p.get("number")));
                return bill == null ? error("1", "No bill due for this number") : reply("0", "Bill fetched", "BillFecth", bill);
            case "commissiondata":
                return reply("0", "Commission", "Commissionlist", matching(commission, "usertype", user.get("type")));
            case "bankdetailsdata":
                return reply("0", "Bank accounts", "BANKLIST", banks);
            case "getNotifications":
                return reply("0", "Notifications", "NotificationList", notifications);
            case "addfeedbackdata":
                return addFeedback(mobile, p.get("category"), p.get("feedback"));
            case "wallet_reqSubmit_callback":
                return walletRequest(mobile, p, base);
            case "money_transaction_history_callback":
                // Only users whose type is exactly "retailer" may see transfers.
                if (!"retailer".equals(user.get("type"))) {
                    return error("2", "Money transfer is not active for this account");
                }
                List<Map<String, Object>> history = matching(transfers, "mobile", mobile);
                // An empty history still answers with ERROR "0", only without a REPORT key.
                return history.isEmpty() ? error("0", "No Record Availble") : reply("0", "History", "REPORT", history);
            default:
                return null;
        }
    }

    private Map<String, Object> login(String mobile, String password) {
        Map<String, Object> user = find(users, "mobile", mobile);
        // Unknown mobile and wrong password give the same message.
        if (user == null || !user.get("password").equals(password)) {
            return error("1", "Invalid mobile number or password");
        }
        // A uniform number from 0 to 999999, zero-padded to six digits; for example 4217 becomes
        // "004217".
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(mobile, otp);
        System.out.println("SMS to " + mobile + ": your OTP is " + otp);
        return reply("0", "OTP sent to " + mobile);
    }

    private Map<String, Object> verify(String mobile, String otp) {
        // The null check comes first, so a missing OTP fails even when no OTP is pending for the
        // number.
        if (otp == null || !otp.equals(otps.get(mobile))) {
            return error("1", "Invalid OTP");
        }
        otps.remove(mobile);
        // The user exists here, because login stores an OTP only after finding the user.
        Map<String, Object> user = find(users, "mobile", mobile);
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        return reply("0", "Login successful", "TOKENID", token, "USERTYPE", user.get("type"), "USERNAME", user.get("name"),
                "MOBILENUMBER", mobile, "WBalance", money(num(user.get("balance"))));
    }

    private Map<String, Object> forgot(String mobile) {
        Map<String, Object> user = find(users, "mobile", mobile);
        if (user == null) {
            return error("1", "Mobile number not registered");
        }
        // The new password replaces the old one in memory at once, so the old password stops
        // working immediately.
        String password = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
        user.put("password", password);
        System.out.println("SMS to " + mobile + ": your new password is " + password);
        return reply("0", "Password sent to " + mobile);
    }

    /**
     * Picks the series row with the longest prefix of the number; with prefixes "98" and "9812",
     * "9812345678" resolves to "9812". On equal lengths the earlier row wins, since only a
     * strictly longer prefix replaces the current best.
     */
    private Map<String, Object> lookup(String mobile) {
        Map<String, Object> best = null;
        for (Map<String, Object> s : series) {
            String prefix = (String) s.get("series");
            if (mobile.startsWith(prefix) && (best == null || prefix.length() > ((String) best.get("series")).length())) {
                best = s;
            }
        }
        if (best == null) {
            // MESSAGE is null here, and Gson leaves null values out by default, so the JSON has no
            // MESSAGE key.
            return reply("0", null, "STATUS", "3", "Mobile", mobile, "Message", "Operator not found");
        }
        return reply("0", null, "STATUS", "1", "Mobile", mobile, "Operator", best.get("operator"), "Circle", best.get("circle"),
                "CircleCode", best.get("circlecode"), "Message", best.get("operator") + ", " + best.get("circle"));
    }

    private Map<String, Object> planList(List<Map<String, Object>> found, String none) {
        return found.isEmpty() ? error("1", none) : reply("0", "Plans", "RDATA", found);
    }

    private Map<String, Object> details(List<Map<String, Object>> found, String none) {
        if (found.isEmpty()) {
            return error("1", none);
        }
        Map<String, Object> reply = reply("0", "Details");
        // The row's fields are merged into the reply, and any field named ERROR or MESSAGE would
        // replace the reply's own.
        reply.putAll(found.get(0));
        return reply;
    }

    /**
     * Only transactions whose date starts with today's ISO date (yyyy-MM-dd) count. Top-ups are
     * summed apart; other amounts are totalled per status in first-seen order.
     */
    private Map<String, Object> dashboard(Map<String, Object> user) {
        String today = LocalDate.now().toString();
        Map<String, Double> totals = new LinkedHashMap<>();
        double spent = 0, topUp = 0, earned = 0;
        for (Map<String, Object> t : matching(transactions, "mobile", user.get("mobile"))) {
            if (!((String) t.get("date")).startsWith(today)) {
                continue;
            }
            double amount = num(t.get("amount"));
            if (t.get("type").equals("TOPUP")) {
                topUp += amount;
                continue;
            }
            totals.merge((String) t.get("status"), amount, Double::sum);
            // Failed and refunded amounts went back to the wallet.
            if (t.get("status").equals("SUCCESS") || t.get("status").equals("PENDING")) {
                spent += amount;
                earned += num(t.get("commission"));
            }
        }
        List<Map<String, Object>> today_ = new ArrayList<>();
        totals.forEach((status, amount) -> today_.add(map("Status", status, "Amt", money(amount))));
        // The opening balance undoes today's movements from the current balance: with a closing
        // balance of 500, 200 spent and 300 topped up, the opening is 500 + 200 - 300 = 400.
        double closing = num(user.get("balance"));
        return reply("0", "Dashboard", "Commission", money(earned), "OpeningBalance", money(closing + spent - topUp),
                "ClosingBalance", money(closing), "TopUpAmount", money(topUp), "Notification", String.join(" | ", notifications),
                "TodayData", today_);
    }

    /** A recharge or bill payment: debits the wallet, earns the user's commission and is recorded. */
    private Map<String, Object> pay(Map<String, Object> user, String type, Map<String, String> p) {
        String operator = operatorName(p.get("opcode"));
        double amount;
        // A missing amount throws from parseDouble and is caught here, like a non-numeric one.
        try {
            amount = Double.parseDouble(p.get("amount"));
        } catch (RuntimeException e) {
            return error("1", "Invalid amount");
        }
        if (operator == null) {
            return error("1", "Invalid operator");
        }
        if (amount <= 0) {
            return error("1", "Invalid amount");
        }
        // The checks run before any change, so a rejected payment leaves the balance and
        // transactions untouched.
        double balance = num(user.get("balance"));
        if (amount > balance) {
            return error("1", "Insufficient balance");
        }
        // Commission is a percentage from the row for this user type and operator; a 199 payment
        // at rate 2.5 earns 199 * 2.5 / 100 = 4.975, and no row earns 0.
        Map<String, Object> rate = find(matching(commission, "usertype", user.get("type"), "operatorname", operator));
        // The debited balance is stored as a Double, which num reads back in later calls.
        user.put("balance", balance - amount);
        transactions.add(map("mobile", user.get("mobile"), "type", type, "operator", operator, "number", p.get("number"),
                "custno", p.get("custno"), "amount", amount, "status", "SUCCESS", "date", LocalDateTime.now().format(WHEN),
                "commission", rate == null ? 0 : amount * num(rate.get("packcomm_comm")) / 100));
        String what = type.equals("BILL") ? "Bill payment" : "Recharge";
        return reply("0", what + " of \u20B9" + money(amount) + " for " + p.get("number") + " successful", "STATUS", "SUCCESS");
    }

    private List<Map<String, Object>> report(String mobile) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : matching(transactions, "mobile", mobile)) {
            if (!t.get("type").equals("TOPUP")) {
                rows.add(map("operatorname", t.get("operator"), "number", t.get("number"), "amount", money(num(t.get("amount"))),
                        "status", t.get("status"), "date", t.get("date")));
            }
        }
        // Newest first; comparing the date strings works because the yyyy-MM-dd HH:mm:ss format
        // sorts lexically in time order.
        rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("date")).reversed());
        return rows;
    }

    private Map<String, Object> addFeedback(String mobile, String category, String text) {
        if (category == null || category.isEmpty() || text == null || text.isEmpty()) {
            return error("1", "Please give a category and your feedback");
        }
        feedback.add(map("mobile", mobile, "category", category, "feedback", text, "date", LocalDateTime.now().format(WHEN)));
        return reply("0", "Thank you for your feedback");
    }

    private Map<String, Object> walletRequest(String mobile, Map<String, String> p, String base) {
        double amount;
        try {
            amount = Double.parseDouble(p.get("amount"));
        } catch (RuntimeException e) {
            return error("1", "Invalid amount");
        }
        // Each request starts and stays UNPAID; nothing in this server changes its status.
        walletRequests.add(map("mobile", mobile, "amount", amount, "mode", p.get("mode"), "status", "UNPAID",
                "date", LocalDateTime.now().format(WHEN)));
        // The request id is its 1-based position in the list, which payPage turns back into an
        // index by subtracting 1.
        return reply("0", "Payment request created", "PaymentUrl", base + "pay?id=" + walletRequests.size());
    }

    private String payPage(String id) {
        Map<String, Object> request;
        try {
            // A missing or non-numeric id, or one outside 1 to the list size (0 gives index -1),
            // throws and is caught below.
            request = walletRequests.get(Integer.parseInt(id) - 1);
        } catch (RuntimeException e) {
            return "<html><body><p>Unknown payment request</p></body></html>";
        }
        return "<html><body><h1>Payment gateway stand-in</h1><p>Request " + id + ": \u20B9" + money(num(request.get("amount")))
                + " to the wallet of " + request.get("mobile") + "</p><p>Status: " + request.get("status")
                + ". This stand-in takes no payment; nothing is credited.</p></body></html>";
    }

    private List<Map<String, Object>> operatorsOf(String mode) {
        for (Map.Entry<String, List<Map<String, Object>>> e : operators.entrySet()) {
            // equalsIgnoreCase is false for a null mode, so a missing mode finds no list and
            // returns null.
            if (e.getKey().equalsIgnoreCase(mode)) {
                return e.getValue();
            }
        }
        return null;
    }

    private String operatorName(String opcode) {
        for (List<Map<String, Object>> list : operators.values()) {
            // The first list holding a row whose opcodenew equals the opcode supplies the name;
            // the opcode is compared as given, so a String does not match a numeric field.
            Map<String, Object> op = find(list, "opcodenew", opcode);
            if (op != null) {
                return (String) op.get("operatorname");
            }
        }
        return null;
    }

    /** The rows whose values equal the given key/value pairs. */
    private static List<Map<String, Object>> matching(List<Map<String, Object>> rows, Object... keyValues) {
        List<Map<String, Object>> found = new ArrayList<>();
        outer:
        for (Map<String, Object> row : rows) {
            for (int i = 0; i < keyValues.length; i += 2) {
                if (keyValues[i + 1] == null || !keyValues[i + 1].equals(row.get(keyValues[i]))) {
                    continue outer;
                }
            }
            found.add(row);
        }
        return found;
    }

    /**
     * The first matching row in list order, or null when there is none.
     */
    private static Map<String, Object> find(List<Map<String, Object>> rows, Object... keyValues) {
        List<Map<String, Object>> found = matching(rows, keyValues);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Builds from key, value pairs into a LinkedHashMap, so the JSON keys come out in argument
     * order.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Every reply starts with ERROR and MESSAGE; the extra pairs follow and may overwrite neither,
     * since map builds them separately and putAll only adds their keys.
     */
    private static Map<String, Object> reply(String error, String message, Object... keyValues) {
        Map<String, Object> reply = map("ERROR", error, "MESSAGE", message);
        reply.putAll(map(keyValues));
        return reply;
    }

    private static Map<String, Object> error(String error, String message) {
        return reply(error, message);
    }

    /**
     * Accepts numbers and numeric strings alike, for example "150.5" gives 150.5; anything else,
     * null included, throws NumberFormatException.
     */
    private static double num(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }

    /**
     * Locale.ROOT keeps the decimal point a '.' whatever the default locale is; 1234.5 gives
     * "1234.50".
     */
    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
