/*
 * BaseView that also receives a single loaded result as an untyped Object.
 */
package com.selviro.brocast.module.base;

public interface ObjectView extends BaseView{
      void showObject(Object object);
}
