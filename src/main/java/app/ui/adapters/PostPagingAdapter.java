package app.ui.adapters;

import A4.p_2;

import X.Q_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.models.Post;
import com.google.android.material.card.MaterialCardView;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.paging.H0_2;
import app.paging.K0_2;
import app.paging.L0_2;
import app.paging.M0_2;
import app.paging.T0_2;
import app.paging.V0_2;

import v4.J_2;

import w0.W_2;
import w0.u0_2;

import y4.l0_2;

/**
 * Paged list of posts; rows read their items from the pager, which diffs each submitted set.
 */
public final class PostPagingAdapter extends W_2 {
    public boolean isLoading = false;
    public final p0.k_2 pager;
    public final Function1 onItemClick;

    public PostPagingAdapter(
            H0_2 onItemClick
    ) {
        super();

        pager = new p0.k_2(new ItemDiffCallback(2), new w0.c_2(this), p_2.a, J_2.a);

        // Starts in state 3, the only state in which refreshIfIdle acts; a.f() follows each change
        // of c.
        c = 3;
        a.f();
        a.registerObserver(new L0_2(0, this));
        addLoadStateListener(new M0_2(this));
        this.onItemClick = onItemClick;
    }

    public final void addLoadStateListener(Function1 listener) {
        p0.k_2 differ = pager;
        AtomicReference registered = differ.g;
        // The differ's own listener is attached to the presenter only once.
        if (registered.get() == null) {
            Q_2 differListener = differ.i;
            registered.set(differListener);
            V0_2 presenter = differ.e;
            i.c_2 listeners = presenter.d;
            ((CopyOnWriteArrayList) listeners.x).add(differListener);
            p0.m_2 value = (p0.m_2) ((l0_2) (y4.Q_2) listeners.y).getValue();
            // A value that is already there is delivered at once, so nothing reported before
            // attachment is missed.
            if (value != null) {
                differListener.k(value);
            }
        }
        // The caller's listener is added on every call, after the differ's own one.
        differ.h.add(listener);
    }

    @Override
    public final void c(u0_2 holder,
                        int position) {
        PostViewHolder viewHolder = (PostViewHolder) holder;
        p0.k_2 differ = pager;
        l0_2 inGetItem = differ.d;
        Object item;
        // The flag is raised while the item is read and cleared afterwards, also on failure.
        try {
            Object current;
            // Retries until the compare-and-set wins, in case another thread changed the flag
            // between read and set.
            do {
                current = inGetItem.getValue();
            } while (!inGetItem.k(current, Boolean.TRUE));
            item = differ.e.b(position);
        } finally {
            Object current;
            do {
                current = inGetItem.getValue();
            } while (!inGetItem.k(current, Boolean.FALSE));
        }
        Post post = (Post) item;
        // A null post, such as a placeholder, leaves the row unbound.
        if (post != null) {
            Q0.h_2 binding = viewHolder.binding;
            ((W0.j_2) com.bumptech.glide.d_2.U((ImageView) binding.d_3)
                    .s(post.getPoster())
                    .y(new u1.h_2(0), true))
                    .F((ImageView) binding.d_3);
            ((ImageView) binding.d_3).setClipToOutline(true);
            ((TextView) binding.b).setText(post.getAge());
            LinearLayout ageBlock = (LinearLayout) binding.c;
            String age = post.getAge();
            // The age block is hidden for a null age and for any age that StringsKt.isBlank accepts.
            a3.b_2.G(ageBlock, !(age == null || StringsKt.isBlank(age)));
            ((MaterialCardView) binding.a).setOnClickListener(new ClickListener(viewHolder, post, 2));
        }

    }

    @Override
    public final u0_2 d(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427391, parent, false);
        // Tracks the id being looked up, so the exception names the first missing view: age, then
        // age block, then poster.
        int missingId = 2131230796;
        TextView age = (TextView) f2.a_2.m(view, 2131230796);
        if (age != null) {
            missingId = 2131230797;
            LinearLayout ageBlock = (LinearLayout) f2.a_2.m(view, 2131230797);
            if (ageBlock != null) {
                missingId = 2131230987;
                ImageView poster = (ImageView) f2.a_2.m(view, 2131230987);
                if (poster != null) {
                    Q0.h_2 binding = new Q0.h_2((MaterialCardView) view, age, ageBlock, poster);
                    return new PostViewHolder(binding, onItemClick);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int a() {
        // The count comes from the presenter.
        return pager.e.c.e();
    }

    @Override
    public final long b(int position) {
        // Every position returns -1, so items carry no distinct ids.
        return -1L;
    }

    public final Object submitData(K0_2 pagingData, Continuation continuation) {
        p0.k_2 differ = pager;
        // Counts submissions; it is raised before the new data is handed over.
        differ.f.incrementAndGet();
        V0_2 presenter = differ.e;
        T0_2 task = new T0_2(presenter, pagingData, null);
        Object result = presenter.f.a(0, task, continuation);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object unit = Unit.INSTANCE;
        // Returns the suspension marker while the submission is suspended, otherwise the unit
        // value.
        return result == suspended ? result : unit;
    }

    /**
     * Acts only while c is 3 and isLoading is clear, so it runs at most once until isLoading is
     * reset.
     */
    public static final void refreshIfIdle(PostPagingAdapter adapter) {
        if (adapter.c == 3 && !adapter.isLoading) {
            adapter.isLoading = true;
            adapter.c = 1;
            adapter.a.f();
        }
    }
}
