/*
 * Feeds paged posts into RecyclerView rows through a PagingDiffer. submitData hands each
 * PagingComponents to the differ's presenter, which holds the pages. getItemCount and
 * onBindViewHolder read the size and the items back from that presenter, and diff results return
 * to this adapter as change notifications. Load state listeners go to the differ, which registers
 * its own listener with the presenter on first use. refreshIfIdle moves the restoration policy
 * from 3 to 1 once, guarded by isLoading.
 */
package app.ui.adapters;

import kotlinx.coroutines.Dispatchers;

import androidx.recyclerview.widget.AdapterListUpdateCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.R;
import com.android.app.models.Post;
import com.google.android.material.card.MaterialCardView;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.paging.ItemClickAdapter;
import app.paging.PagingComponents;
import app.paging.LayoutRunnable;
import app.paging.LoadStateListener;
import app.paging.CollectTask;
import app.paging.PagingPresenter;

import app.paging.PagingDiffer;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import loadstate.LoadStateTracker;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.paging.CombinedLoadStates;
import com.bumptech.glide.Glide;
import views.ViewVisibility;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import poster.PosterItemBinding;
import com.bumptech.glide.RequestBuilder;
import androidx.viewbinding.ViewBindings;

/**
 * Paged list of posts; rows read their items from the differ, which diffs each submitted set.
 */
public final class PostPagingAdapter extends RecyclerView.Adapter {
    public boolean isLoading = false;
    public final PagingDiffer pagingDiffer;
    public final Function1 onItemClick;

    public PostPagingAdapter(
            ItemClickAdapter onItemClick
    ) {
        super();

        // Diff results reach this adapter as item notifications through AdapterListUpdateCallback;
        // the differ is also given the main and default coroutine dispatchers.
        pagingDiffer = new PagingDiffer(new ItemDiffCallback(2), new AdapterListUpdateCallback(this), Dispatchers.getMain(), Dispatchers.getDefault());

        // Starts in state 3, the only state in which refreshIfIdle acts; observers hear of each
        // change of the policy.
        mStateRestorationPolicy = 3;
        mObservable.notifyStateRestorationPolicyChanged();
        mObservable.registerObserver(new LayoutRunnable(0, this));
        // addLoadStateListener reads pagingDiffer, so the differ has to be built first.
        addLoadStateListener(new LoadStateListener(this));
        this.onItemClick = onItemClick;
    }

    /**
     * Every call adds listener to the differ's child listeners. On the first call, the differ's
     * own listener is also registered with the presenter's tracker and, when a combined state
     * already exists, receives that state at once.
     */
    public final void addLoadStateListener(Function1 listener) {
        PagingDiffer differ = pagingDiffer;
        AtomicReference registered = differ.parentListener;
        // The differ's own listener is attached to the presenter only once.
        if (registered.get() == null) {
            Function1 differListener = differ.ownListener;
            registered.set(differListener);
            PagingPresenter presenter = differ.presenter;
            LoadStateTracker listeners = presenter.loadStateTracker;
            listeners.listeners.add(differListener);
            CombinedLoadStates value = listeners.state.getValue();
            // A null state means none has been recorded yet, so nothing is replayed.
            if (value != null) {
                differListener.invoke(value);
            }
        }
        differ.childListeners.add(listener);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder,
                        int position) {
        PostViewHolder viewHolder = (PostViewHolder) holder;
        PagingDiffer differ = pagingDiffer;
        MutableStateFlow inGetItem = differ.inGetItem;
        Object item;
        // The flag is raised while the item is read and cleared afterwards, also on failure.
        try {
            Object current;
            // Each loop retries compareAndSet until it wins, so the flag becomes TRUE, and later
            // FALSE, whatever value it held before.
            do {
                current = inGetItem.getValue();
            } while (!inGetItem.compareAndSet(current, Boolean.TRUE));
            item = differ.presenter.get(position);
        } finally {
            Object current;
            do {
                current = inGetItem.getValue();
            } while (!inGetItem.compareAndSet(current, Boolean.FALSE));
        }
        // A null item leaves the row's poster, age and listener as they were last bound.
        Post post = (Post) item;
        if (post != null) {
            PosterItemBinding binding = viewHolder.binding;
            ((RequestBuilder) Glide.with((ImageView) binding.poster)
                    .load(post.getPoster())
                    .transform(new CenterCrop(), true))
                    .into((ImageView) binding.poster);
            ((ImageView) binding.poster).setClipToOutline(true);
            ((TextView) binding.ageText).setText(post.getAge());
            LinearLayout ageBlock = (LinearLayout) binding.ageBlock;
            String age = post.getAge();
            // The age block is hidden for a null age and for any age that StringsKt.isBlank accepts.
            ViewVisibility.setVisible(ageBlock, !(age == null || StringsKt.isBlank(age)));
            ((MaterialCardView) binding.root).setOnClickListener(new ClickListener(viewHolder, post, 2));
        }

    }

    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_paging, parent, false);
        // missingId is advanced before each lookup of age, age_block and poster, so the exception
        // names the first view that is absent; with age and age_block present but no poster, it
        // names R.id.poster.
        int missingId = R.id.age;
        TextView age = (TextView) ViewBindings.findChildViewById(view, R.id.age);
        if (age != null) {
            missingId = R.id.age_block;
            LinearLayout ageBlock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.age_block);
            if (ageBlock != null) {
                missingId = R.id.poster;
                ImageView poster = (ImageView) ViewBindings.findChildViewById(view, R.id.poster);
                if (poster != null) {
                    PosterItemBinding binding = new PosterItemBinding((MaterialCardView) view, age, ageBlock, poster);
                    return new PostViewHolder(binding, onItemClick);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // The count comes from the presenter's page store, not from a list kept by the adapter.
        return pagingDiffer.presenter.pageStore.getSize();
    }

    @Override
    public final long getItemId(int position) {
        // Every position reports -1, the value of RecyclerView.NO_ID.
        return -1L;
    }

    /**
     * Counts the submission, then runs a CollectTask for pagingData through the presenter's
     * collectRunner. When that run suspends, the COROUTINE_SUSPENDED marker is returned and the
     * caller resumes later through continuation; any other result is replaced by Unit.
     */
    public final Object submitData(PagingComponents pagingData, Continuation continuation) {
        PagingDiffer differ = pagingDiffer;
        differ.submitCount.incrementAndGet();
        PagingPresenter presenter = differ.presenter;
        CollectTask task = new CollectTask(presenter, pagingData, null);
        Object result = presenter.collectRunner.runInIsolation(0, task, continuation);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object unit = Unit.INSTANCE;
        return result == suspended ? result : unit;
    }

    /**
     * Acts only while mStateRestorationPolicy is 3 and isLoading is clear, so it runs at most once until isLoading is
     * reset.
     */
    public static final void refreshIfIdle(PostPagingAdapter adapter) {
        if (adapter.mStateRestorationPolicy == 3 && !adapter.isLoading) {
            adapter.isLoading = true;
            // Leaving state 3 and raising isLoading both block another run; observers are then
            // told of the new policy.
            adapter.mStateRestorationPolicy = 1;
            adapter.mObservable.notifyStateRestorationPolicyChanged();
        }
    }
}
