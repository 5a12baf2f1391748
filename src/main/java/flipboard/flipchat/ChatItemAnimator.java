/*
 * Animates RecyclerView items on the conversation screen. An added item pops in from half size and
 * transparent to full size, with an overshoot. Removals, moves and changes go to a
 * DefaultItemAnimator. animateAdd stages a holder at its start values in pendingAdds, and
 * runPendingAnimations then starts each staged animation and records the holder in
 * animatingHolders. endAnimation and endAnimations snap staged holders to their final values and
 * report the add as finished, so RecyclerView is not left waiting for them.
 */
package flipboard.flipchat;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;

final class ChatItemAnimator extends RecyclerView.ItemAnimator {
    private RecyclerView.ItemAnimator defaultAnimator = new DefaultItemAnimator();
    /**
     * Holders staged by animateAdd whose animation has not started yet; the list is emptied at the
     * end of every runPendingAnimations.
     */
    private ArrayList<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    /**
     * Holders whose add animation has started; isRunning stays true while any holder remains in
     * this list.
     */
    ArrayList<RecyclerView.ViewHolder> animatingHolders = new ArrayList<>();
    final ConversationActivity activity;

    ChatItemAnimator(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void runPendingAnimations() {
        defaultAnimator.runPendingAnimations();
        for (final RecyclerView.ViewHolder holder : this.pendingAdds) {
            View view = holder.itemView;
            this.animatingHolders.add(holder);
            ViewPropertyAnimatorCompat prop = ViewCompat.animate(view);
            // Animates from the 0.5 scale and 0 alpha set in animateAdd to full size over 300 ms.
            // The overshoot tension of 1.5 carries the item briefly past scale 1 before it
            // settles.
            ViewPropertyAnimatorCompat propAnim = prop.alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(new OvershootInterpolator(1.5f));
            propAnim.setListener(new AddAnimationListener(this, holder, prop));
            propAnim.start();
        }
        this.pendingAdds.clear();
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        // Ends any animation still on this holder first, so the staged start values below are not
        // overwritten.
        endAnimation(viewHolder);
        viewHolder.itemView.setScaleY(0.5f);
        viewHolder.itemView.setScaleX(0.5f);
        viewHolder.itemView.setAlpha(0.0f);
        pendingAdds.add(viewHolder);
        // Returning true tells RecyclerView that runPendingAnimations must be called to start this
        // add.
        return true;
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder holder) {
        return defaultAnimator.animateRemove(holder);
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder holder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return defaultAnimator.animateMove(holder, fromLeft, fromTop, toLeft, toTop);
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldViewHolder,
                                       RecyclerView.ViewHolder newViewHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return defaultAnimator.animateChange(oldViewHolder, newViewHolder, fromLeft, fromTop, toLeft, toTop);
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
        defaultAnimator.endAnimation(viewHolder);
        viewHolder.itemView.animate().cancel();
        // Only a holder that is still staged is snapped to full size and reported finished here;
        // for a holder already animating, its animation is only cancelled.
        if (pendingAdds.remove(viewHolder)) {
            viewHolder.itemView.setAlpha(1);
            viewHolder.itemView.setScaleX(1);
            viewHolder.itemView.setScaleY(1);
            dispatchAddFinished(viewHolder);
        }
    }

    @Override
    public final void endAnimations() {
        defaultAnimator.endAnimations();
        // Cancels every started add animation, walking the list from its end.
        for (int i = animatingHolders.size() - 1; i >= 0; i--) {
            ViewPropertyAnimatorCompat propAnim = ViewCompat.animate(animatingHolders.get(i).itemView);
            propAnim.cancel();
        }
        for (RecyclerView.ViewHolder holder : pendingAdds) {
            holder.itemView.setAlpha(1);
            holder.itemView.setScaleX(1);
            holder.itemView.setScaleY(1);
            dispatchAddFinished(holder);
        }
        pendingAdds.clear();
    }

    @Override
    public final boolean isRunning() {
        return !animatingHolders.isEmpty() || defaultAnimator.isRunning();
    }
}
