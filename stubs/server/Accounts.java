/*
 * Part of the backend stand-in (see BackendServer): the accounts kept in memory. A user is the map that
 * the app reads as LoginInfo; a token names the session that login or anonymous login opened.
 */
package server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Accounts {

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, Object>> byMobile = new HashMap<>();
    private final Map<String, Map<String, Object>> byToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Map<String, Object>> byId = new HashMap<>();
    /** user_id -> the user_ids that user follows (idols), in order of following. */
    private final Map<String, Set<String>> idols = new HashMap<>();
    /** user_id -> coin log rows (log_text, c_time, amount: the plain number, negative for a spend), newest first. */
    private final Map<String, List<Map<String, Object>>> coinLog = new HashMap<>();
    private int nextUserId = 1000;

    /** "Sends" a 6-digit code to the mobile: kept until used, and printed as the text message would be. */
    public String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + ": " + code);
        return code;
    }

    /** The code last sent to that mobile and not yet used (what the phone shows). */
    public String lastCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Checks and spends the code sent to that mobile. */
    public boolean useCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    public Map<String, Object> userByMobile(String mobile) {
        Map<String, Object> user = byMobile.get(mobile);
        if (user == null) {
            user = newUser(mobile, "0");
            byMobile.put(mobile, user);
        }
        return user;
    }

    public Map<String, Object> newUser(String mobile, String anonymous) {
        Map<String, Object> user = new LinkedHashMap<>();
        String id = String.valueOf(nextUserId++);
        user.put("token", "");
        user.put("user_id", id);
        user.put("uuid", UUID.randomUUID().toString());
        user.put("mobile", mobile);
        user.put("nickname", "用户" + id);
        user.put("avatar", "");
        user.put("avatar_url", "");
        user.put("usersex", "0");
        user.put("intro", "");
        user.put("province", "");
        user.put("province_id", "");
        user.put("city", "");
        user.put("city_id", "");
        user.put("business", "");
        user.put("user_group", "1");
        user.put("hospital_id", "");
        user.put("room_number", "qa" + id); // the user's Q&A room: readers of the user's articles ask there
        user.put("money_count", "0");
        user.put("today_is_signin", 0);
        user.put("signin_date", "");
        user.put("must_to_complete", 0);
        user.put("isfinish", "1");
        user.put("is_anonymous", anonymous);
        Map<String, Object> date = new LinkedHashMap<>();
        date.put("type_date", "");
        date.put("type_name", "");
        date.put("type_code", "");
        user.put("user_date", date);
        byId.put(id, user);
        return user;
    }

    /** Opens a session for the user and returns the user with its new token. */
    public Map<String, Object> openSession(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, user);
        user.put("token", token);
        return signinOfToday(user);
    }

    /** The user of a live session, or null. */
    public Map<String, Object> byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The user of a live session; refuses guests. */
    public Map<String, Object> signedIn(BackendServer.Request request) throws BackendServer.Fail {
        Map<String, Object> user = byToken(request.param("token"));
        if (user == null) {
            throw new BackendServer.Fail(401, "请先登录");
        }
        user.put("token", request.param("token"));
        return signinOfToday(user);
    }

    /** today_is_signin is 1 only on the day of the user's last daily sign-in (signin_date). */
    private static Map<String, Object> signinOfToday(Map<String, Object> user) {
        user.put("today_is_signin", BackendServer.now().substring(0, 10).equals(user.get("signin_date")) ? 1 : 0);
        return user;
    }

    public void closeSession(String token) {
        byToken.remove(token);
    }

    /** Gives the user a new mobile number, unless another account holds it. */
    public boolean moveMobile(Map<String, Object> user, String mobile) {
        Map<String, Object> holder = byMobile.get(mobile);
        if (holder != null && holder != user) {
            return false;
        }
        byMobile.remove(String.valueOf(user.get("mobile")));
        byMobile.put(mobile, user);
        user.put("mobile", mobile);
        return true;
    }

    /** The account that holds the mobile, or null. */
    public Map<String, Object> byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    public Map<String, Object> byId(String userId) {
        return byId.get(userId);
    }

    /** Follows or unfollows an idol; returns whether the user now follows it. */
    public boolean setFollow(String userId, String idolId, boolean follow) throws BackendServer.Fail {
        if (byId(idolId) == null || idolId.equals(userId)) {
            throw new BackendServer.Fail(400, "无法关注该用户");
        }
        Set<String> set = idols.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (follow) {
            set.add(idolId);
        } else {
            set.remove(idolId);
        }
        return follow;
    }

    public boolean follows(String userId, String idolId) {
        Set<String> set = idols.get(userId);
        return set != null && set.contains(idolId);
    }

    /** The user_ids the user follows. */
    public List<String> idolsOf(String userId) {
        return new ArrayList<>(idols.getOrDefault(userId, new LinkedHashSet<>()));
    }

    /** The user_ids that follow the user. */
    public List<String> fansOf(String userId) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : idols.entrySet()) {
            if (e.getValue().contains(userId)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    /** Adds (or, negative, spends) coins with a log row; refuses to go below zero. Returns the new balance. */
    public long addCoins(Map<String, Object> user, long amount, String text) throws BackendServer.Fail {
        long balance = Long.parseLong(String.valueOf(user.get("money_count"))) + amount;
        if (balance < 0) {
            throw new BackendServer.Fail(400, "积分不足");
        }
        user.put("money_count", String.valueOf(balance));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("log_text", text);
        row.put("c_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        row.put("amount", String.valueOf(amount));
        coinLog.computeIfAbsent(String.valueOf(user.get("user_id")), k -> new ArrayList<>()).add(0, row);
        return balance;
    }

    public List<Map<String, Object>> coinLog(String userId) {
        return coinLog.getOrDefault(userId, new ArrayList<>());
    }
}
