/*
 * Static navigation helpers that open the app's screens and the shared login prompt. Each method
 * builds an explicit Intent to one screen class, puts its arguments under the string key constants
 * declared here, and either starts the screen directly or starts it for a result with one of the
 * request-code constants. It then calls overridePendingTransition on the calling Activity to set
 * the slide or fade animation. Overloads taking a Context cast it to Activity, and those taking a
 * support Fragment start through the fragment, so that Fragment overloads that ask for a result
 * get it in that fragment. The checkLogin pair reads the anonymous flag from PrefStore and, when
 * the user is not logged in, shows a confirm dialog whose first action opens login for a result.
 */
package com.selviro.brocast.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.api.bean.CirclesInfo;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.module.circles.bigphoto.BigPhotoActivity;
import com.selviro.brocast.module.circles.channel.ChannelActivity;
import com.selviro.brocast.module.circles.detail.CirclesDetailActivity;
import com.selviro.brocast.module.circles.label.LableActivity;
import com.selviro.brocast.module.circles.release.CirclesReleaseActivity;
import com.selviro.brocast.module.common.WebActivityActivity;
import com.selviro.brocast.module.common.WebCommonActivity;
import com.selviro.brocast.module.common.WebCommonErrorActivity;
import com.selviro.brocast.module.home.AbstructActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.home.motherStatu.MontherStatuActivity;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;
import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetail1Activity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailVideoActivity;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.mine.activity.ActivityActivity;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity;
import com.selviro.brocast.module.mine.collect.CollectActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;
import com.selviro.brocast.module.mine.follow.FollowActivity;
import com.selviro.brocast.module.mine.hospitalGuide.HospitalGuideActivity;
import com.selviro.brocast.module.mine.main.AboutActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushDetailActivity;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity;
import com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule.FetalMovementRuleActivity;
import com.selviro.brocast.module.mine.toolsDetail.fetalMovement.FetalMovementActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsHelpActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation.OvulationCalculationActivity;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsCommonActivity;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsDetailActivity;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.article.report.ReportActivity;
import com.selviro.brocast.module.news.main.NewsMainActivity;
import com.selviro.brocast.module.news.newsChannel.ChannelNewsActivity;
import com.selviro.brocast.module.news.search.SearchActivity;
import com.selviro.brocast.upgrade.upgrade.UpgradeActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * Activity跳转等操作类
 */

public class UIHelper extends Activity {
    /**
     * Extra keys: a sender puts each value under one of these strings and the receiving screen
     * reads it under the same string. Several methods below use literals instead, such as "type",
     * "user_id", "avatar_url", "nickname", "usersex", "city", "intro" and "status", which equal
     * TYPE, USER_ID, AVATAR_URL, NICKNAME, USER_SEX, CITY, INTRO and STATUS. Changing one of those
     * constant values would therefore leave the literal senders on the old key. IS_TO_HOME is put
     * only on toLogin's isToHome branch, so LoginActivity sees it only there.
     */
    public static final String IS_TO_HOME = "isToHome";
    public static final String POSITION = "position";
    public static final String MUST_TO_COMPLETE = "must_to_complete";
    public static final String TOKEN = "token";
    public static final String COLUMN_ID = "column_id";
    public static final String ARTICLE_ID = "article_id";
    public static final String ARTICLE_TITLE = "article_title";
    public static final String COLUMN_TITLE = "column_title";
    public static final String STATUS = "status";
    public static final String VID = "vid";
    public static final String FILE_TYPE = "file_type";
    public static final String USER_ID = "user_id";
    public static final String IS_AUTHER = "isAuther";
    /**
     * The key is the stored value "cricle_id", not the constant's name. Code that reads the raw
     * string must use that exact spelling, and the same holds for IS_FROM_MINE's value
     * "isFormMime".
     */
    public static final String CIRCLE_ID = "cricle_id";
    public static final String COMMENT_ID = "comment_id";
    /**
     * Carries a whole CirclesDetailListInfo object from the object overload of toCirclesDetail,
     * rather than separate id fields.
     */
    public static final String CIRCLES_DETAIL_LIST_INFO = "circlesDetailListInfo";

    /**
     * Set as a boolean both by toCirclesDetail(object) and by toMotherStatus, so each target reads
     * the same key for its own flag.
     */
    public static final String IS_FROM_MINE = "isFormMime";
    public static final String IS_FROM_DETAIL = "isFormDetail";

    public static final String IS_DIANBO = "is_dianbo";
    public static final String VIDEO_PLAY_TYPE = "video_play_type";

    public static final String NEWS_ID = "news_id";
    public static final String LOG_ID = "log_id";
    public static final String MESSAGE_ID = "message_id";
    public static final String MESSAGE_CONTENT = "message_content";
    public static final String GID = "gid";
    public static final String AID = "aid";
    public static final String TOOLS_ID = "tools_id";
    public static final String TOOLS_NAME = "tools_name";
    public static final String TOOLS_URL = "tools_url";
    public static final String TOOLS_STATUS = "tools_status";
    public static final String STOCK_BALANCE = "stock_balance";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String DATA_TYPE = "data_type";
    public static final String AVATAR_URL = "avatar_url";
    public static final String NICKNAME = "nickname";
    public static final String USER_SEX = "usersex";
    public static final String CITY = "city";
    public static final String PRICE = "price";
    public static final String GET_WAY = "get_way";
    public static final String GOODS_NAME = "goods_name";
    public static final String INTRO = "intro";
    public static final String LESSON_ID = "lesson_id";
    public static final String LESSON_TITLE = "lesson_title";
    public static final String LESSON_CONTENT = "lesson_content";
    /**
     * LESSON_STATUS ("lesson_status") and LESSON_STATE ("lessonStatus") are different strings, and
     * a value put under one is not found under the other. toLessonDetailVideo writes a boolean
     * under LESSON_STATUS.
     */
    public static final String LESSON_STATUS = "lesson_status";
    public static final String HOSPITAL_ID = "hospital_id";
    public static final String IS_REFRESH = "isrefresh";
    public static final String MOBILE = "mobile";
    public static final String MOBILE_CODE = "mobile_code";
    /**
     * An int under this key is passed by toSearch, toNewsMain and toChannelNews, so those three
     * screens read the same key.
     */
    public static final String FRAGMENT_TYPE = "FragmentType";
    public static final String LESSON_STATE = "lessonStatus";

    public static final String IS_FOLLOW = "is_follow";
    public static final String IS_COLLECT = "is_collect";
    public static final String PUSH_URL = "push_url";
    public static final String PUSH_TITLE = "push_title";
    public static final String ROOM_NUMBER = "room_number";

    /**
     * CirclesReleaseActivity receives this key as an int extra, while toCirclesDetail(String...)
     * puts it as a String. Each reader must use the getter that matches its sender, since a getter
     * of the wrong type returns its default instead.
     */
    public static final String CIRCLES_RELEASE_TYPE = "circles_release_type";
    public static final String CIRCLES_RELEASE_URL = "circles_release_url";
    public static final String CIRCLES_RELEASE_BITMAP = "circles_release_bitmap";


    /**
     * toBigPhoto uses these two keys together, the CirclesInfo list plus the start index.
     * toBigPhotoPpt reaches the same activity through IMAGES_PPT, NO_SCROLL and SCROLL_POSITION
     * instead.
     */
    public static final String BIG_PHOTO_KEY = "BigPhotoKey";
    public static final String PHOTO_INDEX_KEY = "PhotoIndexKey";

    /**
     * A boolean sent by both MineIntroduction starts, so that screen gets it whether or not a
     * result is requested.
     */
    public static final String IS_FROM_CIRCLES = "isFromCircles";
    public static final String IS_FROM_MAIN_CIRCLES = "isFromMianCircles";
    public static final String LESSON_INTRO = "lessonintro";

    /**
     * Share keys filled by toWebActivity; its parameters are put by key, so the order of the puts
     * does not matter.
     */
    public static final String SHARE_IMG = "share_img";
    public static final String ACTIVITY_WEB_URL = "activity_web_url";
    public static final String SHARE_URL = "share_url";
    public static final String SHARE_INTRO = "share_intro";
    public static final String SHARE_TITLE = "share_title";

    public static final String HOME_TYPES = "home_types";

    public static final String HOME_NEWS = "home_news";
    public static final String HOME_LESSON = "home_lesson";
    public static final String HOME_CIRCLES = "home_circles";

    /**
     * An int under this key is passed by toHospitalGuide.
     */
    public static final String WEB_REQUEST_TYPE = "web_request_type";

    /**
     * Request codes tell results apart in onActivityResult; the starts below and the handlers
     * name them by these constants.
     */
    public static final int REQUEST_CODE_REPLACE_MOBILE = 0;
    /**
     * Each starter below picks one of these codes, and a handler that compares against the
     * constant stays correct if a value changes. Both toLogin overloads use REQUEST_CODE_LOGIN, so
     * a screen sees the same code whichever overload it called.
     */
    public static final int REQUEST_CODE_LOGIN = 1;
    public static final int REQUEST_CODE_USER_INFO = 2;
    /**
     * Used by all four toCirclesRelease overloads. The Context variants deliver the result to the
     * calling Activity and the Fragment variants deliver it to the fragment.
     */
    public static final int REQUEST_CODE_CIRCLES_RELEASE = 3;
    public static final int REQUEST_CODE_HOSPITAL_GUIDE = 4;

    /**
     * Shared by both toImagePicker overloads and by toTakePhoto. A result under 100 therefore does
     * not by itself tell a picked image from a photo taken with the camera.
     */
    public static final int REQUEST_CODE_IMAGE_PICKER = 100;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_SELECT_CATEGORY = 102;
    public static final int REQUEST_CODE_RELEASE_ARTICLE = 103;
    public static final int REQUEST_CODE_RELEASE_LESSON = 104;
    public static final int REQUEST_CODE_REPORT = 105;
    public static final int REQUEST_CODE_FEEDBACK_FAQ = 106;
    public static final int REQUEST_CODE_LESSON_LIVE = 107;
    public static final int REQUEST_CODE_108 = 108;
    public static final int REQUEST_CODE_MINE_INTRODUCTION = 109;
    /**
     * Shared by toIntegrationDetail and toIntegrationExchange, so one handler branch receives the
     * result from either screen.
     */
    public static final int REQUEST_CODE_INTEGRATION = 110;
    public static final int REQUEST_CODE_111 = 111;
    public static final int REQUEST_CODE_WEB_ACTIVITY = 112;

    /**
     * IMAGES_PPT, NO_SCROLL and SCROLL_POSITION are the three keys toBigPhotoPpt writes for
     * BigPhotoActivity.
     */
    public static final String IMAGES_PPT = "IMAGESPPT";
    public static final String NO_SCROLL = "noScroll";
    public static final String SCROLL_POSITION = "scroll_postion";

    public static final String VIDEO_PATH = "videoPath";
    public static final String FRAME_PIC_PATH = "framePicPath";

    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";

    public static void toAbstruct(Context context) {
        // The context must be an Activity, or the cast that follows throws ClassCastException.
        // overridePendingTransition is called right after startActivity so that it applies to this
        // launch.
        context.startActivity(new Intent(context, AbstructActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    //登录
    public static void toLogin(Context context, Boolean isToHome) {
        // With isToHome true the flag is put and LoginActivity is started without a result. With
        // false no flag is put and login starts for a result under REQUEST_CODE_LOGIN, returned to
        // this Activity; checkLogin calls it this way. isToHome is a boxed Boolean, so passing
        // null throws NullPointerException when the if unboxes it.
        Intent intent = new Intent(context, LoginActivity.class);
        if (isToHome) {
            intent.putExtra(IS_TO_HOME, isToHome);
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toLogin(Fragment fragment, Boolean isToHome) {
        // Same branching as the Context overload. Fragment has no overridePendingTransition of its
        // own, so the animation is set on getActivity(), which requires the fragment to be
        // attached.
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        if (isToHome) {
            intent.putExtra(IS_TO_HOME, isToHome);
            fragment.startActivity(intent);
        } else {
            // A Fragment that starts an activity for a result gets the result in its own
            // onActivityResult, not the host's, under REQUEST_CODE_LOGIN.
            fragment.startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    //首页
    public static void toHome(Context context, String token) {
        // Passes the token string under TOKEN and plays the forward slide.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(TOKEN, token);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void backToHome(Context context, String token) {
        // Builds the same Intent as toHome. Only the transition differs: the pair (hold,
        // slide_right_exit) reverses the forward animation, so the move looks like going back.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(TOKEN, token);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    //搜索主页
    public static void toSearch(Fragment fragment, int FragmentType) {
        // FragmentType is passed through as an int under FRAGMENT_TYPE, with no result requested.
        Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
        intent.putExtra(FRAGMENT_TYPE, FragmentType);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    // 新闻
    public static void toNewsMain(Fragment fragment, String news_id, String column_title, int FragmentType) {
        // Sends three extras: news_id under NEWS_ID, the column title, and the int FragmentType.
        Intent intent = new Intent(fragment.getContext(), NewsMainActivity.class);
        intent.putExtra(NEWS_ID, news_id);
        intent.putExtra(COLUMN_TITLE, column_title);
        intent.putExtra(FRAGMENT_TYPE, FragmentType);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //跳转至用户信息页面
    public static void toUserInfo(Fragment fragment) {
        // No MUST_TO_COMPLETE extra is put here, unlike the Context overload, so the receiver gets
        // that key only from toUserInfo(Context, int).
        Intent intent = new Intent(fragment.getContext(), UserInfoActivity.class);
        // The result is delivered to this fragment.
        fragment.startActivityForResult(intent, REQUEST_CODE_USER_INFO);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toUserInfo(Context context, int must_to_complete) {
        // Passes the int flag but starts without a result, so the caller receives nothing under
        // REQUEST_CODE_USER_INFO from this path.
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(MUST_TO_COMPLETE, must_to_complete);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //从本地图库选取图片
    public static void toImagePicker(Context context, ArrayList<ImageItem> IMAGES) {
        // The current selection is put under the literal key "IMAGES". An ArrayList resolves to
        // putExtra(String, Serializable), so its items must be serializable when the Intent is
        // sent. The result returns to this Activity under REQUEST_CODE_IMAGE_PICKER.
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("IMAGES", IMAGES);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE_PICKER);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    public static void toImagePicker(Fragment fragment, ArrayList<ImageItem> IMAGES) {
        // Same extras as the Context overload, but the picker result arrives in this fragment's
        // onActivityResult.
        Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
        intent.putExtra("IMAGES", IMAGES);
        fragment.startActivityForResult(intent, REQUEST_CODE_IMAGE_PICKER);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toTakePhoto(Context context) {
        // Opens the same picker under the same request code as toImagePicker, but sends the
        // boolean "TAKE" set to true instead of an "IMAGES" list.
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE_PICKER);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //跳转简介详情的 页面
    public static void toMineIntroduction(Context context, boolean isFromCircles, int type, String user_id, String avatar_url, String nickname,
                         String usersex, String city, String intro) {
        // The literal keys equal the matching constants, as listed for the keys above. type is an
        // int and the rest are strings, and no result is requested.
        Intent intent = new Intent(context, MineIntroductionActivity.class);
        intent.putExtra(IS_FROM_CIRCLES, isFromCircles);
        intent.putExtra("type", type);
        intent.putExtra("user_id", user_id);
        intent.putExtra("avatar_url", avatar_url);
        intent.putExtra("nickname", nickname);
        intent.putExtra("usersex", usersex);
        intent.putExtra("city", city);
        intent.putExtra("intro", intro);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toMineIntroductionForResult(Context context, boolean isFromCircles, String user_id) {
        // Sends only IS_FROM_CIRCLES and user_id, not the profile fields, and requests a result
        // under REQUEST_CODE_MINE_INTRODUCTION (109).
        Intent intent = new Intent(context, MineIntroductionActivity.class);
        intent.putExtra(IS_FROM_CIRCLES, isFromCircles);
        intent.putExtra("user_id", user_id);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_MINE_INTRODUCTION);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //跳转关于
    public static void toAbout(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), AboutActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    // 积分商城
    public static void toIntegration(Fragment fragment, int type) {
        // Puts type under TYPE. The Context overload of toIntegration sends no TYPE at all, so the
        // receiver sees the key only from this path.
        Intent intent = new Intent(fragment.getContext(), IntegrationActivity.class);
        intent.putExtra(TYPE, type);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //进入活动页面
    public static void toActivity(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ActivityActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //积分商城
    public static void toIntegration(Context context) {
        Intent intent = new Intent(context, IntegrationActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //进商品详情
    public static void toIntegrationDetail(Context context, String gid, String stock_balance) {
        // gid and stock_balance are both passed as strings. The result comes back under
        // REQUEST_CODE_INTEGRATION, the same code toIntegrationExchange uses.
        Intent intent = new Intent(context, IntegrationDetailActivity.class);
        intent.putExtra(GID, gid);
        intent.putExtra(STOCK_BALANCE, stock_balance);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_INTEGRATION);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    // 商城兑换
    public static void toIntegrationExchange(Context context, String gid, String goods_name, String price, String get_way) {
        // Four strings go under GID, GOODS_NAME, PRICE and GET_WAY, and the result arrives under
        // REQUEST_CODE_INTEGRATION.
        Intent intent = new Intent(context, IntegrationExchangeActivity.class);
        intent.putExtra(GID, gid);
        intent.putExtra(GOODS_NAME, goods_name);
        intent.putExtra(PRICE, price);
        intent.putExtra(GET_WAY, get_way);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_INTEGRATION);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //跳转收藏
    public static void toCollect(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), CollectActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    // 跳转消息推送
    public static void toMessagePush(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), MessagePushActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toMessagePushDetail(Context context, String message_id, String message_content) {
        // FLAG_ACTIVITY_NEW_TASK is added, yet the cast to Activity that follows still requires
        // the context to be an Activity.
        Intent intent = new Intent(context, MessagePushDetailActivity.class);
        intent.putExtra(MESSAGE_ID, message_id);
        intent.putExtra(MESSAGE_CONTENT, message_content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    //跳转积分明细
    public static void toIntegrationExchangeDetail(Context context, String log_id) {
        // Same pattern as toMessagePushDetail: log_id under LOG_ID, the new-task flag, and then a
        // cast that needs an Activity context.
        Intent intent = new Intent(context, IntegrationExchangeDetailActivity.class);
        intent.putExtra(LOG_ID, log_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    public static void toIntegrationRecord(Context context) {
        Intent intent = new Intent(context, IntegrationRecordActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //规则中心
    public static void toIntegrationRule(Context context) {
        // The Context overload; the Fragment overload below sets the same animation through the
        // fragment's host Activity.
        Intent intent = new Intent(context, IntegrationRuleActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toIntegrationRule(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), IntegrationRuleActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    // 关注
    public static void toFollow(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), FollowActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }


    //进课程编写
    public static void toReleaseLesson(Context context, String aid) {
        // aid goes under AID, and the outcome returns under REQUEST_CODE_RELEASE_LESSON (104) to
        // this Activity.
        Intent intent = new Intent(context, ReleaseLessonActivity.class);
        intent.putExtra(AID, aid);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_RELEASE_LESSON);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toHospitalGuide(Fragment fragment, int webRequestType) {
        // The int webRequestType is sent under WEB_REQUEST_TYPE.
        Intent intent = new Intent(fragment.getContext(), HospitalGuideActivity.class);
        intent.putExtra(WEB_REQUEST_TYPE, webRequestType);
        // The result is delivered to this fragment.
        fragment.startActivityForResult(intent, REQUEST_CODE_HOSPITAL_GUIDE);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //工具详情
    public static void toToolsDetail(Fragment fragment) {
        // This Fragment overload starts without a result, unlike the Context overload below, so no
        // onActivityResult follows it.
        Intent intent = new Intent(fragment.getContext(), ToolsDetailActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    // 跳转工具详情
    public static void toToolsDetail(Context context) {
        // The result is reported under REQUEST_CODE_RELEASE_ARTICLE, the code toReleaseArticle
        // also uses. The transition pair is (slide_right_entry, hold), the same as the other
        // forward transitions here.
        Intent intent = new Intent(context, ToolsDetailActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_RELEASE_ARTICLE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //进文章编写
    public static void toReleaseArticle(Context context, String aid) {
        Intent intent = new Intent(context, ReleaseArticleActivity.class);
        // aid under AID, the same key toReleaseLesson uses, with its own target screen.
        intent.putExtra(AID, aid);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_RELEASE_ARTICLE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //用户反馈信息
    public static void toFeedBack(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), FeedBackActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    // 反馈
    public static void toFeedBackFAQ(Context context) {
        // No extras are sent; the result arrives under REQUEST_CODE_FEEDBACK_FAQ (106).
        Intent intent = new Intent(context, FeedBackFAQActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_FEEDBACK_FAQ);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toSelectCategory(Context context, int type) {
        // type goes under TYPE, and the chosen category comes back under
        // REQUEST_CODE_SELECT_CATEGORY (102).
        Intent intent = new Intent(context, SelectCategoryActivity.class);
        intent.putExtra(TYPE, type);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SELECT_CATEGORY);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //更换手机号
    public static void toReplaceMobilePhone(Context context, boolean isrefresh, String mobile, String mobile_code) {
        // The request code here is 0. startActivityForResult still returns a result for 0, because
        // only negative codes skip the result.
        Intent intent = new Intent(context, UserReplaceMobilePhoneActivity.class);
        intent.putExtra(IS_REFRESH, isrefresh);
        intent.putExtra(MOBILE, mobile);
        intent.putExtra(MOBILE_CODE, mobile_code);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_REPLACE_MOBILE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }


    public static void toNewsArticle(Context context, String article_id, String column_title, String file_type) {
        // All three arguments are strings, under ARTICLE_ID, COLUMN_TITLE and FILE_TYPE.
        Intent intent = new Intent(context, NewsArticleActivity.class);
        intent.putExtra(ARTICLE_ID, article_id);
        intent.putExtra(COLUMN_TITLE, column_title);
        intent.putExtra(FILE_TYPE, file_type);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //举报
    public static void toReport(Context context, String article_id, String title, String nickname, int data_type) {
        // data_type is an int, the others are strings, and the result returns under
        // REQUEST_CODE_REPORT (105).
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(ARTICLE_ID, article_id);
        intent.putExtra(TITLE, title);
        intent.putExtra(NICKNAME, nickname);
        intent.putExtra(DATA_TYPE, data_type);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_REPORT);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    // 课程详情
    public static void toLessonDetail(Context context, String lesson_id, String column_title) {
        // Opens LessonDetail1Activity with lesson_id and the column title, and requests no result.
        Intent intent = new Intent(context, LessonDetail1Activity.class);
        intent.putExtra(LESSON_ID, lesson_id);
        intent.putExtra(COLUMN_TITLE, column_title);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toLessonLive(Context context, String lesson_id, String title) {
        // lesson_id and title are sent, and the result comes back under REQUEST_CODE_LESSON_LIVE
        // (107).
        Intent intent = new Intent(context, LessonLiveActivity.class);
        intent.putExtra(LESSON_ID, lesson_id);
        intent.putExtra(TITLE, title);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_LESSON_LIVE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toLessonOnDemand(Context context, String lesson_id, String is_dianbo, int status) {
        // The literal key "status" equals STATUS and carries an int. is_dianbo is sent as a String
        // under IS_DIANBO.
        Intent intent = new Intent(context, LessonOnDemandActivity.class);
        intent.putExtra(LESSON_ID, lesson_id);
        intent.putExtra(IS_DIANBO, is_dianbo);
        intent.putExtra("status", status);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }


    //直播间点击跳转
    public static void toLiveRoom(Context context, String room_number, String title) {
        // Opens the same activity as toLessonOnDemand but puts ROOM_NUMBER and TITLE instead of
        // LESSON_ID, IS_DIANBO and status. That screen sees one of these two extra sets depending
        // on which method started it.
        Intent intent = new Intent(context, LessonOnDemandActivity.class);
        intent.putExtra(ROOM_NUMBER, room_number);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //跳转升级
    public static void toUpgrade(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is set and there is no cast or transition, so any Context works
        // here, including a non-Activity one.
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openBrowser(Context context, String url) {
        // The action string equals Intent.ACTION_VIEW, so the system picks whichever installed app
        // handles the parsed Uri. NEW_TASK lets a non-Activity context start it. If no app can
        // handle the Uri, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    public static void toWebCommon(Context context, String push_url, String push_title) {
        // push_url and push_title are sent under PUSH_URL and PUSH_TITLE.
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra(PUSH_URL, push_url);
        intent.putExtra(PUSH_TITLE, push_title);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //进入活动网页
    public static void toWebActivity(Context context, String share_img, String activity_web_url, String share_url, String share_title, String
            share_intro) {
        // The five strings are put under the share and URL keys, and the result returns under
        // REQUEST_CODE_WEB_ACTIVITY (112).
        Intent intent = new Intent(context, WebActivityActivity.class);
        intent.putExtra(SHARE_IMG, share_img);
        intent.putExtra(ACTIVITY_WEB_URL, activity_web_url);
        intent.putExtra(SHARE_URL, share_url);
        intent.putExtra(SHARE_INTRO, share_intro);
        intent.putExtra(SHARE_TITLE, share_title);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_WEB_ACTIVITY);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }
    public static void toWebCommonError(Context context, String push_url, String push_title) {
        // Sends the same two extras as toWebCommon but targets WebCommonErrorActivity.
        Intent intent = new Intent(context, WebCommonErrorActivity.class);
        intent.putExtra(PUSH_URL, push_url);
        intent.putExtra(PUSH_TITLE, push_title);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //ppt
    public static void toBigPhotoPpt(Context context, boolean noScroll, int scroll_position, ArrayList<LessonLivewInfo.LessonPptBean>
            IMAGESPPT) {
        // The PPT list goes through putExtra(String, Serializable), while toBigPhoto uses the
        // Parcelable list form. The receiver must read each key with the matching getter.
        Intent intent = new Intent(context, BigPhotoActivity.class);
        intent.putExtra(NO_SCROLL, noScroll);
        intent.putExtra(SCROLL_POSITION, scroll_position);
        intent.putExtra(IMAGES_PPT, IMAGESPPT);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toLessonDetailVideo(Context context, String lesson_id, boolean lesson_status, String title, String intro) {
        // The boolean lesson_status goes under LESSON_STATUS, and intro goes under LESSON_CONTENT,
        // not under LESSON_INTRO.
        Intent intent = new Intent(context, LessonDetailVideoActivity.class);
        intent.putExtra(LESSON_ID, lesson_id);
        intent.putExtra(LESSON_STATUS, lesson_status);
        intent.putExtra(LESSON_TITLE, title);
        intent.putExtra(LESSON_CONTENT, intro);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toCirclesRelease(Context context, int circles_release_type, String circles_release_url) {
        // Sends the int release type plus a URL string, and requests a result under
        // REQUEST_CODE_CIRCLES_RELEASE.
        Intent intent = new Intent(context, CirclesReleaseActivity.class);
        intent.putExtra(CIRCLES_RELEASE_TYPE, circles_release_type);
        intent.putExtra(CIRCLES_RELEASE_URL, circles_release_url);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_CIRCLES_RELEASE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //发圈
    public static void toCirclesRelease(Context context, int circles_release_type, ArrayList<ImageItem> IMAGES) {
        // Same type and code as the URL overload, but sends the selected images under "IMAGES"
        // instead of CIRCLES_RELEASE_URL.
        Intent intent = new Intent(context, CirclesReleaseActivity.class);
        intent.putExtra(CIRCLES_RELEASE_TYPE, circles_release_type);
        intent.putExtra("IMAGES", IMAGES);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_CIRCLES_RELEASE);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    public static void toCirclesRelease(Fragment fragment, int circles_release_type, String circles_release_url) {
        // The result goes to this fragment rather than its host Activity.
        Intent intent = new Intent(fragment.getContext(), CirclesReleaseActivity.class);
        intent.putExtra(CIRCLES_RELEASE_TYPE, circles_release_type);
        intent.putExtra(CIRCLES_RELEASE_URL, circles_release_url);
        fragment.startActivityForResult(intent, REQUEST_CODE_CIRCLES_RELEASE);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toCirclesRelease(Fragment fragment, int circles_release_type, ArrayList<ImageItem> IMAGES) {
        // The image-list Fragment variant; the result also returns to the fragment.
        Intent intent = new Intent(fragment.getContext(), CirclesReleaseActivity.class);
        intent.putExtra(CIRCLES_RELEASE_TYPE, circles_release_type);
        intent.putExtra("IMAGES", IMAGES);
        fragment.startActivityForResult(intent, REQUEST_CODE_CIRCLES_RELEASE);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //频道定制
    public static void toChannel(Fragment fragment) {
        // Uses fade_entry instead of the slide, with hold for the outgoing screen.
        Intent intent = new Intent(fragment.getContext(), ChannelActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_entry, R.anim.hold);

    }

    public static void toChannelNews(Fragment fragment, int FragmentType) {
        // FragmentType is sent under FRAGMENT_TYPE, with a fade entry.
        Intent intent = new Intent(fragment.getContext(), ChannelNewsActivity.class);
        intent.putExtra(FRAGMENT_TYPE, FragmentType);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.fade_entry, R.anim.hold);

    }

    //跳转标签
    public static void toLabel(Context context) {
        // The Context overload with a fade entry, which needs an Activity context for the cast.
        Intent intent = new Intent(context, LableActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_entry, R.anim.hold);
    }

    //跳转大图
    public static void toBigPhoto(Context context, ArrayList<CirclesInfo> circles, int postion) {
        // putParcelableArrayListExtra accepts only lists of Parcelable, so CirclesInfo is
        // Parcelable. postion is the starting index under PHOTO_INDEX_KEY.
        Intent intent = new Intent(context, BigPhotoActivity.class);
        intent.putParcelableArrayListExtra(BIG_PHOTO_KEY, circles);
        intent.putExtra(PHOTO_INDEX_KEY, postion);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //跳转发圈详情
    public static void toCirclesDetail(Context context, String cricle_id, String vid, String circles_release_type) {
        // All three values are strings, including circles_release_type, which toCirclesRelease
        // sends as an int.
        Intent intent = new Intent(context, CirclesDetailActivity.class);
        intent.putExtra(CIRCLE_ID, cricle_id);
        intent.putExtra(VID, vid);
        intent.putExtra(CIRCLES_RELEASE_TYPE, circles_release_type);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toCirclesDetail(Context context, CirclesDetailListInfo circlesInfo, boolean isFormMime) {
        // The object is written whole into the Intent through a Parcelable or Serializable
        // putExtra overload, and IS_FROM_MINE carries the boolean.
        Intent intent = new Intent(context, CirclesDetailActivity.class);
        intent.putExtra(CIRCLES_DETAIL_LIST_INFO, circlesInfo);
        intent.putExtra(IS_FROM_MINE, isFormMime);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    // 妈妈状态

    public static void toMotherStatus(Context context, boolean isFormMime) {
        // Only the IS_FROM_MINE boolean is sent.
        Intent intent = new Intent(context, MontherStatuActivity.class);
        intent.putExtra(IS_FROM_MINE, isFormMime);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    //跳转工具箱详情
    public static void toTools(Fragment fragment, int type, String title, String url) {
        // Type 6 goes to toFetalMovement and type 9 to toOvulationTools, each with tools_id built
        // as "" + type (for example "6") and url passed as message_content. Type 8 goes to
        // toOvulationCalculation with only the title. Those Context overloads cast
        // fragment.getContext() to Activity, so it must be the host Activity.
        if (type == 6) {
            toFetalMovement(fragment.getContext(), "" + type, title, url);
        } else if (type == 9) {
            UIHelper.toOvulationTools(fragment.getContext(), "" + type, title, url);
        } else if (type == 8) {
            UIHelper.toOvulationCalculation(fragment.getContext(), title);
        } else {
            // Any other type, for example 3, opens ToolsCommonActivity with only TOOLS_URL set,
            // and the title is not sent.
            Intent intent = new Intent(fragment.getContext(), ToolsCommonActivity.class);
            intent.putExtra(TOOLS_URL, url);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.fade_entry, R.anim.hold);
        }
    }

    public static void toTools(Context context, int type, String title, String content_url, String message_content) {
        // Same routing by type as the Fragment overload, but message_content, not content_url, is
        // sent to the fetal movement and ovulation screens.
        if (type == 6) {
            toFetalMovement(context, "" + type, title, message_content);
        } else if (type == 9) {
            UIHelper.toOvulationTools(context, "" + type, title, message_content);
        } else if (type == 8) {
            UIHelper.toOvulationCalculation(context, title);
        } else {
            // The fallback puts content_url under TOOLS_URL and uses the slide entry, whereas the
            // Fragment fallback fades.
            Intent intent = new Intent(context, ToolsCommonActivity.class);
            intent.putExtra(TOOLS_URL, content_url);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    //胎动个性化
    public static void toFetalMovement(Context context, String tools_id, String tools_name, String message_content) {
        // tools_id, tools_name and message_content are all sent as strings.
        Intent intent = new Intent(context, FetalMovementActivity.class);
        intent.putExtra(TOOLS_ID, tools_id);
        intent.putExtra(TOOLS_NAME, tools_name);
        intent.putExtra(MESSAGE_CONTENT, message_content);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toFetalMovement(Fragment fragment, String tools_id, String tools_name) {
        // No MESSAGE_CONTENT is sent here. The start goes through the fragment's context, and no
        // result is requested.
        Intent intent = new Intent(fragment.getContext(), FetalMovementActivity.class);
        intent.putExtra(TOOLS_ID, tools_id);
        intent.putExtra(TOOLS_NAME, tools_name);
        fragment.getContext().startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    //排卵个性化
    public static void toOvulationTools(Context context, String tools_id, String tools_name, String message_content) {
        // Same three string extras as toFetalMovement, but targets OvulationToolsActivity.
        Intent intent = new Intent(context, OvulationToolsActivity.class);
        intent.putExtra(TOOLS_ID, tools_id);
        intent.putExtra(TOOLS_NAME, tools_name);
        intent.putExtra(MESSAGE_CONTENT, message_content);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toOvulationTools(Fragment fragment, String tools_id, String tools_name) {
        // Like the Fragment overload of toFetalMovement, this sends no MESSAGE_CONTENT.
        Intent intent = new Intent(fragment.getContext(), OvulationToolsActivity.class);
        intent.putExtra(TOOLS_ID, tools_id);
        intent.putExtra(TOOLS_NAME, tools_name);
        fragment.getContext().startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    public static void toOvulationToolsHelp(Context context, String message_content, boolean tools_status) {
        // Sends message_content plus the boolean tools_status under TOOLS_STATUS.
        Intent intent = new Intent(context, OvulationToolsHelpActivity.class);
        intent.putExtra(MESSAGE_CONTENT, message_content);
        intent.putExtra(TOOLS_STATUS, tools_status);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //排卵日计算
    public static void toOvulationCalculation(Context context, String tools_name) {
        // Only TOOLS_NAME is sent, which is why toTools passes just the title for type 8.
        Intent intent = new Intent(context, OvulationCalculationActivity.class);
        intent.putExtra(TOOLS_NAME, tools_name);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    public static void toOvulationCalculation(Fragment fragment, String tools_name) {
        // Fragment variant; it starts through fragment.getContext() and animates on the host
        // Activity.
        Intent intent = new Intent(fragment.getContext(), OvulationCalculationActivity.class);
        intent.putExtra(TOOLS_NAME, tools_name);
        fragment.getContext().startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    //胎动规则

    public static void toFetalMovementRule(Context context, String tools_id, boolean tools_status) {
        // tools_id is a String and tools_status a boolean, under TOOLS_ID and TOOLS_STATUS.
        Intent intent = new Intent(context, FetalMovementRuleActivity.class);
        intent.putExtra(TOOLS_ID, tools_id);
        intent.putExtra(TOOLS_STATUS, tools_status);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    /**
     * 判断是否需要登录，未登录时弹出登录提示框
     */
    public static boolean checkLogin(final Fragment fragment) {
        // Starts true and becomes false only in the branch below, so the method returns true
        // exactly when the stored flag equals "0".
        boolean isLogin = true;
        // Any value other than "0" counts as not logged in. equals is called on the returned
        // value, so a null would throw NullPointerException here.
        if (!PrefStore.getIsAnonymous().equals("0")) {
            // The first listener starts login and the second does nothing, so choosing it just
            // closes the dialog.
            DialogUtils.showConfirmDialog(fragment.getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Passing false starts login for a result. REQUEST_CODE_LOGIN then comes back
                    // to this fragment's onActivityResult.
                    toLogin(fragment, false);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            // false is returned while the dialog is still showing, before the user picks. Callers
            // must stop their action here and not wait on the dialog's choice.
            isLogin = false;
        }
        return isLogin;
    }

    /**
     * 判断是否登录，未登录时弹出登录提示框
     *
     * @param context
     */
    public static boolean checkLogin(final Context context) {
        boolean isLogin = true;
        // Same rule as the Fragment overload: only "0" passes without a prompt.
        if (!PrefStore.getIsAnonymous().equals("0")) {
            DialogUtils.showConfirmDialog(context, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Calls toLogin(context, false), which casts context to Activity. The result
                    // lands under REQUEST_CODE_LOGIN in that Activity.
                    toLogin(context, false);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            // Returned immediately, so any later login outcome is seen only through
            // onActivityResult.
            isLogin = false;
        }
        return isLogin;
    }
}
