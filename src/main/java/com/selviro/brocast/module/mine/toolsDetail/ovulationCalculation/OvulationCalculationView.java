/*
 * Marker view contract for the ovulation screen, adding nothing to BaseView.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation;

import com.selviro.brocast.module.base.BaseView;

public interface OvulationCalculationView extends BaseView {
}
