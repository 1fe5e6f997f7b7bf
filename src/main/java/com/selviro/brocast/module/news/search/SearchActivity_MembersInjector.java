/*
 * Dagger members injector for SearchActivity. It holds one provider for the presenter and one for
 * the adapter. injectMembers fills both into an activity, the presenter through
 * BaseActivityMembersInjector and the adapter directly into its field. create is a factory that
 * calls the same constructor.
 */
package com.selviro.brocast.module.news.search;

import dagger.MembersInjector;

import com.selviro.brocast.module.base.BaseActivityMembersInjector;
import com.selviro.brocast.module.news.newslist.NewsListPresenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity>{
	private final Provider<NewsListPresenter> presenterProvider;
	private final Provider<BaseQuickAdapter> adapterProvider;

	public SearchActivity_MembersInjector(Provider<NewsListPresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
		// These asserts run only when the JVM has assertions enabled.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert adapterProvider != null;
		this.adapterProvider = adapterProvider;
	}

	public static MembersInjector<SearchActivity> create(Provider<NewsListPresenter> presenterProvider,Provider<BaseQuickAdapter> adapterProvider) {
		return new SearchActivity_MembersInjector(presenterProvider,adapterProvider);
	}

	@Override
	public void injectMembers(SearchActivity instance) {
		this.injectActivity(instance);
	}

	/**
	 * 注入活动
	 */
	public void injectActivity(SearchActivity instance) {
		// A null activity fails fast with a NullPointerException before either provider is asked
		// for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivityMembersInjector.injectActivityWithProvider(instance, presenterProvider);
		instance.adapter = adapterProvider.get();
	}

	/**
	 * 注入适配器
	 */
	public static void injectAdapter(SearchActivity instance,Provider<BaseQuickAdapter> adapterProvider) {
		instance.adapter = adapterProvider.get();
	}
}
