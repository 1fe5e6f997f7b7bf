/*
 * Looks up every view the news article screen needs from a source through a Butter Knife Finder,
 * stores each one in a field of the activity, and installs debounced click listeners on 19 of
 * them. Each of those listeners forwards the clicked view to the activity's single onClick method.
 * The constructor does all the binding at once, and every id is required, so a layout that lacks
 * any of them fails during construction. unbind reverses the work: it clears the activity's view
 * fields, then detaches each listener through the references the binder kept, and should run only
 * once per binder.
 */
package com.selviro.brocast.module.news.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ddz.floatingactionbutton.FloatingActionButton;
import com.ddz.floatingactionbutton.FloatingActionMenu;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaNewsController;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.MyScrollView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;

/**
 * Binds the views of {@link NewsArticleActivity} and routes their clicks to its onClick method.
 */
public class NewsArticleActivityBinder<T extends NewsArticleActivity> extends BaseUnbinder<T> {
    /**
     * Binding happens in the order written, so if a later lookup throws, the fields assigned and
     * listeners installed before it stay in place on the target, and no binder is returned to
     * unbind them.
     */
    public NewsArticleActivityBinder(final T target, Finder finder, Object source) {
        // The base class receives the same target, finder and source, and unbind later reads the
        // target back through this.target, so this call must come before the binder is used.
        super(target, finder, source);

        // One scratch variable is reused for every clickable view, because each is first fetched
        // as a plain View to attach the listener and then cast for the typed field.
        View view;
        // findRequiredViewAsType looks the id up in source and casts it in one step, throwing if
        // the id is absent or the view has another type; the quoted text only names the field in
        // that error.
        target.mTvNewsArticleTitle = finder.findRequiredViewAsType(source, R.id.tv_news_article_title, "field 'mTvNewsArticleTitle'", TextView.class);
        target.mIvNewsArticleAvater = finder.findRequiredViewAsType(source, R.id.iv_news_article_avater, "field 'mIvNewsArticleAvater'", CircleImageView.class);
        target.mTvNewsArticleAuthorIntroduction = finder.findRequiredViewAsType(source, R.id.tv_news_article_author_introduction, "field 'mTvNewsArticleAuthorIntroduction'", TextView.class);
        target.mTvNewsAddress = finder.findRequiredViewAsType(source, R.id.tv_news_address, "field 'mTvNewsAddress'", TextView.class);
        // Clickable views take two steps, an untyped lookup followed by castView, because the
        // listener is attached to the plain View while the activity field needs the concrete type.
        // The description names both the field and onClick so a failure points at both bindings.
        view = finder.findRequiredView(source, R.id.rv_news_article_author_introduction, "field 'mRvNewsArticleAuthorIntroduction' and method 'onClick'");
        target.mRvNewsArticleAuthorIntroduction = finder.castView(view, R.id.rv_news_article_author_introduction, "field 'mRvNewsArticleAuthorIntroduction'", RelativeLayout.class);
        // The binder keeps its own reference because unbind nulls the activity's field before it
        // detaches the listener, and would otherwise have no way to reach this view.
        viewRvNewsArticleAuthorIntroduction = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double
        // tap on this area reaches the activity as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target, so the view holds a reference
                // to the activity until unbind detaches the listener. onClick receives the clicked
                // view and must tell the sources apart itself, for example by id.
                target.onClick(v);
            }
        });
        // The scrollview footer is clickable as a whole RelativeLayout, with no separate handler;
        // it shares the same onClick path as every other source here.
        view = finder.findRequiredView(source, R.id.rv_news_articles_scrollview_foot, "field 'mRvNewsArticlesScrollviewFoot' and method 'onClick'");
        target.mRvNewsArticlesScrollviewFoot = finder.castView(view, R.id.rv_news_articles_scrollview_foot, "field 'mRvNewsArticlesScrollviewFoot'", RelativeLayout.class);
        viewRvNewsArticlesScrollviewFoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The praise icon and its text are bound without listeners; taps on them reach onClick
        // only through the enclosing praise layout bound just below.
        target.mIvArticlePraise = finder.findRequiredViewAsType(source, R.id.iv_article_praise, "field 'mIvArticlePraise'", ImageView.class);
        target.mTvArticlePraise = finder.findRequiredViewAsType(source, R.id.tv_article_praise, "field 'mTvArticlePraise'", TextView.class);
        // The praise layout is the click target for the icon and text above it. The praise,
        // collect and share groups each follow this same pattern: two plain views, then one
        // clickable container.
        view = finder.findRequiredView(source, R.id.lv_article_praise, "field 'mLvArticlePraise' and method 'onClick'");
        target.mLvArticlePraise = finder.castView(view, R.id.lv_article_praise, "field 'mLvArticlePraise'", LinearLayout.class);
        viewLvArticlePraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The collect group mirrors the praise group: icon and text as plain fields, with the
        // surrounding LinearLayout carrying the listener.
        target.mIvArticleCollect = finder.findRequiredViewAsType(source, R.id.iv_article_collect, "field 'mIvArticleCollect'", ImageView.class);
        target.mTvArticleCollect = finder.findRequiredViewAsType(source, R.id.tv_article_collect, "field 'mTvArticleCollect'", TextView.class);
        view = finder.findRequiredView(source, R.id.lv_article_collect, "field 'mLvArticleCollect' and method 'onClick'");
        target.mLvArticleCollect = finder.castView(view, R.id.lv_article_collect, "field 'mLvArticleCollect'", LinearLayout.class);
        viewLvArticleCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The share group follows the same layout-owns-the-click pattern as praise and collect.
        // The floating buttons further down offer the same three actions and also forward to
        // onClick.
        target.mIvArticleShare = finder.findRequiredViewAsType(source, R.id.iv_article_share, "field 'mIvArticleShare'", ImageView.class);
        target.mTvArticleShare = finder.findRequiredViewAsType(source, R.id.tv_article_share, "field 'mTvArticleShare'", TextView.class);
        view = finder.findRequiredView(source, R.id.lv_article_share, "field 'mLvArticleShare' and method 'onClick'");
        target.mLvArticleShare = finder.castView(view, R.id.lv_article_share, "field 'mLvArticleShare'", LinearLayout.class);
        viewLvArticleShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here the video player views are bound as plain typed fields with no listeners, so
        // anything they do on touch must be set up by the activity or by the views themselves.
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        // Both the main video view and the auxiliary one below are required, so the layout must
        // contain both even when only one is used.
        target.mPolyvVideoView = finder.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mPolyvVideoView'", PolyvVideoView.class);
        target.mViewLayout = finder.findRequiredViewAsType(source, R.id.view1_layout, "field 'mViewLayout'", RelativeLayout.class);
        target.mIvFullScreen = finder.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'mIvFullScreen'", ImageView.class);
        target.mTvFullScreen = finder.findRequiredViewAsType(source, R.id.tv_full_screen, "field 'mTvFullScreen'", TextView.class);
        target.mLvFullScreen = finder.findRequiredViewAsType(source, R.id.lv_full_screen, "field 'mLvFullScreen'", LinearLayout.class);
        target.mLogo = finder.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mPolyvPlayerLightView = finder.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mPolyvPlayerLightView'", PolyvPlayerLightView.class);
        target.mPolyvPlayerVolumeView = finder.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mPolyvPlayerVolumeView'", PolyvPlayerVolumeView.class);
        target.mPolyvPlayerProgressView = finder.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mPolyvPlayerProgressView'", PolyvPlayerProgressView.class);
        target.mLoadingProgress = finder.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
        target.mPolyvAuxiliaryVideoView = finder.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'mPolyvAuxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
        target.mAuxiliaryLoadingProgress = finder.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'mAuxiliaryLoadingProgress'", ProgressBar.class);
        target.mPolyvPlayerFirstStartView = finder.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'mPolyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
        // The media controller field is typed as the app's PolyvPlayerMediaNewsController; if the
        // layout declares a different class at this id, the cast inside the lookup throws.
        target.mPolyvPlayerMediaController = finder.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mPolyvPlayerMediaController'", PolyvPlayerMediaNewsController.class);
        // The toolbar container itself is clickable and forwards to the same onClick as the
        // buttons inside the title area.
        view = finder.findRequiredView(source, R.id.fl_toolbar, "field 'mFlToolbar' and method 'onClick'");
        target.mFlToolbar = finder.castView(view, R.id.fl_toolbar, "field 'mFlToolbar'", RelativeLayout.class);
        viewFlToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Several containers such as the bottom navigation and article wrapper are bound without
        // listeners, which suggests the activity only shows, hides or fills them.
        target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
        target.mRvNewsArticle = finder.findRequiredViewAsType(source, R.id.rv_news_article, "field 'mRvNewsArticle'", RelativeLayout.class);
        // The follow control is a TextView with a click listener rather than a button; its cast is
        // checked against TextView, so a Button subclass at this id also passes.
        view = finder.findRequiredView(source, R.id.tv_news_article_author_follow, "field 'mTvNewsArticleAuthorFollow' and method 'onClick'");
        target.mTvNewsArticleAuthorFollow = finder.castView(view, R.id.tv_news_article_author_follow, "field 'mTvNewsArticleAuthorFollow'", TextView.class);
        viewTvNewsArticleAuthorFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvNewsArticleAuthorAbout = finder.findRequiredViewAsType(source, R.id.tv_news_article_author_about, "field 'mTvNewsArticleAuthorAbout'", TextView.class);
        // The related-news list is bound as a RecyclerView, and its adapter and layout manager are
        // not set here, so the activity has to supply them before the list can show anything.
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mLvNewsArticleAuthorAbout = finder.findRequiredViewAsType(source, R.id.lv_news_article_author_about, "field 'mLvNewsArticleAuthorAbout'", LinearLayout.class);
        // The scroll view uses the app's MyScrollView type, so the layout must declare that exact
        // class or a subclass at this id for the cast to succeed.
        target.mSvNewsArticle = finder.findRequiredViewAsType(source, R.id.sv_news_article, "field 'mSvNewsArticle'", MyScrollView.class);
        // The back button is an ImageButton; like every other clickable view it gets no dedicated
        // handler and goes through onClick.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The avatar in the toolbar area is clickable, while the avatars bound earlier and later
        // as plain fields are not.
        view = finder.findRequiredView(source, R.id.iv_news_tools_article_avater, "field 'mIvNewsToolsArticleAvater' and method 'onClick'");
        target.mIvNewsToolsArticleAvater = finder.castView(view, R.id.iv_news_tools_article_avater, "field 'mIvNewsToolsArticleAvater'", CircleImageView.class);
        viewIvNewsToolsArticleAvater = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        // The field is named like a TextView but is cast to Button, and the cast follows the
        // declared class, so the layout view at this id must be a Button.
        view = finder.findRequiredView(source, R.id.tv_tools_news_ask, "field 'mTvToolsNewsAsk' and method 'onClick'");
        target.mTvToolsNewsAsk = finder.castView(view, R.id.tv_tools_news_ask, "field 'mTvToolsNewsAsk'", Button.class);
        viewTvToolsNewsAsk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvNewsArticleAuthorIntroductionCenter = finder.findRequiredViewAsType(source, R.id.tv_news_article_author_introduction_center, "field 'mTvNewsArticleAuthorIntroductionCenter'", TextView.class);
        // Two ask buttons exist, this one and the one with the 1 in its name further down, and
        // both send their clicks to the same onClick.
        view = finder.findRequiredView(source, R.id.bt_news_ask, "field 'mBtNewsAsk' and method 'onClick'");
        target.mBtNewsAsk = finder.castView(view, R.id.bt_news_ask, "field 'mBtNewsAsk'", Button.class);
        viewBtNewsAsk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNewsArticleView = finder.findRequiredViewAsType(source, R.id.tv_news_article_view, "field 'mTvNewsArticleView'", TextView.class);
        // Views with a 1 in their names form a second set of author, follow, ask, report and
        // view-count controls, bound the same way as the first set.
        target.mIvNewsArticle1Avater = finder.findRequiredViewAsType(source, R.id.iv_news_article1_avater, "field 'mIvNewsArticle1Avater'", CircleImageView.class);
        target.mTvNewsArticleAuthor1IntroductionCenter = finder.findRequiredViewAsType(source, R.id.tv_news_article_author1_introduction_center, "field 'mTvNewsArticleAuthor1IntroductionCenter'", TextView.class);
        target.mTvNewsArticleAuthor1Introduction = finder.findRequiredViewAsType(source, R.id.tv_news_article_author1_introduction, "field 'mTvNewsArticleAuthor1Introduction'", TextView.class);
        // The second follow control is clickable just like the first, so onClick has to recognise
        // both of them.
        view = finder.findRequiredView(source, R.id.tv_news_article_author1_follow, "field 'mTvNewsArticleAuthor1Follow' and method 'onClick'");
        target.mTvNewsArticleAuthor1Follow = finder.castView(view, R.id.tv_news_article_author1_follow, "field 'mTvNewsArticleAuthor1Follow'", TextView.class);
        viewTvNewsArticleAuthor1Follow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The second ask button is a clickable Button, bound with the same
        // untyped-lookup-then-cast steps as the first.
        view = finder.findRequiredView(source, R.id.bt_news1_ask, "field 'mBtNews1Ask' and method 'onClick'");
        target.mBtNews1Ask = finder.castView(view, R.id.bt_news1_ask, "field 'mBtNews1Ask'", Button.class);
        viewBtNews1Ask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The report control is clickable; its counterpart in the second set is bound a few lines
        // below.
        view = finder.findRequiredView(source, R.id.tv_news_article_report, "field 'mTvNewsArticleReport' and method 'onClick'");
        target.mTvNewsArticleReport = finder.castView(view, R.id.tv_news_article_report, "field 'mTvNewsArticleReport'", TextView.class);
        viewTvNewsArticleReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views up to the web view are plain typed fields, covering author wrappers, address text,
        // player containers, the audio layout and a cover image.
        target.mRvNewsArticleAuthor = finder.findRequiredViewAsType(source, R.id.rv_news_article_author, "field 'mRvNewsArticleAuthor'", RelativeLayout.class);
        target.mTvNews1Address = finder.findRequiredViewAsType(source, R.id.tv_news1_address, "field 'mTvNews1Address'", TextView.class);
        target.mLvNewsArticle = finder.findRequiredViewAsType(source, R.id.lv_news_article, "field 'mLvNewsArticle'", LinearLayout.class);
        target.mLvPloyvPlayer = finder.findRequiredViewAsType(source, R.id.lv_ployv_player, "field 'mLvPloyvPlayer'", LinearLayout.class);
        target.mIvVlmsCover = finder.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'mIvVlmsCover'", ImageView.class);
        target.mViewAudioLayout = finder.findRequiredViewAsType(source, R.id.view_audio_layout, "field 'mViewAudioLayout'", RelativeLayout.class);
        // The WebView is only looked up here; its settings and content are left entirely to the
        // activity.
        target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mIvRotataImg = finder.findRequiredViewAsType(source, R.id.iv_rotata_img, "field 'mIvRotataImg'", ImageView.class);
        // The finish control is an ImageView with a listener, separate from the back ImageButton
        // above, and both send their clicks to onClick.
        view = finder.findRequiredView(source, R.id.iv_news_finish, "field 'mIvNewsFinish' and method 'onClick'");
        target.mIvNewsFinish = finder.castView(view, R.id.iv_news_finish, "field 'mIvNewsFinish'", ImageView.class);
        viewIvNewsFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvNewsArticle1View = finder.findRequiredViewAsType(source, R.id.tv_news_article1_view, "field 'mTvNewsArticle1View'", TextView.class);
        // The second report control gets its own stored reference so unbind can detach it
        // independently of the first.
        view = finder.findRequiredView(source, R.id.tv_news_article1_report, "field 'mTvNewsArticle1Report' and method 'onClick'");
        target.mTvNewsArticle1Report = finder.castView(view, R.id.tv_news_article1_report, "field 'mTvNewsArticle1Report'", TextView.class);
        viewTvNewsArticle1Report = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvNewsVideoAuthor = finder.findRequiredViewAsType(source, R.id.rv_news_video_author, "field 'mRvNewsVideoAuthor'", RelativeLayout.class);
        // The three floating action buttons for praise, collect and share are each bound with a
        // listener, duplicating the click paths of the inline layouts above.
        view = finder.findRequiredView(source, R.id.fla_article_praise, "field 'mFlaArticlePraise' and method 'onClick'");
        target.mFlaArticlePraise = finder.castView(view, R.id.fla_article_praise, "field 'mFlaArticlePraise'", FloatingActionButton.class);
        viewFlaArticlePraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fla_article_collect, "field 'mFlaArticleCollect' and method 'onClick'");
        target.mFlaArticleCollect = finder.castView(view, R.id.fla_article_collect, "field 'mFlaArticleCollect'", FloatingActionButton.class);
        viewFlaArticleCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The share button is the last clickable view bound; its stored reference is also the last
        // one cleared in unbind.
        view = finder.findRequiredView(source, R.id.fla_article_share, "field 'mFlaArticleShare' and method 'onClick'");
        target.mFlaArticleShare = finder.castView(view, R.id.fla_article_share, "field 'mFlaArticleShare'", FloatingActionButton.class);
        viewFlaArticleShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The floating menu that holds the three buttons is bound without a listener; only the
        // buttons inside it forward clicks.
        target.mRightLabels = finder.findRequiredViewAsType(source, R.id.right_labels, "field 'mRightLabels'", FloatingActionMenu.class);
    }

    /**
     * Each field holds one clickable view, set once in the constructor and cleared in unbind. They
     * exist so listeners can still be removed after the activity's own fields are nulled.
     */
    private View viewRvNewsArticleAuthorIntroduction;
    private View viewRvNewsArticlesScrollviewFoot;
    private View viewLvArticlePraise;
    private View viewLvArticleCollect;
    private View viewLvArticleShare;
    private View viewFlToolbar;
    private View viewTvNewsArticleAuthorFollow;
    private View viewIvBack;
    private View viewIvNewsToolsArticleAvater;
    private View viewTvToolsNewsAsk;
    private View viewBtNewsAsk;
    private View viewTvNewsArticleAuthor1Follow;
    private View viewBtNews1Ask;
    private View viewTvNewsArticleReport;
    private View viewIvNewsFinish;
    private View viewTvNewsArticle1Report;
    private View viewFlaArticlePraise;
    private View viewFlaArticleCollect;
    private View viewFlaArticleShare;

    /**
     * unbind must run at most once per binder: a second call would call setOnClickListener on view
     * fields that the first call already set to null.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind runs, so the clearing below does not
        // depend on what the base unbind does to this.target.
        T target = this.target;

        // The base unbind runs before any field is cleared here, so any base-class cleanup sees
        // the activity's view fields still set.
        super.unbind();

        // Every view field the constructor assigned on the activity is nulled, which stops the
        // activity from keeping views alive after unbinding and makes later use fail with a
        // NullPointerException.
        target.mTvNewsArticleTitle = null;
        target.mIvNewsArticleAvater = null;
        target.mTvNewsArticleAuthorIntroduction = null;
        target.mTvNewsAddress = null;
        target.mRvNewsArticleAuthorIntroduction = null;
        target.mRvNewsArticlesScrollviewFoot = null;
        target.mIvArticlePraise = null;
        target.mTvArticlePraise = null;
        target.mLvArticlePraise = null;
        target.mIvArticleCollect = null;
        target.mTvArticleCollect = null;
        target.mLvArticleCollect = null;
        target.mIvArticleShare = null;
        target.mTvArticleShare = null;
        target.mLvArticleShare = null;
        target.mEmptyLayout = null;
        target.mPolyvVideoView = null;
        target.mViewLayout = null;
        target.mIvFullScreen = null;
        target.mTvFullScreen = null;
        target.mLvFullScreen = null;
        target.mLogo = null;
        target.mPolyvPlayerLightView = null;
        target.mPolyvPlayerVolumeView = null;
        target.mPolyvPlayerProgressView = null;
        target.mLoadingProgress = null;
        target.mPolyvAuxiliaryVideoView = null;
        target.mAuxiliaryLoadingProgress = null;
        target.mPolyvPlayerFirstStartView = null;
        target.mPolyvPlayerMediaController = null;
        target.mFlToolbar = null;
        target.mBottomNav = null;
        target.mRvNewsArticle = null;
        target.mTvNewsArticleAuthorFollow = null;
        target.mTvNewsArticleAuthorAbout = null;
        target.mRvNewsList = null;
        target.mLvNewsArticleAuthorAbout = null;
        target.mSvNewsArticle = null;
        target.mIvBack = null;
        target.mIvNewsToolsArticleAvater = null;
        target.mTitleLayout = null;
        target.mTvToolsNewsAsk = null;
        target.mTvNewsArticleAuthorIntroductionCenter = null;
        target.mBtNewsAsk = null;
        target.mTvTitle = null;
        target.mTvNewsArticleView = null;
        target.mIvNewsArticle1Avater = null;
        target.mTvNewsArticleAuthor1IntroductionCenter = null;
        target.mTvNewsArticleAuthor1Introduction = null;
        target.mTvNewsArticleAuthor1Follow = null;
        target.mBtNews1Ask = null;
        target.mTvNewsArticleReport = null;
        target.mRvNewsArticleAuthor = null;
        target.mTvNews1Address = null;
        target.mLvNewsArticle = null;
        target.mLvPloyvPlayer = null;
        target.mIvVlmsCover = null;
        target.mViewAudioLayout = null;
        target.mWebView = null;
        target.mIvRotataImg = null;
        target.mIvNewsFinish = null;
        target.mTvNewsArticle1View = null;
        target.mTvNewsArticle1Report = null;
        target.mRvNewsVideoAuthor = null;
        target.mFlaArticlePraise = null;
        target.mFlaArticleCollect = null;
        target.mFlaArticleShare = null;
        target.mRightLabels = null;

        // Removing each listener breaks the view-to-activity reference the anonymous listener
        // created; nulling the binder field then releases the view as well.
        viewRvNewsArticleAuthorIntroduction.setOnClickListener(null);
        viewRvNewsArticleAuthorIntroduction = null;
        viewRvNewsArticlesScrollviewFoot.setOnClickListener(null);
        viewRvNewsArticlesScrollviewFoot = null;
        viewLvArticlePraise.setOnClickListener(null);
        viewLvArticlePraise = null;
        viewLvArticleCollect.setOnClickListener(null);
        viewLvArticleCollect = null;
        viewLvArticleShare.setOnClickListener(null);
        viewLvArticleShare = null;
        viewFlToolbar.setOnClickListener(null);
        viewFlToolbar = null;
        viewTvNewsArticleAuthorFollow.setOnClickListener(null);
        viewTvNewsArticleAuthorFollow = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvNewsToolsArticleAvater.setOnClickListener(null);
        viewIvNewsToolsArticleAvater = null;
        viewTvToolsNewsAsk.setOnClickListener(null);
        viewTvToolsNewsAsk = null;
        viewBtNewsAsk.setOnClickListener(null);
        viewBtNewsAsk = null;
        viewTvNewsArticleAuthor1Follow.setOnClickListener(null);
        viewTvNewsArticleAuthor1Follow = null;
        viewBtNews1Ask.setOnClickListener(null);
        viewBtNews1Ask = null;
        viewTvNewsArticleReport.setOnClickListener(null);
        viewTvNewsArticleReport = null;
        viewIvNewsFinish.setOnClickListener(null);
        viewIvNewsFinish = null;
        viewTvNewsArticle1Report.setOnClickListener(null);
        viewTvNewsArticle1Report = null;
        viewFlaArticlePraise.setOnClickListener(null);
        viewFlaArticlePraise = null;
        viewFlaArticleCollect.setOnClickListener(null);
        viewFlaArticleCollect = null;
        // The list mirrors the constructor's order exactly, so a clickable view added there needs
        // a matching pair of lines here, or its listener keeps holding the activity.
        viewFlaArticleShare.setOnClickListener(null);
        viewFlaArticleShare = null;
    }
}
