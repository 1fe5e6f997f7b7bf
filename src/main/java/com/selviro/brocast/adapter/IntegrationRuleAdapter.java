/*
 * Shows each log entry as a row with its text, its time and an amount styled by sign. Non-negative
 * amounts get a "+" prefix, bold weight and the layout's own text colors. Other amounts get normal
 * weight and a fixed dark color. The layout's original colors are cached on the view so a recycled
 * row that was recolored can be restored.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.selviro.brocast.utils.ViewUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class IntegrationRuleAdapter extends BaseQuickAdapter<IntegrationRuleInfo> {

    public IntegrationRuleAdapter(Context context) {
        super(context);
    }

    public IntegrationRuleAdapter(Context context, List<IntegrationRuleInfo> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_integation_rule;
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegrationRuleInfo item) {
        bindRule(holder, item);
    }

    protected void bindRule(BaseViewHolder holder, IntegrationRuleInfo item) {
        TextView content = (TextView) holder.getView(R.id.tv_integration_rule_titile);
        TextView time = (TextView) holder.getView(R.id.tv_integration_rule_time);
        TextView total = (TextView) holder.getView(R.id.tv_integration_rule_total);
        // The tag keyed by the view id holds the ColorStateList from inflation. The null check
        // means only the first bind of each view captures it, before either branch below changes
        // the color.
        if (total.getTag(R.id.tv_integration_rule_total) == null) {
            total.setTag(R.id.tv_integration_rule_total, total.getTextColors());
        }
        content.setText(item.getLog_text());
        time.setText(item.getC_time());
        // The amount is parsed with Integer.valueOf, so a non-empty amount must be an integer
        // string. An empty or null amount goes to the else branch. For example, "5" shows "+5" in
        // bold with the cached colors, and "-3" shows "-3" in normal weight and dark color.
        if (!TextUtils.isEmpty(item.getAmount()) && (Integer.valueOf(item.getAmount())) >= 0) {
            total.setText("+" + item.getAmount());
            total.setTextColor((ColorStateList) total.getTag(R.id.tv_integration_rule_total));
            ViewUtils.setBold(total);
        } else {
            ViewUtils.setNormal(total);
            total.setText(item.getAmount());
            total.setTextColor(mContext.getResources().getColor(R.color.common_buttom_light_black));
        }
    }
}
