/*
 * Part of the backend stand-in (see BackendServer): articles and their columns (types with children, the
 * user's followed columns), the banner, article detail with praise, collect, report and related articles,
 * the user's own articles (add, edit, list, delete), the share record of articles, lessons and circles, and the
 * two wap pages the app opens (an article's HTML body, the landing page of a shared link).
 * Seeds the columns, an author account and a few articles, which the app cannot create itself.
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.map;

public class NewsRoutes {

    /** The seeded author: logs in with this mobile and the code sms/Sms/sendCode sends. */
    public static final String AUTHOR_MOBILE = "13800138000";
    /** A second seeded mother, the author of some circle posts. */
    public static final String MOTHER_MOBILE = "13800138001";

    final BackendServer server;
    final Accounts accounts;
    final Map<String, Object> author;
    final Map<String, Object> mother;
    /** Article columns: {id, title, icon, children: [{id, title, icon}]}. */
    final List<Map<String, Object>> types = new ArrayList<>();
    final List<Map<String, Object>> articles = new ArrayList<>();
    /** article_id -> user_ids that praised it. */
    final Map<String, Set<String>> praised = new HashMap<>();
    /** article_id -> user_ids that were already rewarded for reading it. */
    final Map<String, Set<String>> rewarded = new HashMap<>();
    /** article_id -> user_ids that reported it; reports as rows. */
    final Map<String, Set<String>> reported = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** user_id -> followed column ids (absent = every top column). */
    final Map<String, List<String>> follows = new HashMap<>();
    private int nextArticle = 1;

    NewsRoutes(BackendServer server) {
        this.server = server;
        this.accounts = server.accounts;
        author = accounts.userByMobile(AUTHOR_MOBILE);
        author.put("nickname", "李医生");
        author.put("business", "市妇幼保健院 产科主任医师");
        author.put("intro", "从事产科临床工作二十年，专注孕期保健与分娩指导。");
        author.put("hospital_id", "1");
        author.put("user_group", "2");
        mother = accounts.userByMobile(MOTHER_MOBILE);
        mother.put("nickname", "小雨妈妈");
        mother.put("usersex", "1");
        mother.put("intro", "二胎妈妈，爱分享育儿日常。");
        try {
            accounts.addCoins(author, 500, "新用户注册奖励");
            accounts.addCoins(mother, 200, "新用户注册奖励");
        } catch (BackendServer.Fail e) {
            throw new IllegalStateException(e);
        }
        type(types, "1", "孕期知识", "11", "孕早期", "12", "孕中期", "13", "孕晚期");
        type(types, "2", "育儿百科", "21", "新生儿护理", "22", "辅食添加");
        type(types, "3", "营养饮食", "31", "孕期食谱", "32", "月子餐");
        type(types, "4", "心理健康");
        seed("11", "孕早期出现这些症状不用慌", "孕早期常见恶心、乏力、尿频等反应，多数属于正常的生理变化。保证休息，少食多餐，按时产检即可。", "0", 0xF8BBD0);
        seed("12", "孕中期产检项目全解读", "孕中期需要完成唐氏筛查、大排畸超声和糖耐量试验，本文带你了解每项检查的时间与注意事项。", "0", 0xE1BEE7);
        seed("13", "临产前的三个信号", "见红、规律宫缩和破水是临产的三个信号。出现规律宫缩、间隔五分钟左右时，应尽快前往医院。", "2", 0xD1C4E9);
        seed("21", "新生儿脐带护理要点", "脐带脱落前保持干燥清洁，每天用碘伏消毒一到两次，出现红肿或异味要及时就医。", "0", 0xB3E5FC);
        seed("22", "宝宝第一口辅食怎么选", "满六个月后可以开始添加辅食，首选强化铁的米粉，由稀到稠、由少到多，每次只添加一种新食物。", "1", 0xC8E6C9);
        seed("31", "孕期一周营养食谱推荐", "均衡饮食是孕期营养的关键：每天一斤奶、一个蛋，适量瘦肉和鱼虾，多吃新鲜蔬菜水果。", "0", 0xFFF9C4);
        seed("32", "月子里能不能吃水果", "月子里可以吃水果，选择常温的应季水果，少量多次，注意清洗干净。", "0", 0xFFE0B2);
        seed("4", "产后情绪低落怎么办", "产后情绪波动很常见，家人的陪伴和理解最重要；如果持续两周以上情绪低落，请及时寻求专业帮助。", "0", 0xD7CCC8);
        register();
    }

    static void type(List<Map<String, Object>> list, String id, String title, String... children) {
        List<Object> kids = new ArrayList<>();
        for (int i = 0; i + 1 < children.length; i += 2) {
            kids.add(map("id", children[i], "title", children[i + 1], "icon", ""));
        }
        list.add(map("id", id, "title", title, "icon", "", "children", kids));
    }

    private void seed(String category, String title, String content, String fileType, int rgb) {
        String id = String.valueOf(nextArticle++);
        Map<String, Object> a = map("article_id", id, "category_id", category, "title", title, "content", content,
                "uid", author.get("user_id"), "file_type", fileType, "file", "", "vid", "", "video_cover", "",
                "cover", new ArrayList<>(Arrays.asList(server.seedImage("article" + id, rgb))), "view", 10 * (9 - Integer.parseInt(id)),
                "share_times", 0, "c_time", BackendServer.now());
        articles.add(0, a);
    }

    // ---- columns -------------------------------------------------------------------------------------

    /** The top column an id belongs to (the column itself or its parent), or null. */
    static Map<String, Object> topOf(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> type : list) {
            if (type.get("id").equals(id)) {
                return type;
            }
            for (Object child : (List<?>) type.get("children")) {
                if (((Map<?, ?>) child).get("id").equals(id)) {
                    return type;
                }
            }
        }
        return null;
    }

    /** The title of a column or child column, "" if unknown. */
    static String titleOf(List<Map<String, Object>> list, String id) {
        Map<String, Object> top = topOf(list, id);
        if (top == null) {
            return "";
        }
        for (Object child : (List<?>) top.get("children")) {
            if (((Map<?, ?>) child).get("id").equals(id)) {
                return String.valueOf(((Map<?, ?>) child).get("title"));
            }
        }
        return String.valueOf(top.get("title"));
    }

    /** Whether an item filed under itemCategory belongs to the asked category ("" = all). */
    static boolean inCategory(List<Map<String, Object>> list, String itemCategory, String asked) {
        if (asked.isEmpty() || asked.equals(itemCategory)) {
            return true;
        }
        Map<String, Object> top = topOf(list, itemCategory);
        return top != null && top.get("id").equals(asked);
    }

    /**
     * All columns with the user's is_follow (boolean); a user who never chose follows every top column.
     * The followed ones come first, in the order the user last set, so the app's tabs keep that order.
     */
    static List<Object> followList(List<Map<String, Object>> list, List<String> followed) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> type : list) {
            Map<String, Object> item = new LinkedHashMap<>(type);
            item.put("is_follow", followed == null || followed.contains(String.valueOf(type.get("id"))));
            out.add(item);
        }
        if (followed != null) {
            out.sort((a, b) -> Integer.compare(rank(followed, a), rank(followed, b)));
        }
        return out;
    }

    private static int rank(List<String> followed, Object type) {
        int index = followed.indexOf(String.valueOf(((Map<?, ?>) type).get("id")));
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    /** Replaces the user's followed columns by the comma list (unknown ids are dropped). */
    static List<String> followIds(List<Map<String, Object>> list, String commaIds) {
        List<String> ids = new ArrayList<>();
        for (String id : commaIds.split(",")) {
            id = id.trim();
            if (topOf(list, id) != null && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    // ---- articles ------------------------------------------------------------------------------------

    Map<String, Object> article(String id) throws BackendServer.Fail {
        return BackendServer.find(articles, "article_id", id, "文章不存在或已删除");
    }

    static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String userId(Map<String, Object> user) {
        return user == null ? "" : String.valueOf(user.get("user_id"));
    }

    private List<Object> covers(Map<String, Object> a) {
        List<Object> covers = new ArrayList<>();
        for (Object path : (List<?>) a.get("cover")) {
            covers.add(map("path", server.abs(String.valueOf(path))));
        }
        return covers;
    }

    /** An article as lists show it (NewsInfo, ViewPointInfo, MineCollectsInfo). */
    Map<String, Object> row(Map<String, Object> a) {
        Map<String, Object> writer = accounts.byId(String.valueOf(a.get("uid")));
        List<Object> covers = covers(a);
        String id = String.valueOf(a.get("article_id"));
        return map("article_id", id, "title", a.get("title"), "view", String.valueOf(a.get("view")),
                "nickname", writer.get("nickname"), "avatar", server.abs(String.valueOf(writer.get("avatar_url"))),
                "avatar_url", server.abs(String.valueOf(writer.get("avatar_url"))), "uid", a.get("uid"),
                "typename", titleOf(types, String.valueOf(a.get("category_id"))), "category_id", a.get("category_id"),
                "cover_type", String.valueOf(covers.size()), "file_type", a.get("file_type"), "cover", covers,
                "path", covers.isEmpty() ? "" : ((Map<?, ?>) covers.get(0)).get("path"),
                "zan_times", String.valueOf(praised.getOrDefault(id, new HashSet<>()).size()),
                "share_times", String.valueOf(a.get("share_times")),
                "mark_times", String.valueOf(server.marks.count("1", id)), "c_time", a.get("c_time"));
    }

    private Map<String, Object> saveArticle(Map<String, Object> a, BackendServer.Request r) throws BackendServer.Fail {
        String title = r.param("title").trim();
        String category = r.param("category_id").isEmpty() ? r.param("category") : r.param("category_id");
        if (title.isEmpty()) {
            throw new BackendServer.Fail(400, "请输入标题");
        }
        if (topOf(types, category) == null) {
            throw new BackendServer.Fail(400, "请选择栏目");
        }
        a.put("title", title);
        a.put("category_id", category);
        a.put("content", r.param("content"));
        a.put("file_type", r.param("file_type").matches("[012]") ? r.param("file_type") : "0");
        a.put("file", r.param("file"));
        a.put("vid", r.param("vid"));
        List<Object> cover = new ArrayList<>();
        for (String id : r.param("cover").split(",")) {
            String url = server.fileUrl(id.trim());
            if (!url.isEmpty()) {
                cover.add(url);
            }
        }
        if (!r.param("imagedata").isEmpty()) {
            for (Map<String, Object> upload : server.storeImages(r.param("imagedata"))) {
                cover.add(upload.get("url"));
            }
        }
        if (!cover.isEmpty() || a.get("cover") == null) {
            a.put("cover", cover);
        }
        return map("article_id", a.get("article_id"));
    }

    private void register() {
        server.route("article/Article/getArticleList", r -> {
            List<Object> list = new ArrayList<>();
            String keyword = r.param("keyword").trim();
            for (Map<String, Object> a : articles) {
                if (inCategory(types, String.valueOf(a.get("category_id")), r.param("category"))
                        && (keyword.isEmpty() || String.valueOf(a.get("title")).contains(keyword) || String.valueOf(a.get("content")).contains(keyword))) {
                    list.add(row(a));
                }
            }
            return BackendServer.page(list, r);
        });

        server.route("index/Index/sliderList", r -> {
            List<Object> sliders = new ArrayList<>();
            for (Map<String, Object> a : articles) {
                if (sliders.size() < 3 && !((List<?>) a.get("cover")).isEmpty()
                        && inCategory(types, String.valueOf(a.get("category_id")), r.param("cid"))) {
                    sliders.add(map("data_id", a.get("article_id"), "title", a.get("title"),
                            "pic", server.abs(String.valueOf(((List<?>) a.get("cover")).get(0)))));
                }
            }
            return sliders;
        });

        server.route("index/Index/getArticleTypeList", r -> followList(types, null));

        server.route("article/Article/getArticleTypeFollowList", r ->
                followList(types, follows.get(userId(accounts.byToken(r.param("token"))))));

        server.route("article/Article/setArticleTypeFollow", r -> {
            follows.put(userId(accounts.signedIn(r)), followIds(types, r.param("category_id")));
            return map();
        });

        server.route("article/Article/getArticleDetail", r -> {
            Map<String, Object> a = article(r.required("article_id"));
            Map<String, Object> me = accounts.byToken(r.param("token"));
            String id = String.valueOf(a.get("article_id"));
            String uid = userId(me);
            a.put("view", (Integer) a.get("view") + 1);
            Map<String, Object> detail = row(a);
            Map<String, Object> writer = accounts.byId(String.valueOf(a.get("uid")));
            detail.put("business", writer.get("business"));
            detail.put("content", a.get("content"));
            detail.put("room_number", writer.get("room_number"));
            detail.put("file", server.abs(String.valueOf(a.get("file"))));
            detail.put("vid", a.get("vid"));
            detail.put("video_cover", server.abs(String.valueOf(a.get("video_cover"))));
            String content = String.valueOf(a.get("content"));
            detail.put("share_content", content.length() > 40 ? content.substring(0, 40) : content);
            detail.put("is_follow", me != null && accounts.follows(uid, String.valueOf(a.get("uid"))) ? 1 : 0);
            detail.put("is_zan", praised.getOrDefault(id, new HashSet<>()).contains(uid) ? 1 : 0);
            detail.put("is_mark", me != null && server.marks.find(uid, "1", id) != null ? 1 : 0);
            detail.put("is_report", reported.getOrDefault(id, new HashSet<>()).contains(uid) ? 1 : 0);
            boolean award = me != null && "0".equals(me.get("is_anonymous")) && rewarded.computeIfAbsent(id, k -> new HashSet<>()).add(uid);
            if (award) {
                accounts.addCoins(me, 2, "阅读文章《" + a.get("title") + "》");
            }
            detail.put("is_award", award ? 1 : 0);
            detail.put("award_test", award ? "阅读文章" : "");
            detail.put("award_number", award ? "2" : "0");
            return detail;
        });

        server.route("article/Article/getArticleFileType", r -> {
            Map<String, Object> a = article(r.required("article_id"));
            return map("file_type", a.get("file_type"), "typename", titleOf(types, String.valueOf(a.get("category_id"))),
                    "article_id", a.get("article_id"));
        });

        server.route("article/Article/praise", r -> {
            String uid = userId(accounts.signedIn(r));
            Set<String> users = praised.computeIfAbsent(String.valueOf(article(r.required("article_id")).get("article_id")), k -> new HashSet<>());
            boolean now = users.add(uid) || !users.remove(uid);
            return map("type", now ? 1 : 0);
        });

        server.route("article/Article/remark", r -> {
            String uid = userId(accounts.signedIn(r));
            return map("type", server.marks.toggle(uid, "1", row(article(r.required("article_id")))) ? 1 : 0);
        });

        server.route("article/Article/getRelatedArticleList", r -> {
            Map<String, Object> top = null;
            if (!r.param("article_id").isEmpty()) {
                top = topOf(types, String.valueOf(article(r.param("article_id")).get("category_id")));
            }
            List<Object> related = new ArrayList<>();
            for (Map<String, Object> a : articles) {
                if (related.size() < 5 && !a.get("article_id").equals(r.param("article_id"))
                        && (top == null || top == topOf(types, String.valueOf(a.get("category_id"))))) {
                    Map<String, Object> row = row(a);
                    related.add(map("article_id", row.get("article_id"), "title", row.get("title"), "view", row.get("view"),
                            "nickname", row.get("nickname"), "cover", row.get("path"), "file_type", row.get("file_type")));
                }
            }
            return related;
        });

        server.route("article/Article/report", r -> {
            String uid = userId(accounts.signedIn(r));
            String dataId = r.required("data_id");
            String dataType = r.param("data_type");
            if (r.param("reason").trim().isEmpty()) {
                throw new BackendServer.Fail(400, "请选择举报原因");
            }
            if ("2".equals(dataType)) {
                if (accounts.byId(dataId) == null) {
                    throw new BackendServer.Fail(404, "用户不存在");
                }
            } else {
                reported.computeIfAbsent(String.valueOf(article(dataId).get("article_id")), k -> new HashSet<>()).add(uid);
            }
            reports.add(map("user_id", uid, "data_id", dataId, "data_type", dataType, "reason", r.param("reason"),
                    "abstract", r.param("abstract"), "c_time", BackendServer.now()));
            return map();
        });

        server.route("article/Article/addArticle", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> a = map("article_id", String.valueOf(nextArticle), "uid", me.get("user_id"), "view", 0,
                    "share_times", 0, "c_time", BackendServer.now(), "video_cover", "");
            Map<String, Object> result = saveArticle(a, r);
            nextArticle++;
            articles.add(0, a);
            return result;
        });

        server.route("article/Article/editArticle", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> a = article(r.required("article_id"));
            if (!a.get("uid").equals(me.get("user_id"))) {
                throw new BackendServer.Fail(403, "只能修改自己的文章");
            }
            Map<String, Object> edited = new LinkedHashMap<>(a);
            Map<String, Object> result = saveArticle(edited, r);
            a.putAll(edited);
            return result;
        });

        server.route("usercenter/Article/getList", r -> {
            String uid = r.param("uid").isEmpty() ? userId(accounts.byToken(r.param("token"))) : r.param("uid");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : articles) {
                if (a.get("uid").equals(uid)) {
                    list.add(row(a));
                }
            }
            return BackendServer.page(list, r);
        });

        server.route("usercenter/Article/delArticle", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> a = article(r.required("article_id"));
            if (!a.get("uid").equals(me.get("user_id"))) {
                throw new BackendServer.Fail(403, "只能删除自己的文章");
            }
            articles.remove(a);
            return map();
        });

        server.route("wap/Article/detail", r -> {
            Map<String, Object> a = article(r.required("article_id"));
            return new BackendServer.Html("<html><head><meta charset=\"utf-8\"><title>" + escape(a.get("title"))
                    + "</title></head><body><p>" + escape(a.get("content")).replace("\n", "</p><p>") + "</p></body></html>");
        });

        server.route("wap/down", r -> new BackendServer.Html("<html><head><meta charset=\"utf-8\"><title>下载App</title></head>"
                + "<body><p>" + escape("article".equals(r.param("type")) ? article(r.param("id")).get("title") : "") + "</p>"
                + "<p><a href=\"" + server.url() + "download/app.apk\">下载App查看全文</a></p></body></html>"));

        server.route("share/Share/record", r -> {
            String id = r.param("id");
            if (id.isEmpty()) {
                return map();
            }
            Map<String, Object> item;
            switch (r.param("type")) {
                case "article":
                    item = article(id);
                    break;
                case "lesson":
                    item = server.lessons.lesson(id);
                    break;
                case "cricle":
                    item = server.circles.circle(id);
                    break;
                default:
                    throw new BackendServer.Fail(400, "分享类型不正确");
            }
            item.put("share_times", (Integer) item.getOrDefault("share_times", 0) + 1);
            return map();
        });
    }
}
