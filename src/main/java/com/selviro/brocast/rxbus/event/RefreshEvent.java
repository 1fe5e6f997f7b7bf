package com.selviro.brocast.rxbus.event;

/**
 * Posted after the photo list changed, so lists can reload.
 */
public class RefreshEvent {
  public RefreshEvent() {
  }
}
