/*
 * Part of the backend stand-in (see BackendServer): lessons (live and on-demand) and their columns, lesson
 * detail for the detail page and the live room, remind, password lessons (the MD5 hex of the password is
 * kept), praise and collect, slides (ppt) added and deleted by the host, start/finish and the heartbeat,
 * the user's own lessons, and the live-room chat (csr): messages are kept per room and each token gets
 * those it has not had yet (its own excepted: the app shows what it sent itself). A room number that is no
 * lesson's is a Q&A room, where hospital staff answer. Seeds the lesson columns and a few lessons by the seeded author.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.map;

public class LessonRoutes {

    /**
     * Seeded lessons: 1 on-demand, 2 live not started, 3 live now, 4 on-demand with a password, 5 on-demand.
     * On-demand lessons keep status 2: the viewer takes a heartbeat or unlock with status 3 as the end of a live.
     */
    public static final String PASSWORD_LESSON = "4";
    public static final String PASSWORD = "123456";
    /** How long before the start a reminded user is told, in minutes. */
    static final String REMIND_MINUTES = "15";

    final BackendServer server;
    final Accounts accounts;
    final List<Map<String, Object>> types = new ArrayList<>();
    final List<Map<String, Object>> lessons = new ArrayList<>();
    /** lesson_id -> user_ids. */
    final Map<String, Set<String>> praised = new HashMap<>();
    final Map<String, Set<String>> reminded = new HashMap<>();
    final Map<String, Set<String>> unlocked = new HashMap<>();
    final Map<String, Set<String>> joined = new HashMap<>();
    /** user_id -> followed lesson column ids (absent = every top column). */
    final Map<String, List<String>> follows = new HashMap<>();
    /** room_number -> messages in order: {msg: the NewMsgInfo, sender: token}. */
    final Map<String, List<Map<String, Object>>> rooms = new HashMap<>();
    /** token + "|" + room_number -> how many of the room's messages that token has had. */
    final Map<String, Integer> cursors = new HashMap<>();
    /** View/operation log (csr/Csr/useroperate). */
    final List<Map<String, Object>> operations = new ArrayList<>();
    private final Gson gson = new Gson();
    private int nextLesson = 1;
    private int nextPpt = 1;

    LessonRoutes(BackendServer server) {
        this.server = server;
        this.accounts = server.accounts;
        NewsRoutes.type(types, "101", "孕妇学校", "1011", "产前课程", "1012", "分娩准备");
        NewsRoutes.type(types, "102", "育儿课堂", "1021", "新生儿护理", "1022", "早教启蒙");
        NewsRoutes.type(types, "103", "产后康复");
        String author = String.valueOf(server.news.author.get("user_id"));
        seed("1011", author, "孕期营养怎么吃", "讲解孕早中晚期的营养重点与常见误区。", "2", "1", -2, 0xF48FB1);
        seed("1012", author, "分娩前的准备", "待产包清单、临产信号识别与入院流程。", "1", "0", 24, 0xCE93D8);
        seed("1021", author, "新生儿护理要点", "洗澡、脐带护理、黄疸观察，现场答疑。", "2", "0", 0, 0x90CAF9);
        Map<String, Object> locked = seed("1021", author, "母乳喂养私享课", "正确的衔乳姿势与追奶方法，凭密码观看。", "2", "1", -48, 0xA5D6A7);
        seed("103", author, "产后恢复瑜伽", "产后六周起可以练习的温和瑜伽动作。", "2", "1", -72, 0xFFCC80);
        locked.put("auth", "3");
        locked.put("auth_text", "密码课程");
        locked.put("password", md5(PASSWORD));
        register();
    }

    private Map<String, Object> seed(String category, String author, String title, String intro, String status, String dianbo, int hoursFromNow, int rgb) {
        String id = String.valueOf(nextLesson++);
        Map<String, Object> lesson = newLesson(id, author);
        lesson.put("category_id", category);
        lesson.put("title", title);
        lesson.put("lesson_intro", intro);
        lesson.put("status", status);
        lesson.put("is_dianbo", dianbo);
        lesson.put("room_status", "1".equals(dianbo) ? 0 : "2".equals(status) ? 1 : "3".equals(status) ? 2 : 0);
        lesson.put("vid", "1".equals(dianbo) ? "seedvid" + id : "");
        lesson.put("begin_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + hoursFromNow * 3600000L)));
        lesson.put("pic", server.seedImage("lesson" + id, rgb));
        lessons.add(0, lesson);
        return lesson;
    }

    private Map<String, Object> newLesson(String id, String author) {
        return map("lesson_id", id, "author_id", author, "category_id", "", "title", "", "lesson_intro", "", "pic", "",
                "status", "1", "is_dianbo", "0", "auth", "0", "auth_text", "公开课程", "password", "", "begin_time", "",
                "time_length", "60", "room_number", String.valueOf(10000 + Integer.parseInt(id)), "vid", "",
                "video_play_type", "0", "price", "0", "room_status", 0, "room_nowppt", "", "lesson_ppt", new ArrayList<>(),
                "share_times", 0, "viewer", 0, "c_time", BackendServer.now());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, Object> lesson(String id) throws BackendServer.Fail {
        return BackendServer.find(lessons, "lesson_id", id, "课程不存在或已删除");
    }

    private Map<String, Object> byRoom(String room) throws BackendServer.Fail {
        Map<String, Object> lesson = lessonRoom(room);
        if (lesson == null) {
            throw new BackendServer.Fail(404, "直播间不存在");
        }
        return lesson;
    }

    /** The lesson whose live room this is, or null for a Q&A room (any other room number). */
    private Map<String, Object> lessonRoom(String room) {
        for (Map<String, Object> lesson : lessons) {
            if (lesson.get("room_number").equals(room)) {
                return lesson;
            }
        }
        return null;
    }

    private Map<String, Object> ownLesson(BackendServer.Request r) throws BackendServer.Fail {
        Map<String, Object> me = accounts.signedIn(r);
        Map<String, Object> lesson = lesson(r.required("lesson_id"));
        if (!lesson.get("author_id").equals(me.get("user_id"))) {
            throw new BackendServer.Fail(403, "只有主讲人可以操作");
        }
        return lesson;
    }

    private static Set<String> set(Map<String, Set<String>> sets, Object lessonId) {
        return sets.computeIfAbsent(String.valueOf(lessonId), k -> new HashSet<>());
    }

    /** Seconds until the lesson begins, or -1 once begun or unknown. */
    static long secondsToStart(Map<String, Object> lesson) {
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(String.valueOf(lesson.get("begin_time"))).getTime();
            long seconds = (start - System.currentTimeMillis()) / 1000;
            return "1".equals(lesson.get("status")) && seconds > 0 ? seconds : -1;
        } catch (ParseException e) {
            return -1;
        }
    }

    /** A lesson as lists show it (LessonInfo, VideoListInfo, RelatedLessonInfo, MineCollectsInfo). */
    Map<String, Object> row(Map<String, Object> lesson) {
        Map<String, Object> author = accounts.byId(String.valueOf(lesson.get("author_id")));
        String id = String.valueOf(lesson.get("lesson_id"));
        String cover = server.abs(String.valueOf(lesson.get("pic")));
        List<Object> covers = new ArrayList<>();
        covers.add(map("path", cover));
        return map("lesson_id", id, "title", lesson.get("title"), "cover", cover, "pic", cover, "cover_type", "1",
                "nickname", author.get("nickname"), "avatar", server.abs(String.valueOf(author.get("avatar_url"))),
                "avatar_url", server.abs(String.valueOf(author.get("avatar_url"))), "author_id", lesson.get("author_id"),
                "typename", NewsRoutes.titleOf(types, String.valueOf(lesson.get("category_id"))), "category_id", lesson.get("category_id"),
                "status", lesson.get("status"), "is_dianbo", lesson.get("is_dianbo"), "auth", lesson.get("auth"),
                "begin_time", lesson.get("begin_time"), "sign_up_count", String.valueOf(set(joined, id).size() + set(reminded, id).size()),
                "view", String.valueOf(lesson.get("viewer")), "file_type", "2", "cover_list", covers,
                "zan_times", String.valueOf(set(praised, id).size()), "share_times", String.valueOf(lesson.get("share_times")),
                "mark_times", String.valueOf(server.marks.count("2", id)), "c_time", lesson.get("c_time"));
    }

    /** The row MyMark keeps for a collected lesson: cover as a list of {path}, as collection rows show it. */
    private Map<String, Object> markRow(Map<String, Object> lesson) {
        Map<String, Object> row = row(lesson);
        row.put("cover", row.remove("cover_list"));
        return row;
    }

    /** Lesson detail for the detail page (LessonDetailInfo) and the live room (LessonLivewInfo). */
    private Map<String, Object> detail(Map<String, Object> lesson, Map<String, Object> me) {
        Map<String, Object> out = row(lesson);
        out.remove("cover_list");
        Map<String, Object> author = accounts.byId(String.valueOf(lesson.get("author_id")));
        String id = String.valueOf(lesson.get("lesson_id"));
        String uid = NewsRoutes.userId(me);
        String room = String.valueOf(lesson.get("room_number"));
        boolean live = "0".equals(lesson.get("is_dianbo"));
        String status = String.valueOf(lesson.get("status"));
        out.put("cover_id", "");
        out.put("hospital_id", author.get("hospital_id"));
        out.put("business", author.get("business"));
        out.put("intro", author.get("intro"));
        out.put("author_phone", author.get("mobile"));
        out.put("auth_text", lesson.get("auth_text"));
        out.put("lesson_status_text", !live ? "点播" : "1".equals(status) ? "未开始" : "2".equals(status) ? "直播中" : "已结束");
        out.put("has_time", secondsToStart(lesson));
        out.put("is_tixing", "1".equals(status) ? 1 : 0);
        out.put("is_remind", set(reminded, id).contains(uid) ? 1 : 0);
        boolean open = !"3".equals(lesson.get("auth")) || set(unlocked, id).contains(uid) || author == me;
        out.put("is_buy", open ? 1 : 0);
        out.put("buy_auth", "0");
        out.put("read_auth", open ? "1" : "0");
        out.put("is_join", set(joined, id).contains(uid) ? 1 : 0);
        out.put("viewer", String.valueOf(lesson.get("viewer")));
        out.put("price", lesson.get("price"));
        out.put("time_length", lesson.get("time_length"));
        out.put("lesson_intro", lesson.get("lesson_intro"));
        out.put("share_intro", lesson.get("lesson_intro"));
        out.put("is_mark", me != null && server.marks.find(uid, "2", id) != null ? 1 : 0);
        out.put("is_zan", set(praised, id).contains(uid) ? 1 : 0);
        out.put("dianbo_url", "");
        out.put("room_number", room);
        out.put("vid", lesson.get("vid"));
        out.put("hlsPullUrl", live ? "http://live.example/brocast/" + room + ".m3u8" : "");
        out.put("pushUrl", live && author == me ? "rtmp://live.example/brocast/" + room : "");
        out.put("httpPullUrl", live ? "http://live.example/brocast/" + room + ".flv" : "");
        out.put("rtmpPullUrl", live ? "rtmp://live.example/brocast/" + room : "");
        out.put("video_play_type", lesson.get("video_play_type"));
        out.put("is_follow", me != null && accounts.follows(uid, String.valueOf(lesson.get("author_id"))) ? 1 : 0);
        out.put("is_award", 0);
        out.put("award_test", "");
        out.put("award_number", "0");
        List<Object> ppts = new ArrayList<>();
        for (Object ppt : (List<?>) lesson.get("lesson_ppt")) {
            ppts.add(new LinkedHashMap<>((Map<?, ?>) ppt));
        }
        out.put("lesson_ppt", ppts);
        return out;
    }

    /** Keeps a message in its room; control messages (slides, start, finish, pause) change a lesson's room. */
    private void post(Map<String, Object> lesson, Map<String, Object> message, String senderToken) {
        Object ext = message.get("ext");
        if (lesson != null && ext instanceof Map) {
            Object data = ((Map<?, ?>) ext).get("data");
            int type = ((Number) ((Map<?, ?>) ext).get("type")).intValue();
            if (type == 8 && data instanceof Map && ((Map<?, ?>) data).get("ppt_id") != null) {
                lesson.put("room_nowppt", String.valueOf(((Map<?, ?>) data).get("ppt_id")));
            } else if (type == 11) {
                lesson.put("status", "2");
                lesson.put("room_status", 1);
            } else if (type == 12) {
                lesson.put("status", "3");
                lesson.put("room_status", 2);
            } else if (type == 13) {
                lesson.put("room_status", 3);
            }
        }
        rooms.computeIfAbsent(String.valueOf(message.get("to")), k -> new ArrayList<>())
                .add(map("msg", message, "sender", senderToken));
    }

    @SuppressWarnings("unchecked")
    private void register() {
        server.route("lesson/Lesson/getLessonList", r -> {
            List<Object> list = new ArrayList<>();
            String keyword = r.param("keyword").trim();
            for (Map<String, Object> lesson : lessons) {
                if (NewsRoutes.inCategory(types, String.valueOf(lesson.get("category_id")), r.param("category"))
                        && (keyword.isEmpty() || String.valueOf(lesson.get("title")).contains(keyword))) {
                    list.add(row(lesson));
                }
            }
            return BackendServer.page(list, r);
        });

        server.route("index/Index/getLessonTypeList", r -> NewsRoutes.followList(types, null));

        server.route("lesson/Lesson/getLessonTypeFollowList", r ->
                NewsRoutes.followList(types, follows.get(NewsRoutes.userId(accounts.byToken(r.param("token"))))));

        server.route("lesson/Lesson/setLessonTypeFollow", r -> {
            follows.put(NewsRoutes.userId(accounts.signedIn(r)), NewsRoutes.followIds(types, r.param("category_id")));
            return map();
        });

        server.route("lesson/Lesson/getLessonDetail", r ->
                detail(lesson(r.required("lesson_id")), accounts.byToken(r.param("token"))));

        server.route("lesson/Lessonlive/getLessonDetail", r -> {
            Map<String, Object> lesson = lesson(r.required("lesson_id"));
            lesson.put("viewer", (Integer) lesson.get("viewer") + 1);
            return detail(lesson, accounts.byToken(r.param("token")));
        });

        server.route("lesson/Lesson/remind", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> lesson = lesson(r.required("lesson_id"));
            if (!"1".equals(lesson.get("status"))) {
                throw new BackendServer.Fail(400, "课程已开始，无需提醒");
            }
            set(reminded, lesson.get("lesson_id")).add(NewsRoutes.userId(me));
            return map("remind_time", REMIND_MINUTES);
        });

        server.route("lesson/Lesson/checkLessonPassword", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> lesson = lesson(r.required("lesson_id"));
            if ("3".equals(lesson.get("auth")) && !String.valueOf(lesson.get("password")).equalsIgnoreCase(r.param("password").trim())) {
                throw new BackendServer.Fail(400, "密码错误");
            }
            set(unlocked, lesson.get("lesson_id")).add(NewsRoutes.userId(me));
            return map("lesson_id", lesson.get("lesson_id"));
        });

        server.route("lesson/Lesson/getRelatedLessonList", r -> {
            Map<String, Object> lesson = lesson(r.required("lesson_id"));
            Map<String, Object> top = NewsRoutes.topOf(types, String.valueOf(lesson.get("category_id")));
            List<Object> related = new ArrayList<>();
            for (Map<String, Object> other : lessons) {
                if (related.size() < 5 && other != lesson && (top == null || top == NewsRoutes.topOf(types, String.valueOf(other.get("category_id"))))) {
                    Map<String, Object> row = row(other);
                    related.add(map("lesson_id", row.get("lesson_id"), "title", row.get("title"), "nickname", row.get("nickname"),
                            "cover", row.get("cover"), "sign_up_count", row.get("sign_up_count"), "status", row.get("status"),
                            "is_dianbo", row.get("is_dianbo")));
                }
            }
            return related;
        });

        server.route("lesson/Lesson/addLesson", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            String title = r.param("title").trim();
            String category = r.param("category_id").isEmpty() ? r.param("category") : r.param("category_id");
            if (title.isEmpty()) {
                throw new BackendServer.Fail(400, "请输入标题");
            }
            if (NewsRoutes.topOf(types, category) == null) {
                throw new BackendServer.Fail(400, "请选择栏目");
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                format.setLenient(false);
                format.parse(r.param("begin_time"));
            } catch (ParseException e) {
                throw new BackendServer.Fail(400, "开课时间格式不正确");
            }
            String id = String.valueOf(nextLesson++);
            Map<String, Object> lesson = newLesson(id, String.valueOf(me.get("user_id")));
            lesson.put("category_id", category);
            lesson.put("title", title);
            lesson.put("lesson_intro", r.param("lesson_intro"));
            lesson.put("begin_time", r.param("begin_time"));
            lesson.put("time_length", r.param("time_length").isEmpty() ? "60" : r.param("time_length"));
            lesson.put("pic", server.fileUrl(r.param("cover_id")));
            if (!r.param("password").isEmpty()) {
                lesson.put("auth", "3");
                lesson.put("auth_text", "密码课程");
                lesson.put("password", md5(r.param("password")));
            }
            lessons.add(0, lesson);
            return map("lesson_id", id);
        });

        server.route("lesson/Lesson/deleteLesson", r -> {
            lessons.remove(ownLesson(r));
            return map();
        });

        server.route("usercenter/Lesson/getList", r -> {
            String uid = r.param("uid").isEmpty() ? NewsRoutes.userId(accounts.byToken(r.param("token"))) : r.param("uid");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> lesson : lessons) {
                if (lesson.get("author_id").equals(uid)) {
                    list.add(row(lesson));
                }
            }
            return BackendServer.page(list, r);
        });

        server.route("lesson/Lessonlive/addLessonPpt", r -> {
            Map<String, Object> lesson = ownLesson(r);
            List<Object> added = new ArrayList<>();
            for (Map<String, Object> upload : server.storeImages(r.required("imagedata"))) {
                Map<String, Object> ppt = map("id", String.valueOf(nextPpt++), "url", upload.get("url"));
                ((List<Object>) lesson.get("lesson_ppt")).add(ppt);
                added.add(new LinkedHashMap<>(ppt));
            }
            return added;
        });

        server.route("lesson/Lessonlive/deleteLessonPpt", r -> {
            Map<String, Object> lesson = ownLesson(r);
            String pptId = r.required("ppt_id");
            if (!((List<Map<String, Object>>) lesson.get("lesson_ppt")).removeIf(ppt -> ppt.get("id").equals(pptId))) {
                throw new BackendServer.Fail(404, "课件不存在");
            }
            if (pptId.equals(lesson.get("room_nowppt"))) {
                lesson.put("room_nowppt", "");
            }
            return map("ppt_id", pptId);
        });

        server.route("lesson/Lessonlive/praiseLesson", r -> {
            String uid = NewsRoutes.userId(accounts.signedIn(r));
            Set<String> users = set(praised, lesson(r.required("lesson_id")).get("lesson_id"));
            boolean now = users.add(uid) || !users.remove(uid);
            return map("type", now ? 1 : 0);
        });

        server.route("lesson/Lessonlive/mrakLesson", r -> {
            String uid = NewsRoutes.userId(accounts.signedIn(r));
            return map("do_type", server.marks.toggle(uid, "2", markRow(lesson(r.required("lesson_id")))) ? 1 : 0);
        });

        server.route("lesson/Lessonlive/start", r -> {
            Map<String, Object> lesson = ownLesson(r);
            if ("3".equals(lesson.get("status"))) {
                throw new BackendServer.Fail(400, "课程已结束");
            }
            lesson.put("status", "2");
            lesson.put("room_status", 1);
            return map("lesson_id", lesson.get("lesson_id"));
        });

        server.route("lesson/Lessonlive/finish", r -> {
            Map<String, Object> lesson = ownLesson(r);
            lesson.put("status", "3");
            lesson.put("room_status", 2);
            return map("lesson_id", lesson.get("lesson_id"));
        });

        server.route("csr/CsrNew/heartbeat", r -> r.param("lesson_id").isEmpty() ? map("status", 2) // a Q&A room stays open
                : map("status", Integer.parseInt(String.valueOf(lesson(r.required("lesson_id")).get("status")))));

        server.route("csr/CsrNew/getinfo", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> lesson = lessonRoom(r.required("room_number"));
            if (lesson == null) {
                return map("room_number", r.param("room_number"), "room_title", r.param("room_title")); // a Q&A room
            }
            set(joined, lesson.get("lesson_id")).add(NewsRoutes.userId(me));
            return map("room_number", lesson.get("room_number"), "room_title", lesson.get("title"));
        });

        server.route("csr/CsrNew/sendmsg", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> message;
            try {
                message = gson.fromJson(r.required("msg"), Map.class);
            } catch (JsonSyntaxException e) {
                message = null;
            }
            if (message == null || String.valueOf(message.getOrDefault("to", "")).isEmpty()) {
                throw new BackendServer.Fail(400, "消息格式不正确");
            }
            if (String.valueOf(message.getOrDefault("msgType", "")).isEmpty()) {
                message.put("msgType", "cmd"); // the app leaves it out of control messages; readers need one
            }
            message.putIfAbsent("msg", "");
            Map<String, Object> lesson = lessonRoom(String.valueOf(message.get("to")));
            Object ext = message.get("ext");
            if (!(ext instanceof Map)) {
                ext = map("type", 0);
                message.put("ext", ext);
            }
            Map<String, Object> extMap = (Map<String, Object>) ext;
            if (!(extMap.get("type") instanceof Number)) {
                extMap.put("type", 0);
            }
            int type = ((Number) extMap.get("type")).intValue();
            extMap.put("type", type);
            String hospital = String.valueOf(me.get("hospital_id"));
            boolean host = lesson != null ? lesson.get("author_id").equals(me.get("user_id")) : !hospital.isEmpty(); // Q&A room: hospital staff answer
            if (!host && (type == 6 || type == 7 || type == 8 || type >= 11)) {
                throw new BackendServer.Fail(403, "只有主讲人可以操作");
            }
            Map<String, Object> data = extMap.get("data") instanceof Map ? (Map<String, Object>) extMap.get("data") : new LinkedHashMap<>();
            extMap.put("data", data);
            data.put("from_uuid", me.get("uuid"));
            String nickname = String.valueOf(me.get("nickname"));
            data.put("from_username", nickname.isEmpty() ? "用户" + me.get("user_id") : nickname);
            data.put("from_userimg", server.abs(String.valueOf(me.get("avatar_url"))));
            data.put("room_id", lesson != null ? lesson.get("lesson_id") : message.get("to"));
            message.put("delay", BackendServer.now());
            message.put("hospital_id", !host ? "" : hospital.isEmpty() ? String.valueOf(me.get("user_id")) : hospital); // non-empty marks the host
            message.put("room_title", lesson != null ? lesson.get("title") : message.getOrDefault("room_title", ""));
            message.put("sendState", "1");
            if (message.get("chatType") == null) {
                message.put("chatType", "chatRoom");
            }
            post(lesson, message, r.param("token"));
            return map();
        });

        server.route("csr/CsrNew/getnewmsg", r -> {
            String token = r.param("token");
            String room = r.required("room_number");
            List<Object> fresh = new ArrayList<>();
            if (accounts.byToken(token) == null) {
                return fresh; // a guest has no cursor: sign in to follow the chat
            }
            List<Map<String, Object>> messages = rooms.getOrDefault(room, new ArrayList<>());
            int from = cursors.getOrDefault(token + "|" + room, 0);
            for (Map<String, Object> entry : messages.subList(Math.min(from, messages.size()), messages.size())) {
                if (!token.equals(entry.get("sender"))) {
                    fresh.add(entry.get("msg"));
                }
            }
            cursors.put(token + "|" + room, messages.size());
            return fresh;
        });

        server.route("csr/Csr/getroomstatus", r -> {
            Map<String, Object> lesson = byRoom(r.required("room_number"));
            return map("room_nowppt", lesson.get("room_nowppt"), "room_status", lesson.get("room_status"));
        });

        server.route("csr/Csr/submitstatus", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> lesson = byRoom(r.required("room_number"));
            if (!lesson.get("author_id").equals(me.get("user_id"))) {
                throw new BackendServer.Fail(403, "只有主讲人可以操作");
            }
            int status = r.intParam("room_status", -1);
            if (status < 1 || status > 3) {
                throw new BackendServer.Fail(400, "状态不正确");
            }
            lesson.put("room_status", status);
            return map();
        });

        server.route("csr/Csr/useroperate", r -> {
            operations.add(map("user_id", NewsRoutes.userId(accounts.byToken(r.param("token"))), "title", r.param("title"),
                    "content", r.param("content"), "c_time", BackendServer.now()));
            return map();
        });

        server.route("upload/Upload/upload_image", r -> {
            accounts.signedIn(r);
            return server.storeImages(r.required("imagedata"));
        });
    }
}
