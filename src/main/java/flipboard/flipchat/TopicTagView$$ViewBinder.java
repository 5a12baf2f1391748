/*
 * Binds a TopicTagView. It stores the topic_tag_title view in title and gives the
 * flipchat_topic_tag view a debounced listener that calls onClick. unbind nulls only title.
 */
package flipboard.flipchat;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import flipboard.app.R;

public class TopicTagView$$ViewBinder<T extends TopicTagView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_tag_title, "field 'title'");
    target.title = finder.castView(view, R.id.topic_tag_title, "field 'title'");
    // The lookup also matches the TopicTagView itself when the view carries this id, as the cards
    // that include it do.
    view = finder.findRequiredView(source, R.id.flipchat_topic_tag, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
