/*
 * Marker view contract for the fetal movement screen; it adds nothing to BaseView.
 */
package com.selviro.brocast.module.mine.toolsDetail.fetalMovement;

import com.selviro.brocast.module.base.BaseView;

public interface FetalMovementView extends BaseView {
}
