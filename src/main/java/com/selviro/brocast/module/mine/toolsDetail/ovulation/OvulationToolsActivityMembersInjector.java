/*
 * Fills an OvulationToolsActivity's injected dependencies from two providers: the presenter
 * through the shared BaseActivityMembersInjector helper, and the adapter directly.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulation;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.base.RequestPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvulationToolsActivityMembersInjector
		implements MembersInjector<OvulationToolsActivity> {
	@Override
	public void injectMembers(OvulationToolsActivity obj) {
		injectFields(obj);
	}

	private final Provider<RequestPresenter> presenterProvider;

	private final Provider<BaseQuickAdapter> adapterProvider;

	public OvulationToolsActivityMembersInjector(
			Provider<RequestPresenter> presenterProvider,
			Provider<BaseQuickAdapter> adapterProvider) {
		// These checks run only when JVM assertions are enabled; otherwise a null provider is
		// stored and fails later on get().
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert adapterProvider != null;
		this.adapterProvider = adapterProvider;
	}

	public static MembersInjector<OvulationToolsActivity> create(
			Provider<RequestPresenter> presenterProvider,
			Provider<BaseQuickAdapter> adapterProvider) {
		return new OvulationToolsActivityMembersInjector(presenterProvider, adapterProvider);
	}

	public void injectFields(OvulationToolsActivity instance) {
		// A null activity is rejected up front. adapterProvider.get() is called on every
		// injection, so injecting again replaces the adapter field.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		BaseActivityMembersInjector.injectActivityWithProvider(instance, this.presenterProvider);
		instance.adapter = adapterProvider.get();
	}

	/**
	 * Sets only the adapter, from whatever provider is passed, without the null check that
	 * injectFields makes.
	 */
	public static void injectAdapter(OvulationToolsActivity instance,
									 Provider<BaseQuickAdapter> copyAdapaterProvider) {
		instance.adapter = copyAdapaterProvider.get();
	}
}
