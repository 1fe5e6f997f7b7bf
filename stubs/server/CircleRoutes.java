/*
 * Part of the backend stand-in (see BackendServer): the circles community: posts (text, pictures sent as
 * multipart or data-URIs, video by its Polyv vid), labels and the user's followed labels, comments with
 * their replies (children_list), praise toggles with counts, the user's posts and comments, following users
 * (fans and idols) and the user's collections (MyMark). A comment or a follow leaves a message for the user
 * it concerns. Seeds the labels and a few posts.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.map;

public class CircleRoutes {

    static final String[][] LABELS = {{"1", "孕期交流"}, {"2", "育儿心得"}, {"3", "晒娃日常"}, {"4", "美食分享"}, {"5", "产后恢复"}};

    final BackendServer server;
    final Accounts accounts;
    final List<Map<String, Object>> circles = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    /** cricle_id / comment_id -> user_ids that praised it; cricle_id -> user_ids that collected it. */
    final Map<String, Set<String>> praised = new HashMap<>();
    final Map<String, Set<String>> commentPraised = new HashMap<>();
    final Map<String, Set<String>> collected = new HashMap<>();
    /** user_id -> followed label ids (absent = every label). */
    final Map<String, List<String>> labelFollows = new HashMap<>();
    /** user_id + "|" + what -> the day the user was last rewarded for it. */
    final Map<String, String> rewards = new HashMap<>();
    private int nextCircle = 1;
    private int nextComment = 1;

    CircleRoutes(BackendServer server) {
        this.server = server;
        this.accounts = server.accounts;
        String mother = NewsRoutes.userId(server.news.mother);
        String author = NewsRoutes.userId(server.news.author);
        Map<String, Object> first = seed(mother, "1", "孕28周了，最近晚上总是腿抽筋，姐妹们有什么好办法吗？", "1");
        seed(mother, "3", "宝宝今天满百天啦，记录一下这个小可爱！", "2", server.seedImage("circle1", 0xFFE082), server.seedImage("circle2", 0xB39DDB));
        seed(author, "4", "分享一道适合孕妈的家常菜：清蒸鲈鱼，少油少盐，营养又好吃。", "1");
        Map<String, Object> answer = comment(first, author, mother, "0", "可以适当补钙，睡前热水泡脚，抽筋时把脚尖往身体方向扳。");
        comment(first, mother, author, String.valueOf(answer.get("comment_id")), "谢谢医生，今晚就试试！");
        register();
    }

    private Map<String, Object> seed(String userId, String label, String content, String type, String... files) {
        Map<String, Object> circle = map("cricle_id", String.valueOf(nextCircle++), "user_id", userId,
                "label_id", new ArrayList<>(Arrays.asList(label)), "cricle_type", type, "cricle_content", content,
                "cricle_files", new ArrayList<>(Arrays.asList((Object[]) files)), "cover_image", "", "send_time", BackendServer.now(),
                "cricle_view", 0, "cricle_status", 1, "share_times", 0);
        circles.add(0, circle);
        return circle;
    }

    private Map<String, Object> comment(Map<String, Object> circle, String userId, String forUserId, String parentId, String content) {
        Map<String, Object> comment = map("comment_id", String.valueOf(nextComment++), "parent_id", parentId,
                "cricle_id", circle.get("cricle_id"), "user_id", userId, "comment_for", forUserId,
                "comment_content", content, "send_time", BackendServer.now());
        comments.add(comment);
        return comment;
    }

    Map<String, Object> circle(String id) throws BackendServer.Fail {
        return BackendServer.find(circles, "cricle_id", id, "该广播圈不存在或已删除");
    }

    private Map<String, Object> commentById(String id) throws BackendServer.Fail {
        return BackendServer.find(comments, "comment_id", id, "评论不存在或已删除");
    }

    private static Set<String> set(Map<String, Set<String>> sets, Object id) {
        return sets.computeIfAbsent(String.valueOf(id), k -> new HashSet<>());
    }

    private String nickname(String userId) {
        Map<String, Object> user = accounts.byId(userId);
        String name = user == null ? "" : String.valueOf(user.get("nickname"));
        return name.isEmpty() ? "用户" + userId : name;
    }

    private String avatar(String userId) {
        Map<String, Object> user = accounts.byId(userId);
        return user == null ? "" : server.abs(String.valueOf(user.get("avatar_url")));
    }

    private int commentCount(Object circleId) {
        int count = 0;
        for (Map<String, Object> comment : comments) {
            count += comment.get("cricle_id").equals(circleId) ? 1 : 0;
        }
        return count;
    }

    /** A post as lists and the detail page show it (CirclesListInfo, CirclesDetailInfo). */
    private Map<String, Object> row(Map<String, Object> circle, String me) {
        String id = String.valueOf(circle.get("cricle_id"));
        String userId = String.valueOf(circle.get("user_id"));
        List<Object> files = new ArrayList<>();
        for (Object file : (List<?>) circle.get("cricle_files")) {
            files.add("3".equals(circle.get("cricle_type")) ? file : server.abs(String.valueOf(file)));
        }
        List<Object> labels = new ArrayList<>();
        for (Object label : (List<?>) circle.get("label_id")) {
            labels.add(map("label_id", label, "label_title", labelTitle(String.valueOf(label))));
        }
        return map("cricle_id", id, "user_id", userId, "nickname", nickname(userId), "avatar", avatar(userId),
                "send_time", circle.get("send_time"), "cricle_content", circle.get("cricle_content"),
                "cricle_type", circle.get("cricle_type"), "cricle_files", files,
                "cover_image", server.abs(String.valueOf(circle.get("cover_image"))), "labels", labels,
                "cricle_comment_counts", String.valueOf(commentCount(id)),
                "cricle_praise_counts", String.valueOf(set(praised, id).size()),
                "cricle_view", String.valueOf(circle.get("cricle_view")), "cricle_status", circle.get("cricle_status"),
                "is_praise", set(praised, id).contains(me) ? 1 : 0,
                "is_follow", accounts.follows(me, userId) ? 1 : 0,
                "is_mark", set(collected, id).contains(me) ? 1 : 0);
    }

    /** A comment row (CirclesDetailListInfo); top-level rows carry their replies (the first three, and the count). */
    private Map<String, Object> commentRow(Map<String, Object> comment, String me, boolean withReplies) {
        String id = String.valueOf(comment.get("comment_id"));
        String userId = String.valueOf(comment.get("user_id"));
        List<Object> replies = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> reply : comments) {
            if (withReplies && reply.get("parent_id").equals(id)) {
                count++;
                if (replies.size() < 3) {
                    replies.add(map("comment_id", reply.get("comment_id"), "user_id", reply.get("user_id"),
                            "nickname", nickname(String.valueOf(reply.get("user_id"))),
                            "comment_for_nickname", nickname(String.valueOf(reply.get("comment_for"))),
                            "comment_content", reply.get("comment_content"),
                            "comment_praise_counts", String.valueOf(set(commentPraised, reply.get("comment_id")).size()),
                            "is_praise", set(commentPraised, reply.get("comment_id")).contains(me) ? 1 : 0));
                }
            }
        }
        return map("comment_id", id, "parent_id", comment.get("parent_id"), "cricle_id", comment.get("cricle_id"),
                "user_id", userId, "nickname", nickname(userId), "avatar", avatar(userId), "send_time", comment.get("send_time"),
                "comment_content", comment.get("comment_content"),
                "comment_for_nickname", nickname(String.valueOf(comment.get("comment_for"))),
                "comment_praise_counts", String.valueOf(set(commentPraised, id).size()),
                "is_praise", set(commentPraised, id).contains(me) ? 1 : 0,
                "children_list", map("count", count, "list", replies),
                "is_award", false, "award_test", "", "award_number", "0");
    }

    static String labelTitle(String id) {
        for (String[] label : LABELS) {
            if (label[0].equals(id)) {
                return label[1];
            }
        }
        return "";
    }

    private List<String> followedLabels(String me) {
        List<String> followed = labelFollows.get(me);
        if (followed == null) {
            followed = new ArrayList<>();
            for (String[] label : LABELS) {
                followed.add(label[0]);
            }
        }
        return followed;
    }

    /** Rewards the user once a day for one kind of act; returns the coins given (0 when already rewarded today). */
    private int reward(Map<String, Object> user, String what, int coins) throws BackendServer.Fail {
        String today = BackendServer.now().substring(0, 10);
        if ("1".equals(user.get("is_anonymous")) || today.equals(rewards.put(user.get("user_id") + "|" + what, today))) {
            return 0;
        }
        accounts.addCoins(user, coins, what);
        return coins;
    }

    /**
     * Reads a multipart/form-data body: text parts go into the request's params, file parts are returned by
     * their part name (trimmed: the app names its pictures " cricle_files[]").
     */
    static Map<String, List<byte[]>> multipart(BackendServer.Request r) {
        Map<String, List<byte[]>> files = new LinkedHashMap<>();
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        int lineEnd = all.indexOf("\r\n");
        if (!all.startsWith("--") || lineEnd < 0) {
            return files;
        }
        String delimiter = "\r\n" + all.substring(0, lineEnd);
        int pos = lineEnd + 2;
        while (true) {
            int end = all.indexOf(delimiter, pos);
            if (end < 0) {
                break;
            }
            String part = all.substring(pos, end);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                byte[] content = part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    String key = name.group(1).trim();
                    if (headers.contains("filename=")) {
                        files.computeIfAbsent(key, k -> new ArrayList<>()).add(content);
                    } else {
                        r.params.put(key, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = end + delimiter.length();
            if (all.startsWith("--", pos)) {
                break;
            }
            pos += 2;
        }
        return files;
    }

    private void register() {
        server.route("cricle/Cricle/getCricleList", r -> {
            String me = NewsRoutes.userId(accounts.byToken(r.param("token")));
            String label = r.param("label_id");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> circle : circles) {
                if ((Integer) circle.get("cricle_status") == 1
                        && (label.isEmpty() || "0".equals(label) || ((List<?>) circle.get("label_id")).contains(label))) {
                    list.add(row(circle, me));
                }
            }
            return BackendServer.page(list, r);
        });

        server.route("usercenter/Cricle/getCricleList", r -> {
            String me = NewsRoutes.userId(accounts.byToken(r.param("token")));
            String owner = r.param("user_id").isEmpty() ? me : r.param("user_id");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> circle : circles) {
                if (circle.get("user_id").equals(owner) && (owner.equals(me) || (Integer) circle.get("cricle_status") == 1)) {
                    list.add(row(circle, me));
                }
            }
            return BackendServer.page(list, r);
        });

        server.route("cricle/Cricle/getCricleDetail", r -> {
            Map<String, Object> circle = circle(r.required("cricle_id"));
            circle.put("cricle_view", (Integer) circle.get("cricle_view") + 1);
            return row(circle, NewsRoutes.userId(accounts.byToken(r.param("token"))));
        });

        server.route("cricle/Cricle/getCricleLabel", r -> {
            List<String> followed = followedLabels(NewsRoutes.userId(accounts.byToken(r.param("token"))));
            List<Object> labels = new ArrayList<>();
            for (String[] label : LABELS) {
                labels.add(map("label_id", label[0], "label_title", label[1], "is_follow", followed.contains(label[0]) ? 1 : 0));
            }
            return labels;
        });

        server.route("cricle/Cricle/getCricleLabelFollow", r -> {
            List<Object> labels = new ArrayList<>();
            for (String id : followedLabels(NewsRoutes.userId(accounts.byToken(r.param("token"))))) {
                labels.add(map("label_id", id, "label_title", labelTitle(id), "is_follow", 1));
            }
            return labels;
        });

        server.route("cricle/Cricle/setCricleLabelFollow", r -> {
            String me = NewsRoutes.userId(accounts.signedIn(r));
            List<String> ids = new ArrayList<>();
            for (String id : r.param("label_id").split(",")) {
                if (!labelTitle(id.trim()).isEmpty() && !ids.contains(id.trim())) {
                    ids.add(id.trim());
                }
            }
            labelFollows.put(me, ids);
            return map();
        });

        server.route("cricle/Cricle/addCricle", r -> {
            Map<String, List<byte[]>> parts = multipart(r);
            Map<String, Object> me = accounts.signedIn(r);
            String type = r.param("cricle_type");
            String content = r.param("cricle_content").trim();
            List<Object> labels = new ArrayList<>();
            for (String id : r.param("label_id").split(",")) {
                if (!labelTitle(id.trim()).isEmpty()) {
                    labels.add(id.trim());
                }
            }
            if (labels.isEmpty()) {
                throw new BackendServer.Fail(400, "请选择标签");
            }
            List<Object> files = new ArrayList<>();
            String cover = "";
            if ("1".equals(type)) {
                if (content.isEmpty()) {
                    throw new BackendServer.Fail(400, "请输入内容");
                }
            } else if ("2".equals(type)) {
                for (byte[] image : parts.getOrDefault("cricle_files[]", new ArrayList<>())) {
                    files.add(server.storeFile(image, "png").get("url"));
                }
                if (!r.param("imagedata").isEmpty()) {
                    for (Map<String, Object> upload : server.storeImages(r.param("imagedata"))) {
                        files.add(upload.get("url"));
                    }
                }
                if (files.isEmpty()) {
                    throw new BackendServer.Fail(400, "请选择图片");
                }
            } else if ("3".equals(type)) {
                if (r.param("cricle_files").isEmpty()) {
                    throw new BackendServer.Fail(400, "视频上传失败，请重试");
                }
                files.add(r.param("cricle_files"));
                for (byte[] image : parts.getOrDefault("cover_image", new ArrayList<>())) {
                    cover = String.valueOf(server.storeFile(image, "png").get("url"));
                }
            } else {
                throw new BackendServer.Fail(400, "发布类型不正确");
            }
            Map<String, Object> circle = map("cricle_id", String.valueOf(nextCircle++), "user_id", me.get("user_id"),
                    "label_id", labels, "cricle_type", type, "cricle_content", content, "cricle_files", files,
                    "cover_image", cover, "send_time", BackendServer.now(), "cricle_view", 0, "cricle_status", 1, "share_times", 0);
            circles.add(0, circle);
            int coins = reward(me, "发布广播圈", 5);
            return map("cricle_id", circle.get("cricle_id"), "is_award", coins > 0 ? 1 : 0,
                    "award_test", coins > 0 ? "发布广播圈" : "", "award_number", String.valueOf(coins));
        });

        server.route("cricle/Cricle/praiseCricle", r -> {
            String me = NewsRoutes.userId(accounts.signedIn(r));
            Set<String> users = set(praised, circle(r.required("cricle_id")).get("cricle_id"));
            boolean now = users.add(me) || !users.remove(me);
            return map("type", now ? 1 : 0, "count", String.valueOf(users.size()));
        });

        server.route("cricle/Cricle/praiseCricleComment", r -> {
            String me = NewsRoutes.userId(accounts.signedIn(r));
            Set<String> users = set(commentPraised, commentById(r.required("content_id")).get("comment_id"));
            boolean now = users.add(me) || !users.remove(me);
            return map("type", now ? 1 : 0, "count", String.valueOf(users.size()));
        });

        server.route("cricle/Cricle/remarkCricle", r -> {
            String me = NewsRoutes.userId(accounts.signedIn(r));
            Set<String> users = set(collected, circle(r.required("cricle_id")).get("cricle_id"));
            boolean now = users.add(me) || !users.remove(me);
            return map("do_type", now ? 1 : 0);
        });

        server.route("cricle/Cricle/getCricleCommentList", r -> {
            String me = NewsRoutes.userId(accounts.byToken(r.param("token")));
            Object circleId = circle(r.required("cricle_id")).get("cricle_id");
            String parent = r.param("comment_id");
            List<Object> list = new ArrayList<>();
            if (parent.isEmpty() || "0".equals(parent)) {
                for (int i = comments.size() - 1; i >= 0; i--) {
                    Map<String, Object> comment = comments.get(i);
                    if (comment.get("cricle_id").equals(circleId) && "0".equals(comment.get("parent_id"))) {
                        list.add(commentRow(comment, me, true));
                    }
                }
            } else {
                commentById(parent);
                for (Map<String, Object> comment : comments) {
                    if (comment.get("parent_id").equals(parent)) {
                        list.add(commentRow(comment, me, false));
                    }
                }
            }
            return BackendServer.page(list, r);
        });

        server.route("usercenter/Cricle/getCricleCommentList", r -> {
            String me = NewsRoutes.userId(accounts.byToken(r.param("token")));
            List<Object> list = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0 && !me.isEmpty(); i--) {
                Map<String, Object> comment = comments.get(i);
                Map<String, Object> circle = null;
                for (Map<String, Object> c : circles) {
                    circle = c.get("cricle_id").equals(comment.get("cricle_id")) ? c : circle;
                }
                if (comment.get("user_id").equals(me) || comment.get("comment_for").equals(me)
                        || (circle != null && circle.get("user_id").equals(me))) {
                    list.add(commentRow(comment, me, "0".equals(comment.get("parent_id"))));
                }
            }
            return BackendServer.page(list, r);
        });

        server.route("cricle/Cricle/commentCricle", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> circle = circle(r.required("cricle_id"));
            String content = r.param("content").trim();
            if (content.isEmpty()) {
                throw new BackendServer.Fail(400, "请输入评论内容");
            }
            String parent = "0";
            String forUser = String.valueOf(circle.get("user_id"));
            if (!r.param("comment_id").isEmpty() && !"0".equals(r.param("comment_id"))) {
                Map<String, Object> answered = commentById(r.param("comment_id"));
                parent = "0".equals(answered.get("parent_id")) ? String.valueOf(answered.get("comment_id")) : String.valueOf(answered.get("parent_id"));
                forUser = String.valueOf(answered.get("user_id"));
            }
            if (!r.param("comment_for").isEmpty() && accounts.byId(r.param("comment_for")) != null) {
                forUser = r.param("comment_for");
            }
            String uid = NewsRoutes.userId(me);
            Map<String, Object> comment = comment(circle, uid, forUser, parent, content);
            String name = nickname(uid);
            if (!forUser.equals(uid)) {
                server.mine.notify(forUser, "2", "收到新的回复", name + " 回复了你：" + content);
            }
            if (!circle.get("user_id").equals(uid) && !circle.get("user_id").equals(forUser)) {
                server.mine.notify(String.valueOf(circle.get("user_id")), "2", "收到新的评论", name + " 评论了你的广播圈：" + content);
            }
            int coins = reward(me, "发表评论", 1);
            Map<String, Object> row = commentRow(comment, uid, true);
            row.put("is_award", coins > 0);
            row.put("award_test", coins > 0 ? "发表评论" : "");
            row.put("award_number", String.valueOf(coins));
            return row;
        });

        server.route("cricle/Cricle/getCricleCommentDetail", r -> {
            Map<String, Object> comment = commentById(r.required("comment_id"));
            if (!comment.get("cricle_id").equals(r.param("cricle_id")) && !r.param("cricle_id").isEmpty()) {
                throw new BackendServer.Fail(404, "评论不存在或已删除");
            }
            return commentRow(comment, NewsRoutes.userId(accounts.byToken(r.param("token"))), true);
        });

        server.route("usercenter/Cricle/deleteCricle", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> circle = circle(r.required("cricle_id"));
            if (!circle.get("user_id").equals(me.get("user_id"))) {
                throw new BackendServer.Fail(403, "只能删除自己的广播圈");
            }
            circles.remove(circle);
            comments.removeIf(comment -> comment.get("cricle_id").equals(circle.get("cricle_id")));
            return map();
        });

        // ---- following users -----------------------------------------------------------------------

        server.route("usercenter/MyFollow/follow", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            String idol = r.required("idol_uid");
            boolean before = accounts.follows(NewsRoutes.userId(me), idol);
            accounts.setFollow(NewsRoutes.userId(me), idol, true);
            if (!before) {
                server.mine.notify(idol, "2", "新的关注", nickname(NewsRoutes.userId(me)) + " 关注了你");
            }
            return map();
        });

        server.route("usercenter/MyFollow/cancelFollow", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            accounts.setFollow(NewsRoutes.userId(me), r.required("idol_uid"), false);
            return map();
        });

        server.route("usercenter/MyFollow/fCount", r -> {
            String me = NewsRoutes.userId(accounts.signedIn(r));
            return map("fans_count", accounts.fansOf(me).size(), "idol_count", accounts.idolsOf(me).size(),
                    "mark_count", server.marks.list(me, "").size());
        });

        server.route("usercenter/MyFollow/getFanList", r -> followRows(r, true));

        server.route("usercenter/MyFollow/getIdolList", r -> followRows(r, false));

        // ---- collections ---------------------------------------------------------------------------

        server.route("usercenter/MyMark/getList", r -> {
            Map<String, Object> me = accounts.byToken(r.param("token"));
            List<Map<String, Object>> rows = new ArrayList<>();
            if (me != null) {
                for (Map<String, Object> row : server.marks.list(NewsRoutes.userId(me), r.param("data_type"))) {
                    Map<String, Object> out = new LinkedHashMap<>(row);
                    out.remove("user_id");
                    rows.add(out);
                }
            }
            return BackendServer.page(rows, r);
        });

        server.route("usercenter/MyMark/cancelMark", r -> {
            String me = NewsRoutes.userId(accounts.signedIn(r));
            if (server.marks.cancel(me, r.required("mark_id")) == 0) {
                throw new BackendServer.Fail(404, "收藏不存在");
            }
            return map();
        });
    }

    /** The user's fans (or idols) whose nickname holds the keyword, one page. */
    private List<Object> followRows(BackendServer.Request r, boolean fans) {
        String me = NewsRoutes.userId(accounts.byToken(r.param("token")));
        String keyword = r.param("keyword").trim();
        List<Object> rows = new ArrayList<>();
        for (String id : me.isEmpty() ? new ArrayList<String>() : fans ? accounts.fansOf(me) : accounts.idolsOf(me)) {
            if (keyword.isEmpty() || nickname(id).contains(keyword)) {
                rows.add(map("avatar", avatar(id), "nickname", nickname(id), "fan_uid", fans ? id : "", "idol_uid", fans ? "" : id,
                        "user_id", id, "is_follow", accounts.follows(me, id) ? 1 : 0));
            }
        }
        return BackendServer.page(rows, r);
    }
}
