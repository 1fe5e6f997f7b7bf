/*
 * Binds and releases the activity's player view for ButterKnife. The constructor looks up
 * R.id.video_player as an IjkPlayerView, and unbind sets the field to null after the base unbind.
 */
package com.selviro.brocast.module.lesson.onDemand;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.liveBrocast.player.media.IjkPlayerView;

public class VideoPlayerActivity_Unbinder<T extends VideoPlayerActivity> extends BaseUnbinder<T> {
  public VideoPlayerActivity_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

      target.mVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", IjkPlayerView.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    super.unbind();

      target.mVideoPlayer = null;
  }
}
