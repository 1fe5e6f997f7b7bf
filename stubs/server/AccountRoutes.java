/*
 * Part of the backend stand-in (see BackendServer): start-up and account endpoints (app config, bottom
 * tabs, cities, version check, SMS code, login, anonymous login, user info, profile, user types, mother status,
 * logout).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountRoutes {

    /** The version the server offers; the app updates when its own versionCode is lower. */
    public static int latestVersionCode = Integer.getInteger("brocast.server.versionCode", 1);

    static final String[][] USER_TYPES = {
            {"5631477326", "怀孕中"}, {"1810024079", "备孕中"}, {"6865511599", "我是辣妈"}};

    static final String[][] TABS = {
            {"2147483647", "文章"}, {"1338071197", "视频"}, {"214748364", "广播圈"}, {"1172270520", "我的"}};

    static final String[][] PROVINCES = {
            {"1", "北京市", "11:北京市"}, {"2", "上海市", "21:上海市"},
            {"3", "广东省", "31:广州市,32:深圳市,33:佛山市"}, {"4", "浙江省", "41:杭州市,42:宁波市,43:温州市"}};

    static void register(final BackendServer server) {
        final Accounts accounts = server.accounts;
        // The praise (a circle), collect (a square) and share (a triangle) button images: grey unchecked, the theme colour checked.
        java.awt.Shape circle = new java.awt.geom.Ellipse2D.Float(4, 4, 56, 56), square = new java.awt.Rectangle(8, 8, 48, 48),
                triangle = new java.awt.Polygon(new int[]{32, 60, 4}, new int[]{4, 58, 58}, 3);
        Map<String, String> buttons = new LinkedHashMap<>();
        buttons.put("praise_bg", server.seedImage("praise_bg", 0xBDBDBD, circle));
        buttons.put("praise_bg_checked", server.seedImage("praise_bg_checked", 0xFF6F91, circle));
        buttons.put("collect_bg", server.seedImage("collect_bg", 0xBDBDBD, square));
        buttons.put("collect_bg_checked", server.seedImage("collect_bg_checked", 0xFF6F91, square));
        buttons.put("share_bg_checked", server.seedImage("share_bg_checked", 0xFF6F91, triangle));

        server.route("index/Index/appData", r -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("app_name", "Brocast");
            config.put("app_username", "妈妈");
            config.put("hospital_name", "妇幼保健院");
            config.put("money_name", "积分");
            config.put("slogan", "陪你度过孕育时光");
            config.put("color", "#FF6F91");
            config.put("logo", "");
            config.put("flicker_image", "");
            config.put("usertype_checkkey", "1");
            config.put("im_auth", "1");
            config.put("tools_key", "1");
            config.put("directing_project_key", 1);
            config.put("directing_signin_key", 1);
            config.put("ios_check", 0);
            config.put("version_code", String.valueOf(latestVersionCode));
            for (Map.Entry<String, String> button : buttons.entrySet()) {
                config.put(button.getKey(), server.abs(button.getValue()));
            }
            return config;
        });

        server.route("index/Index/getButtonNavList", r -> {
            List<Object> tabs = new ArrayList<>();
            for (String[] tab : TABS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", tab[1]);
                item.put("type", tab[0]);
                item.put("icon", "");
                item.put("icon2", "");
                item.put("newsCount", 0);
                item.put("showPoint", false);
                tabs.add(item);
            }
            return tabs;
        });

        server.route("index/Index/getCityList", r -> {
            List<Object> provinces = new ArrayList<>();
            Map<String, Object> cities = new LinkedHashMap<>();
            for (String[] p : PROVINCES) {
                provinces.add(region(p[0], p[1]));
                List<Object> list = new ArrayList<>();
                for (String c : p[2].split(",")) {
                    String[] idName = c.split(":");
                    list.add(region(idName[0], idName[1]));
                }
                cities.put(p[0], list);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("province_list", provinces);
            result.put("city_list", cities);
            return result;
        });

        server.route("index/Index/checkVersion", r -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("versionCode", latestVersionCode);
            version.put("version", "1." + latestVersionCode);
            version.put("versionDesc", "优化体验，修复已知问题");
            version.put("downloadUrl", server.url() + "download/app.apk");
            return version;
        });

        server.route("sms/Sms/sendCode", r -> {
            String mobile = r.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new BackendServer.Fail(400, "请输入正确的手机号");
            }
            accounts.sendCode(mobile);
            return new LinkedHashMap<>();
        });

        server.route("login/Login/login", r -> {
            String mobile = r.required("mobile");
            if (!accounts.useCode(mobile, r.param("mobile_code"))) {
                throw new BackendServer.Fail(400, "验证码错误");
            }
            return accounts.openSession(accounts.userByMobile(mobile));
        });

        server.route("login/Login/anonymous", r -> accounts.openSession(accounts.newUser("", "1")));

        server.route("user/User/getUserInfo", accounts::signedIn);

        server.route("user/User/logout", r -> {
            accounts.signedIn(r);
            accounts.closeSession(r.param("token"));
            return new LinkedHashMap<>();
        });

        server.route("user/User/getUserData", r -> {
            Map<String, Object> me = accounts.byToken(r.param("token"));
            Map<String, Object> user = r.param("user_id").isEmpty() ? me : accounts.byId(r.param("user_id"));
            if (user == null) {
                throw new BackendServer.Fail(404, "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"user_id", "nickname", "usersex", "avatar_url", "city", "province", "intro", "business"}) {
                data.put(key, user.get(key));
            }
            data.put("isfollow", me != null && accounts.follows(String.valueOf(me.get("user_id")), String.valueOf(user.get("user_id"))) ? 1 : 0);
            return data;
        });

        // The profile's extra fields: this hospital asks for none.
        server.route("user/User/getUserExtendFields", r -> {
            accounts.signedIn(r);
            return new LinkedHashMap<>();
        });

        server.route("upload/Upload/uploadImage", r -> {
            accounts.signedIn(r);
            return server.storeImages(r.required("imagedata")).get(0);
        });

        server.route("user/User/perfect", r -> {
            Map<String, Object> user = accounts.signedIn(r);
            String nickname = r.param("nickname").trim();
            if (nickname.isEmpty()) {
                throw new BackendServer.Fail(400, "请填写昵称");
            }
            user.put("nickname", nickname);
            user.put("intro", r.param("intro"));
            user.put("usersex", "1".equals(r.param("usersex")) ? "1" : "0");
            if (!r.param("avatar").isEmpty() && !r.param("avatar").equals(user.get("avatar"))) {
                user.put("avatar", r.param("avatar"));
                user.put("avatar_url", server.url() + "Uploads/" + r.param("avatar") + ".jpg");
            }
            for (String[] p : PROVINCES) {
                if (p[0].equals(r.param("province"))) {
                    user.put("province_id", p[0]);
                    user.put("province", p[1]);
                    for (String c : p[2].split(",")) {
                        if (c.startsWith(r.param("city") + ":")) {
                            user.put("city_id", r.param("city"));
                            user.put("city", c.substring(c.indexOf(':') + 1));
                        }
                    }
                }
            }
            user.put("must_to_complete", 0);
            return new LinkedHashMap<>();
        });

        server.route("user/User/checkMobileCode", r -> {
            Map<String, Object> user = accounts.signedIn(r);
            if (!r.param("mobile").equals(user.get("mobile")) || !accounts.useCode(r.param("mobile"), r.param("mobile_code"))) {
                throw new BackendServer.Fail(400, "验证码错误");
            }
            return new LinkedHashMap<>();
        });

        server.route("user/User/modifyMobile", r -> {
            Map<String, Object> user = accounts.signedIn(r);
            String mobile = r.required("mobile");
            if (!accounts.useCode(mobile, r.param("mobile_code"))) {
                throw new BackendServer.Fail(400, "验证码错误");
            }
            if (!accounts.moveMobile(user, mobile)) {
                throw new BackendServer.Fail(400, "该手机号已被使用");
            }
            return new LinkedHashMap<>();
        });

        server.route("position/Index/setposition", r -> {
            Map<String, Object> user = accounts.signedIn(r);
            user.put("position", r.param("city") + r.param("district") + r.param("street"));
            return new LinkedHashMap<>();
        });

        server.route("usertype/Usertype/getUserTypeList", r -> {
            List<Object> types = new ArrayList<>();
            for (String[] type : USER_TYPES) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type_code", type[0]);
                item.put("type_name", type[1]);
                item.put("type_icon", "");
                types.add(item);
            }
            return types;
        });

        server.route("user/User/setUserDate", r -> {
            Map<String, Object> user = accounts.signedIn(r);
            String code = r.required("type_code");
            boolean known = false;
            for (String[] type : USER_TYPES) {
                known |= type[0].equals(code);
            }
            if (!known || r.required("type_date").isEmpty()) {
                throw new BackendServer.Fail(400, "身份或日期不正确");
            }
            Map<String, Object> date = new LinkedHashMap<>();
            date.put("type_date", r.param("type_date"));
            date.put("type_name", r.param("type_name"));
            date.put("type_code", code);
            user.put("user_date", date);
            return date;
        });
    }

    static Map<String, Object> region(String id, String name) {
        Map<String, Object> region = new LinkedHashMap<>();
        region.put("region_id", id);
        region.put("region_name", name);
        return region;
    }
}
