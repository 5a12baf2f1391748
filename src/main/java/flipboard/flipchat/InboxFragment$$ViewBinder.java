/*
 * A ButterKnife binder. On bind it sets InboxFragment's conversationsList from the view with id
 * conversations_list, and on unbind it clears that field.
 */
package flipboard.flipchat;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import flipboard.app.R;

/**
 * Wires InboxFragment's conversation list.
 */
public class InboxFragment$$ViewBinder<T extends InboxFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, and its message names the field.
    view = finder.findRequiredView(source, R.id.conversations_list, "field 'conversationsList'");
    target.conversationsList = finder.castView(view, R.id.conversations_list, "field 'conversationsList'");
  }

  @Override public void unbind(T target) {
    // Clearing the field stops the fragment from keeping a view that is no longer shown.
    target.conversationsList = null;
  }
}
