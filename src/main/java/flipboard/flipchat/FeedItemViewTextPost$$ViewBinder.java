/*
 * Wires a FeedItemViewTextPost to its inflated layout. bind finds the topic tag, title and excerpt
 * views by id, casts each into the matching target field, and puts a debounced click listener on
 * the flip button that calls onFlipClicked. unbind clears the three fields but leaves that
 * listener attached.
 */
package flipboard.flipchat;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import flipboard.app.R;

public class FeedItemViewTextPost$$ViewBinder<T extends FeedItemViewTextPost> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.flipchat_topic_tag, "field 'topicTag'");
    target.topicTag = finder.castView(view, R.id.flipchat_topic_tag, "field 'topicTag'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.excerpt, "field 'excerpt'");
    target.excerpt = finder.castView(view, R.id.excerpt, "field 'excerpt'");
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
    target.title = null;
    target.excerpt = null;
  }
}
