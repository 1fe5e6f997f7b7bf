/*
 * Implements ButterKnife's ViewBinder for the help screen by constructing an
 * OvulationToolsHelpActivityBinder, whose constructor does the view lookups.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OvulationToolsHelpActivity_ViewBinder
		implements ViewBinder<OvulationToolsHelpActivity> {
	@Override
	public Unbinder bind(Finder finder, OvulationToolsHelpActivity target,
						 Object source) {
		// The returned Unbinder is that binder, and calling its unbind() releases the views.
		return createBinding(finder, target, source);
	}

	public Unbinder createBinding(
			Finder finder, OvulationToolsHelpActivity target, Object source) {
		return new OvulationToolsHelpActivityBinder<OvulationToolsHelpActivity>(
				target, finder, source);
	}
}
