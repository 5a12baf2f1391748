/*
 * Wires a FeedItemViewVideo to its layout. bind stores the topic tag and image views in the target
 * and puts a debounced listener on the flip button that calls onFlipClicked. unbind nulls only
 * those two fields.
 */
package flipboard.flipchat;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import flipboard.app.R;

public class FeedItemViewVideo$$ViewBinder<T extends FeedItemViewVideo> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flipchat_topic_tag, "field 'topicTag'");
    target.topicTag = finder.castView(view, R.id.flipchat_topic_tag, "field 'topicTag'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // The flip button is looked up only to attach the listener, and no field keeps a reference to
    // it.
    view = finder.findRequiredView(source, R.id.flip_button, "method 'onFlipClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onFlipClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.topicTag = null;
    target.image = null;
  }
}
