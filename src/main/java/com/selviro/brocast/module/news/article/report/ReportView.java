/*
 * Report screen contract: a BaseView plus the callback that receives the server's report reply.
 */
package com.selviro.brocast.module.news.article.report;

import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.module.base.BaseView;

/**
 * description: 新闻举报的activity
 * <p>
 */
public interface ReportView extends BaseView {
    void showReport(ReportInfo reportInfo);
}
