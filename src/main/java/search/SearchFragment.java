/*
 * A search screen fragment that holds a query and shows matching posts in a paging list.
 * onCreateView builds the binding. onViewCreated then stores the refresh layout and input fields
 * and wires the refresh, text, touch and clear-button listeners. setupAdapter installs a fresh
 * PostPagingAdapter and starts a search coroutine only for a non-blank query. setLoading toggles
 * the progress bar. Most members throw UninitializedPropertyAccessException if they run before
 * onCreateView has set binding or before onViewCreated has set swipeRefresh and searchInput.
 */
package search;

import app.ui.adapters.PostPagingAdapter;

import app.databinding.ActionFragBinding;
import com.android.app.R;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import androidx.viewbinding.ViewBindings;
import callback.LoadStateListener;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.datastore.PreferencesFileProducer;
import kotlin.LazyKt;
import listeners.RefreshListener;
import app.paging.ItemClickAdapter;
import producer.OwnerProducer;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import app.ui.BaseActivity;
import app.ui.ButtonClickListener;
import views.ViewVisibility;
import viewmodel.SearchViewModel;

import java.util.Timer;

import watcher.InputTextWatcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SearchFragment extends BaseFragment {

    public static final int DEFAULT_MODE = 0;
  public SwipeRefreshLayout swipeRefresh;
  public EditText searchInput;
  public PostPagingAdapter postsAdapter;
  public final long debounceMillis = 500;
  public Timer timer;
  public ActionFragBinding binding;
  /**
   * The view model is resolved on first access; LazyThreadSafetyMode.NONE in the constructor adds
   * no locking, so access must stay on one thread.
   */
  public final ViewModelLazy viewModel$delegate;
  /**
   * Starts empty, which setupAdapter and requestSearchFocus both treat as blank.
   */
  public String query = "";

  public SearchFragment() {
    super();
    // The owner producer feeds one lazy provider that the store, factory and extras producers all
    // share, so they resolve against the same owner.
    OwnerProducer ownerProducer = new OwnerProducer(6, SearchFragment.this);
    Lazy viewModelProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PreferencesFileProducer(ownerProducer, 6));
    viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
            new StoreProducer(viewModelProvider,5),
            new FactoryProducer(this,viewModelProvider,5),
            new ExtrasProducer(viewModelProvider,5));
    timer = new Timer();

  }

  /**
   * Static and given the fragment explicitly. Hiding the loader also ends any pull-to-refresh
   * spinner, while showing it leaves the spinner as it is.
   */
  public static final void setLoading(SearchFragment this$0, boolean active) {
    ActionFragBinding binding = this$0.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    LinearProgressIndicator loader = (LinearProgressIndicator) binding.loader;
    Intrinsics.checkNotNullExpressionValue(loader, "loader");
    ViewVisibility.setVisible(loader, active);
    if (!active) {
      SwipeRefreshLayout swipeRefresh = this$0.swipeRefresh;
      if (swipeRefresh == null) {
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
        throw null;
      }
      swipeRefresh.setRefreshing(false);
    }
  }

  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false, so the returned view is not yet added to container.
    View root =  inflater.inflate(R.layout.action_frag,container,false);
    // id always holds the view being looked up, so the failure message names the first missing
    // one; if the loader is absent, the chain falls through with id equal to R.id.loader.
    int id = R.id.clearBtn;
    ImageView clearBtn = (ImageView) ViewBindings.findChildViewById(root,id);
    if (clearBtn != null) {
      id = R.id.loader;
      LinearProgressIndicator loader = (LinearProgressIndicator) ViewBindings.findChildViewById(root,id);
      if (loader != null) {
        id = R.id.posts_recycler_view;
        RecyclerView postRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root,id);
        if (postRecyclerView != null) {
          id = R.id.search_bar;
          LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(root,id);
          if (searchLayout != null) {
            id = R.id.search_input;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(root,id);
            if (searchInput != null) {
              id = R.id.swipe_refresh;
              SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root,id);
              if (swipeRefresh != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(root,id);
                if (title != null) {
                  // This cast requires the layout root to be a ConstraintLayout.
                  ConstraintLayout root2 = (ConstraintLayout) root;
                  binding = new ActionFragBinding(root2,
                      clearBtn,loader,postRecyclerView,searchLayout,searchInput,swipeRefresh,title,2);
                  // The switch has only a default branch, so the root is returned once every view
                  // has been found.
                  switch(2) {
                    default: {
                      Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                      return root2;
                    }
                  }

                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    String idName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

  
  @Override
  public final void onViewCreated( View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    // The cast throws ClassCastException unless the host activity is a BaseActivity.
    activity = (BaseActivity) requireActivity();

    ActionFragBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding.swipeRefresh;
    Intrinsics.checkNotNullExpressionValue(swipeRefresh, "swipeRefresh");
    // Stored so that setLoading and setupAdapter can stop the spinner; they throw if they run
    // before this line.
    this.swipeRefresh = swipeRefresh;
    RefreshListener listener = new RefreshListener(9,SearchFragment.this);
    swipeRefresh.setOnRefreshListener(listener);

    ActionFragBinding binding2 = this.binding;

    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    EditText searchInput = (EditText) binding2.searchInput;
    Intrinsics.checkNotNullExpressionValue(searchInput, "searchInput");
    // updateClearButton reads this field, so this assignment must come before the call at the end
    // of this method.
    this.searchInput = searchInput;


    InputTextWatcher searchTextWatcher = new InputTextWatcher(1,SearchFragment.this);
    searchInput.addTextChangedListener(searchTextWatcher);




    ActionFragBinding binding3 = this.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    RecyclerView postsRecyclerView = (RecyclerView)binding3.postsRecyclerView;
    FragmentTouchListener touchListener = new FragmentTouchListener(0,SearchFragment.this);
    postsRecyclerView.setOnTouchListener(touchListener);
    // Matches the clear button to any text already in the input when the view is created.
    updateClearButton();


    ActionFragBinding binding6 = this.binding;
    if (binding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ImageView clearBtn = (ImageView) binding6.clearBtn ;
    ButtonClickListener buttonClickListener = new ButtonClickListener(3,SearchFragment.this);
    clearBtn.setOnClickListener(buttonClickListener);
  }

  /**
   * Each call replaces the adapter with a new instance, dropping whatever the previous one showed.
   * Both branches turn off nested scrolling. Only the non-blank branch registers a load-state
   * listener and launches SearchBlock.
   */
  public final void setupAdapter() {
    // a blank query only sets up the adapter; no search is launched
    if (StringsKt.isBlank(query)) {
      postsAdapter = new PostPagingAdapter(new ItemClickAdapter(13,SearchFragment.this));

      ActionFragBinding binding3 = this.binding;
      if (binding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      RecyclerView recycler = (RecyclerView) binding3.postsRecyclerView;
      PostPagingAdapter postsAdapter2 = postsAdapter;
      recycler.setAdapter(postsAdapter2);

      ActionFragBinding binding4 = this.binding;
      if (binding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      RecyclerView postsRecyclerView = (RecyclerView) binding4.postsRecyclerView;
      postsRecyclerView.setNestedScrollingEnabled(false);
      SwipeRefreshLayout swipeRefresh = this.swipeRefresh;
      if (swipeRefresh == null) {
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
        throw null;
      }
      // With nothing to search, this clears any refresh spinner that would otherwise stay on.
      swipeRefresh.setRefreshing(false);



    } else {
      postsAdapter = new PostPagingAdapter(new ItemClickAdapter(14,SearchFragment.this));

      ActionFragBinding binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      RecyclerView recycler = (RecyclerView) binding.postsRecyclerView;
      PostPagingAdapter postsAdapter2 = postsAdapter;
      recycler.setAdapter(postsAdapter2);

      ActionFragBinding binding2 = this.binding;
      if (binding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;

      }
      RecyclerView postsRecyclerView = (RecyclerView) binding2.postsRecyclerView;
      postsRecyclerView.setNestedScrollingEnabled(false);
      PostPagingAdapter postsAdapter3 = postsAdapter;
      // postsAdapter was assigned at the top of this branch, so this check does not fail here.
      if (postsAdapter3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("postsAdapter");
        throw null;
      }
      // Attached to the new adapter before the search coroutine is launched.
      LoadStateListener loadStateListener = new LoadStateListener(14,SearchFragment.this);
      postsAdapter3.addLoadStateListener(loadStateListener);
      SearchBlock block = new SearchBlock(SearchFragment.this,null);
      // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
      // lifecycle is destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(SearchFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
  }


  /**
   * Focuses the input only when there is no query. The follow-up task is posted to the input, so
   * repeated calls start no threads.
   */
  public final void requestSearchFocus() {
    // With a non-blank query this method does nothing.
    if (StringsKt.isBlank(query)) {

      EditText searchInput = this.searchInput;
      if (searchInput != null) {
        searchInput.requestFocus();
        try {
         // follow-up work runs shortly after the input gets focus
         FocusTask task =  new FocusTask(0,SearchFragment.this);

         // Runs about 200 ms later on the input's thread; an exception from posting is printed and
         // not rethrown.
         searchInput.postDelayed(task,200);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("searchInput");
        throw null;
      }
    }
  }

  /**
   * Shows the clear button only when the input holds a non-whitespace character; for example, "  "
   * hides it and " a" shows it.
   */
  public final void updateClearButton() {
    ActionFragBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ImageView clearBtn = (ImageView) binding.clearBtn;
    Intrinsics.checkNotNullExpressionValue(clearBtn, "clearBtn");
    EditText searchInput = this.searchInput;
    if (searchInput == null) {
      Intrinsics.throwUninitializedPropertyAccessException("searchInput");
      throw null;
    }
    Editable text = searchInput.getText();
    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");

    ViewVisibility.setVisible(clearBtn,  !StringsKt.isBlank(text));
  }
}
