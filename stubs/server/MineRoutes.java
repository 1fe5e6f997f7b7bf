/*
 * Part of the backend stand-in (see BackendServer): the personal area: the points mall (gifts, detail,
 * exchange against the coin balance and the stock, exchange records, the coin log, the rules), tools and
 * their records, messages (a welcome message per user, then those that comments, follows and exchanges
 * leave), activities and their pages where users join them, feedback, the about page and file upload. Seeds
 * gifts, tools and activities.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.map;

public class MineRoutes {

    final BackendServer server;
    final Accounts accounts;
    final List<Map<String, Object>> goods = new ArrayList<>();
    final List<Map<String, Object>> exchanges = new ArrayList<>();
    final List<Map<String, Object>> tools = new ArrayList<>();
    /** user_id + "|" + tools_id -> records {date, start_time, record_data}, newest first. */
    final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    /** user_id -> messages, newest first. */
    final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    final List<Map<String, Object>> activities = new ArrayList<>();
    /** user_id -> the activity_ids the user joined, newest first. */
    final Map<String, List<String>> joined = new HashMap<>();
    /** user_id -> feedback items, oldest first. */
    final Map<String, List<Map<String, Object>>> feedback = new HashMap<>();
    private int nextLog = 1;
    private int nextMessage = 1;

    MineRoutes(BackendServer server) {
        this.server = server;
        this.accounts = server.accounts;
        gift("1", "孕妇护腰枕", "300", 5, "1", 0xF8BBD0, "U型设计，侧睡托腹，缓解孕期腰背酸痛。");
        gift("2", "婴儿柔湿巾（80抽×3包）", "50", 20, "1", 0xB3E5FC, "纯水配方，温和无刺激，适合新生儿使用。");
        gift("3", "育儿课程代金券", "100", 0, "0", 0xFFE0B2, "可用于抵扣平台付费课程，兑换后自动发放至账户。");
        gift("4", "《科学育儿手册》电子版", "20", 100, "0", 0xC8E6C9, "妇幼保健专家编写，涵盖0-3岁宝宝养育要点。");
        tool("6", "胎动计数", "记录每天的胎动次数，了解宝宝的健康状况。", "", 0xF48FB1);
        tool("8", "排卵期计算", "根据月经周期推算排卵日和易孕期。", "", 0xCE93D8);
        tool("9", "宫缩计时", "记录宫缩持续时间与间隔，判断是否临产。", "", 0x90CAF9);
        tool("12", "孕期体重管理", "按孕周查看合理的体重增长范围。", "wap/Tools/index/manage_id/12.html", 0xA5D6A7);
        activities.add(map("activity_id", "1", "title", "孕妈课堂21天打卡挑战", "m_cover_image", server.seedImage("activity1", 0xFFAB91),
                "activity_url", "wap/Activity/detail/id/1.html", "share_url", "wap/Activity/share/id/1.html",
                "share_title", "孕妈课堂21天打卡挑战", "share_content", "每天学习一节孕期课程，坚持21天赢取积分好礼。",
                "share_image", "", "activity_status", 1));
        register();
    }

    private void gift(String gid, String name, String price, int stock, String getWay, int rgb, String content) {
        goods.add(map("gid", gid, "goods_name", name, "path", server.seedImage("goods" + gid, rgb), "price", price,
                "stock_balance", stock, "get_way", getWay, "end_time", "2027-12-31",
                "exchange_desc", "<p>兑换后不可退换；实物礼品将在7个工作日内发货。</p>", "content", "<p>" + content + "</p>"));
    }

    private void tool(String id, String name, String illustrate, String url, int rgb) {
        tools.add(map("tools_id", id, "tools_name", name, "tools_icon", server.seedImage("tool" + id, rgb),
                "tools_illustrate", illustrate, "url", url));
    }

    /** Leaves a message for a user: message_type "1" system, "2" interaction (replies, follows). */
    public void notify(String userId, String type, String title, String content) {
        messagesOf(userId).add(0, map("message_id", String.valueOf(nextMessage++), "title", title, "content", content,
                "is_read", "0", "message_type", type, "add_time", BackendServer.now()));
    }

    /** The user's messages; the first look at them starts with a welcome message. */
    private List<Map<String, Object>> messagesOf(String userId) {
        List<Map<String, Object>> list = messages.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(userId, list);
            notify(userId, "1", "欢迎加入", "欢迎来到孕育课堂！在这里可以阅读孕育知识、观看专家课程、和其他妈妈交流。");
        }
        return list;
    }

    /** The messages of one tab: those whose message_type is the data_type; all when it is empty. */
    private List<Map<String, Object>> messagesOf(String userId, String dataType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : messagesOf(userId)) {
            if (dataType.isEmpty() || dataType.equals(message.get("message_type"))) {
                list.add(message);
            }
        }
        return list;
    }

    private Map<String, Object> gift(String gid) throws BackendServer.Fail {
        return BackendServer.find(goods, "gid", gid, "礼品不存在或已下架");
    }

    private Map<String, Object> giftRow(Map<String, Object> gift) {
        Map<String, Object> row = new LinkedHashMap<>(gift);
        row.put("path", server.abs(String.valueOf(gift.get("path"))));
        row.put("stock_balance", String.valueOf(gift.get("stock_balance")));
        return row;
    }

    private Map<String, Object> toolRow(Map<String, Object> tool) {
        Map<String, Object> row = new LinkedHashMap<>(tool);
        row.put("tools_icon", server.abs(String.valueOf(tool.get("tools_icon"))));
        return row;
    }

    private Map<String, Object> activityRow(Map<String, Object> activity) {
        Map<String, Object> row = new LinkedHashMap<>(activity);
        for (String key : new String[]{"m_cover_image", "activity_url", "share_url", "share_image"}) {
            row.put(key, server.abs(String.valueOf(activity.get(key))));
        }
        return row;
    }

    private static String regionName(String provinceId, String cityId) {
        for (String[] p : AccountRoutes.PROVINCES) {
            if (p[0].equals(provinceId)) {
                if (cityId == null) {
                    return p[1];
                }
                for (String c : p[2].split(",")) {
                    if (c.startsWith(cityId + ":")) {
                        return c.substring(c.indexOf(':') + 1);
                    }
                }
            }
        }
        return "";
    }

    /** A plain web page: the title, then the body's HTML. */
    private static BackendServer.Html page(String title, String body) {
        return new BackendServer.Html("<html><head><meta charset=\"utf-8\"><title>" + NewsRoutes.escape(title) + "</title></head><body><h3>"
                + NewsRoutes.escape(title) + "</h3>" + body + "</body></html>");
    }

    private static String paragraph(Object text) {
        return "<p>" + NewsRoutes.escape(text) + "</p>";
    }

    @SuppressWarnings("unchecked")
    private void register() {
        // ---- points mall ---------------------------------------------------------------------------

        server.route("usercenter/Goods/getList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> gift : goods) {
                list.add(giftRow(gift));
            }
            return BackendServer.page(list, r);
        });

        server.route("usercenter/Goods/getDetail", r -> giftRow(gift(r.required("gid"))));

        server.route("usercenter/Goods/exchange", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            Map<String, Object> gift = gift(r.required("gid"));
            int count = r.intParam("exchange_count", 1);
            if (count < 1) {
                throw new BackendServer.Fail(400, "兑换数量不正确");
            }
            if ((Integer) gift.get("stock_balance") < count) {
                throw new BackendServer.Fail(400, "库存不足");
            }
            boolean shipped = !"0".equals(gift.get("get_way"));
            String province = regionName(r.param("province"), null);
            String city = regionName(r.param("province"), r.param("city"));
            if (shipped && (r.param("contacts_user").trim().isEmpty() || !r.param("contacts_mobile").matches("1\\d{10}")
                    || r.param("address").trim().isEmpty() || province.isEmpty() || city.isEmpty())) {
                throw new BackendServer.Fail(400, "请填写完整的收货信息");
            }
            long cost = Long.parseLong(String.valueOf(gift.get("price"))) * count;
            long balance = accounts.addCoins(me, -cost, "兑换礼品：" + gift.get("goods_name") + " ×" + count);
            gift.put("stock_balance", (Integer) gift.get("stock_balance") - count);
            String logId = String.valueOf(nextLog++);
            exchanges.add(0, map("log_id", logId, "user_id", me.get("user_id"), "gid", gift.get("gid"),
                    "goods_name", gift.get("goods_name"), "path", gift.get("path"), "exchange_count", String.valueOf(count),
                    "total_price", String.valueOf(cost), "status_text", shipped ? "待发货" : "已发放",
                    "express_name", "", "express_num", "", "contacts_user", r.param("contacts_user"),
                    "contacts_mobile", r.param("contacts_mobile"), "province", province, "city", city,
                    "address", r.param("address"), "msg", r.param("msg"), "c_time", BackendServer.now()));
            notify(NewsRoutes.userId(me), "1", "兑换成功", "您已成功兑换「" + gift.get("goods_name") + "」×" + count + "，消耗" + cost + "积分。");
            return map("money_count", String.valueOf(balance));
        });

        server.route("usercenter/Goods/getMyExchangeList", r -> {
            String me = NewsRoutes.userId(accounts.byToken(r.param("token")));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> log : exchanges) {
                if (log.get("user_id").equals(me)) {
                    Map<String, Object> row = new LinkedHashMap<>(log);
                    row.put("path", server.abs(String.valueOf(log.get("path"))));
                    list.add(row);
                }
            }
            return BackendServer.page(list, r);
        });

        server.route("usercenter/Goods/getMyExchangeOne", r -> {
            String me = NewsRoutes.userId(accounts.signedIn(r));
            for (Map<String, Object> log : exchanges) {
                if (log.get("log_id").equals(r.param("log_id")) && log.get("user_id").equals(me)) {
                    Map<String, Object> row = new LinkedHashMap<>(log);
                    row.put("path", server.abs(String.valueOf(log.get("path"))));
                    return row;
                }
            }
            throw new BackendServer.Fail(404, "兑换记录不存在");
        });

        server.route("usercenter/UserJiaoyibiLog/getList", r -> {
            Map<String, Object> me = accounts.byToken(r.param("token"));
            return BackendServer.page(me == null ? new ArrayList<>() : accounts.coinLog(NewsRoutes.userId(me)), r);
        });

        server.route("usercenter/HospiInfo/getMoneyRules", r -> map("money_rules_text",
                "<p>1. 首次阅读一篇文章得2积分（每篇文章一次）。</p><p>2. 每天首次发布广播圈得5积分。</p>"
                        + "<p>3. 每天首次发表评论得1积分。</p><p>4. 积分可在积分商城兑换礼品，兑换后不退还。</p>"));

        server.route("usercenter/HospiInfo/getAbout", r -> map("about_us",
                "<p>本应用由市妇幼保健院提供，为准妈妈和新手妈妈提供孕育知识、专家课程和妈妈社区服务。</p>"
                        + "<p>客服邮箱：service@hospital.example</p>"));

        // ---- tools ---------------------------------------------------------------------------------

        server.route("wap/Tools/getToolsList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> tool : tools) {
                list.add(toolRow(tool));
            }
            return list;
        });

        server.route("wap/Tools/detail", r -> {
            String id = r.required("manage_id");
            for (Map<String, Object> tool : tools) {
                if (tool.get("tools_id").equals(id) && !String.valueOf(tool.get("url")).isEmpty()) {
                    return map("share_url", "wap/Tools/share/manage_id/" + id + ".html", "share_log", server.abs(String.valueOf(tool.get("tools_icon"))),
                            "tools_manage_tips", tool.get("tools_illustrate"), "tools_manage_name", tool.get("tools_name"));
                }
            }
            throw new BackendServer.Fail(404, "工具不存在");
        });

        server.route("wap/ToolsRecord/getRecordList", r -> {
            Map<String, Object> me = accounts.byToken(r.param("token"));
            List<Object> groups = new ArrayList<>();
            Map<String, Object> group = null;
            for (Map<String, Object> record : me == null ? new ArrayList<Map<String, Object>>()
                    : records.getOrDefault(NewsRoutes.userId(me) + "|" + r.param("tools_id"), new ArrayList<>())) {
                if (group == null || !group.get("date").equals(record.get("date"))) {
                    group = map("date", record.get("date"), "list", new ArrayList<>());
                    groups.add(group);
                }
                ((List<Object>) group.get("list")).add(map("start_time", record.get("start_time"), "record_data", record.get("record_data")));
            }
            return groups;
        });

        server.route("wap/ToolsRecord/addRecord", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            String toolId = r.required("tools_id");
            boolean known = false;
            for (Map<String, Object> tool : tools) {
                known |= tool.get("tools_id").equals(toolId);
            }
            if (!known) {
                throw new BackendServer.Fail(404, "工具不存在");
            }
            try {
                if (!com.google.gson.JsonParser.parseString(r.required("record_data")).isJsonObject()) {
                    throw new BackendServer.Fail(400, "记录数据不正确");
                }
            } catch (com.google.gson.JsonParseException e) {
                throw new BackendServer.Fail(400, "记录数据不正确");
            }
            String now = BackendServer.now();
            String start = r.param("start_time").isEmpty() ? now.substring(11) : r.param("start_time");
            records.computeIfAbsent(NewsRoutes.userId(me) + "|" + toolId, k -> new ArrayList<>())
                    .add(0, map("date", now.substring(0, 10), "start_time", start, "record_data", r.param("record_data")));
            return map();
        });

        // ---- messages ------------------------------------------------------------------------------

        server.route("usercenter/Message/getMessageList", r -> {
            Map<String, Object> me = accounts.byToken(r.param("token"));
            return BackendServer.page(me == null ? new ArrayList<>() : messagesOf(NewsRoutes.userId(me), r.param("data_type")), r);
        });

        server.route("usercenter/Message/getMessageUnReadCount", r -> {
            Map<String, Object> me = accounts.byToken(r.param("token"));
            int count = 0;
            for (Map<String, Object> message : me == null ? new ArrayList<Map<String, Object>>() : messagesOf(NewsRoutes.userId(me), r.param("type"))) {
                count += "0".equals(message.get("is_read")) ? 1 : 0;
            }
            return map("count", count);
        });

        server.route("usercenter/Message/readMessage", r -> {
            String me = NewsRoutes.userId(accounts.signedIn(r));
            for (Map<String, Object> message : messagesOf(me)) {
                if (message.get("message_id").equals(r.param("message_id"))) {
                    message.put("is_read", "1");
                    return new LinkedHashMap<>(message);
                }
            }
            throw new BackendServer.Fail(404, "消息不存在");
        });

        server.route("usercenter/Message/removeMessage", r -> {
            String me = NewsRoutes.userId(accounts.signedIn(r));
            List<String> ids = java.util.Arrays.asList(r.required("message_id").split(","));
            if (!messagesOf(me).removeIf(message -> ids.contains(String.valueOf(message.get("message_id"))))) {
                throw new BackendServer.Fail(404, "消息不存在");
            }
            return map();
        });

        // ---- activities ----------------------------------------------------------------------------

        server.route("activity/Activity/getOneActivity", r -> {
            for (Map<String, Object> activity : activities) {
                if ((Integer) activity.get("activity_status") == 1) {
                    return activityRow(activity);
                }
            }
            return map("title", "", "activity_url", "");
        });

        server.route("activity/Activity/getActivityList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> activity : activities) {
                list.add(activityRow(activity));
            }
            return BackendServer.page(list, r);
        });

        server.route("activity/Activity/getUserActivityList", r -> {
            Map<String, Object> me = accounts.byToken(r.param("token"));
            List<Object> list = new ArrayList<>();
            for (String id : me == null ? new ArrayList<String>() : joined.getOrDefault(NewsRoutes.userId(me), new ArrayList<>())) {
                list.add(activityRow(BackendServer.find(activities, "activity_id", id, "活动不存在")));
            }
            return BackendServer.page(list, r);
        });

        // ---- web pages that the WebView screens load ----------------------------------------------

        String[][] guide = {{"出院手续办理", "携带出院通知单和押金条到一楼结算窗口办理结账，领取出院小结和出生医学证明申请表。"},
                {"产后复查", "产后42天回医院复查：妈妈查子宫恢复、血压和盆底，宝宝查生长发育与黄疸消退情况。"},
                {"新生儿疫苗接种", "出生24小时内接种乙肝疫苗第一针和卡介苗，满月后到社区医院按接种本继续接种。"}};
        StringBuilder links = new StringBuilder();
        for (String[] item : guide) {
            links.append("<p><a href=\"title/").append(item[0]).append(".html\">")
                    .append(item[0]).append("</a></p>");
            server.route("wap/Directing/title/" + item[0] + ".html", r -> page(item[0], paragraph(item[1])));
        }
        server.route("wap/Directing/index", r -> page("离院指南", links.toString()));

        // Opening the page is signing in: the first visit of the day marks the user and gives 5 points.
        server.route("wap/Signin/index", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            boolean first = !Integer.valueOf(1).equals(me.get("today_is_signin"));
            if (first) {
                me.put("signin_date", BackendServer.now().substring(0, 10));
                me.put("today_is_signin", 1);
                accounts.addCoins(me, 5, "每日签到");
            }
            return page("每日签到", paragraph((first ? "签到成功，获得5积分！" : "今天已经签到过了。") + "当前积分：" + me.get("money_count")));
        });

        server.route("wap/Goods/detail", r -> {
            Map<String, Object> gift = gift(r.required("gid"));
            return page(String.valueOf(gift.get("goods_name")), String.valueOf(gift.get("content")));
        });

        for (Map<String, Object> tool : tools) {
            if (!String.valueOf(tool.get("url")).isEmpty()) {
                BackendServer.Html toolPage = page(String.valueOf(tool.get("tools_name")), paragraph(tool.get("tools_illustrate")));
                server.route(String.valueOf(tool.get("url")), r -> toolPage);
                server.route("wap/Tools/share/manage_id/" + tool.get("tools_id") + ".html", r -> toolPage);
            }
        }

        // Each activity's page has a sign-up form: the account that holds the mobile joins the activity.
        for (Map<String, Object> activity : activities) {
            String id = String.valueOf(activity.get("activity_id"));
            String title = String.valueOf(activity.get("title"));
            server.route(String.valueOf(activity.get("activity_url")), r -> page(title, paragraph(activity.get("share_content"))
                    + "<form action=\"/wap/Activity/join/id/" + id + ".html\">手机号：<input name=\"mobile\" type=\"tel\"> <button type=\"submit\">立即报名</button></form>"));
            server.route("wap/Activity/join/id/" + id + ".html", r -> {
                Map<String, Object> user = accounts.byMobile(r.param("mobile"));
                if (user == null) {
                    return page(title, paragraph("该手机号尚未注册，请先登录App。"));
                }
                List<String> ids = joined.computeIfAbsent(NewsRoutes.userId(user), k -> new ArrayList<>());
                if (!ids.contains(id)) {
                    ids.add(0, id);
                }
                return page(title, paragraph("报名成功！可在“我的-活动-我参与的”中查看。"));
            });
        }

        // ---- feedback and files --------------------------------------------------------------------

        server.route("feed/Feed/sendFeed", r -> {
            Map<String, Object> me = accounts.signedIn(r);
            String content = r.param("content").trim();
            if (content.isEmpty()) {
                throw new BackendServer.Fail(400, "请输入反馈内容");
            }
            String images = r.param("imagedata").isEmpty() ? "" : String.valueOf(server.storeImages(r.param("imagedata")).get(0).get("url"));
            Map<String, Object> item = map("add_time", BackendServer.now(), "content", content, "images", images, "type", 0);
            feedback.computeIfAbsent(NewsRoutes.userId(me), k -> new ArrayList<>()).add(item);
            return new LinkedHashMap<>(item);
        });

        server.route("feed/Feed/getlist", r -> {
            Map<String, Object> me = accounts.byToken(r.param("token"));
            return me == null ? new ArrayList<>() : new ArrayList<>(feedback.getOrDefault(NewsRoutes.userId(me), new ArrayList<>()));
        });

        server.route("upload/Upload/upload_file", r -> {
            Map<String, List<byte[]>> parts = CircleRoutes.multipart(r);
            accounts.signedIn(r);
            for (List<byte[]> files : parts.values()) {
                return server.storeFile(files.get(0), "dat");
            }
            String data = !r.param("filedata").isEmpty() ? r.param("filedata") : !r.param("file").isEmpty() ? r.param("file") : r.required("imagedata");
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("^data:[a-z]+/([a-z0-9]+)[;,]").matcher(data);
            int comma = data.indexOf(',');
            try {
                return server.storeFile(java.util.Base64.getMimeDecoder().decode(data.substring(comma + 1)), type.find() ? type.group(1) : "dat");
            } catch (IllegalArgumentException e) {
                throw new BackendServer.Fail(400, "文件数据不正确");
            }
        });
    }
}
