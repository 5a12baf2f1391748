/*
 * ChatItemAnimator attaches this callback to one holder's add animation. It reports back through
 * the animator's dispatch methods and its shared animatingHolders set. The end callback has to run
 * for that set to stay accurate, because the isRunning check after the removal decides whether
 * dispatchAnimationsFinished fires.
 */
package flipboard.flipchat;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Listener for one holder's add animation. It reports the start, resets the alpha on cancel, and at
 * the end reports the finish and drops the holder.
 */
final class AddAnimationListener implements ViewPropertyAnimatorListener {
    final ChatItemAnimator outer;
    final RecyclerView.ViewHolder holder;
    /**
     * This is the animator that drives this holder's animation, kept so that the end callback can
     * clear itself as listener.
     */
    final ViewPropertyAnimatorCompat animator;

    AddAnimationListener(ChatItemAnimator outer, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        this.outer = outer;
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(View v) {
        // This tells the RecyclerView machinery that the add for this holder has begun.
        outer.dispatchAddStarting(holder);
    }

    @Override
    public final void onAnimationCancel(View v) {
        // Cancel only puts back full opacity, so an interrupted fade-in does not leave the row
        // partly see-through. The finish bookkeeping is left to onAnimationEnd.
        ViewCompat.setAlpha(v, 1.0F);
    }

    @Override
    public final void onAnimationEnd(View v) {
        // Detached first so no later callback from this animator reaches the holder.
        animator.setListener(null);
        outer.dispatchAddFinished(holder);
        // The holder leaves the running set before the check below, so the count is current.
        outer.animatingHolders.remove(holder);
        // Only the last animation to end reports that all animations are finished.
        if (!outer.isRunning()) {
            outer.dispatchAnimationsFinished();
        }
    }
}
