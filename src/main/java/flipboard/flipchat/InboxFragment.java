/*
 * Shows the user's conversations in a RecyclerView fed by a batched stream of conversation
 * changes. onCreateView inflates the layout and binds the list field. onViewCreated configures the
 * list, attaches a ConversationsAdapter and subscribes to FlipChatManager.observeConversations.
 * Each of the three subscriber actions is built with a reference to this fragment. onDestroyView
 * unbinds the view fields.
 */
package flipboard.flipchat;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.RxLifecycle;

import flipboard.activities.BaseFragment;
import flipboard.app.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class InboxFragment extends BaseFragment {
    @Bind(R.id.conversations_list) RecyclerView conversationsList;
    ConversationsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        conversationsList.setItemAnimator(new DefaultItemAnimator());
        // Declares that adapter changes do not alter the list's own size, so RecyclerView can skip
        // a full relayout on updates.
        conversationsList.setHasFixedSize(true);
        // Keeps up to ten offscreen rows attached before they go to the recycled pool.
        conversationsList.setItemViewCacheSize(10);
        adapter = new ConversationsAdapter(getActivity());
        conversationsList.setAdapter(adapter);

        // The subscription is tied to conversationsList through RxLifecycle, so it ends with that
        // view. Change batches go to ChangeBatchAction, and completion goes to the empty
        // ConversationStreamCompletedAction.
        Observable observable = FlipChatManager.observeConversations()
                .buffer(Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).repeat())
                .compose(RxLifecycle.bindView(conversationsList))
                .filter(new EmptyBatchFilter(this));
        // timer(1 s).repeat() ticks about once a second, and buffer closes a list at each tick.
        // Each batch therefore holds every change from one window, and a quiet window yields an
        // empty list before the filter step runs.
        ChangeBatchAction onNext = new ChangeBatchAction(this);
        ConversationStreamErrorAction onError = new ConversationStreamErrorAction(this);
        ConversationStreamCompletedAction onCompleted = new ConversationStreamCompletedAction(this);
        observable.subscribe(onNext, onError, onCompleted);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls conversationsList, so nothing may touch it after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }
}
