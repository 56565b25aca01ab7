/*
 * Adapts one object to many callback interfaces: each constructor stores a target, and every
 * interface method casts that target to the one type it expects. Which methods can be called on an
 * instance therefore depends on the constructor and target it was built with, and a mismatched
 * call fails with a ClassCastException. Only onApplyWindowInsets reads the tag, to choose between
 * two target types. Other methods forward to the target (logging, latches, event handlers,
 * lookups), or do the work themselves: swipe dismissal, bottom-navigation tab switching,
 * content-provider reads and logger selection.
 */
package app.wrapper;

import lookup.LookupKey;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import accessibility.Listener;

import publish.Emitter;
import publish.Lookup;
import publish.Publisher;
import publish.RegisterTask;
import publish.Subscriber;

import app.prefs.IsMyListReload;
import app.prefs.PrefsHolder;
import app.prefs.SetMyListReload;

import search.BaseFragment;
import search.CategoryFragment;
import search.FavoritePostFragment;
import search.HistoryFragment;
import search.PostFragment;
import search.SearchFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.R;
import com.android.app.activities.HomeActivity;
import com.google.android.gms.internal.measurement.KeyValueContentQuery;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.onesignal.OneSignalPrefs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;

import analytics.CharState;
import analytics.CharUtil;
import analytics.LogLevelMap;
import analytics.Logger;
import analytics.LoggerProvider;
import analytics.LoggerSet;
import analytics.ResponseHandler;
import analytics.Sink;

import app.prefs.PrefsKt;

import androidx.collection.ArrayMap;
import tasks.Task;
import tasks.TypeProvider;
import reporting.Reporter;
import events.Event;
import handlers.EventHandler;
import ui.Dismissible;
import menu.MenuBuilder;
import menu.MenuListener;
import com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import keyboard.KeyboardUtils;
import navigation.NavigationHandler;
import navigation.NavigationHolder;
import holder.ActivityHolder;
import levels.LevelType;
import com.google.android.material.bottomsheet.BottomSheetDialog.EdgeToEdgeCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import insets.InsetsHolder;

public final class MultiPurposeAdapter implements TypeProvider, Reporter, ResponseHandler, Listener, OnApplyWindowInsetsListener, MenuListener, Dismissible, Publisher, Lookup {
   /**
    * Set once by each constructor; only onApplyWindowInsets reads it, where 9 selects the
    * bottom-sheet path and any other value the InsetsHolder path.
    */
   public final int tag;

   /**
    * Holds the object the interface methods cast to; the SwipeDismissBehavior constructor leaves
    * it unset.
    */
   public Object target;

   // Sets the swipe alpha distances and the swipe direction of the behavior; no target is kept.
   public MultiPurposeAdapter(SwipeDismissBehavior behavior) {
      this.tag = 13;
      // Clamping to [0, 1] leaves 0.1 unchanged; the same holds for 0.6 below.
      behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
      behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
      // With direction 0, dismissView moves a left-to-right view right by its width and a
      // right-to-left view left.
      behavior.swipeDirection = 0;
   }

   /**
    * General form where the caller picks both tag and target; fromString uses tag 5 with a
    * CharState target.
    */
   public MultiPurposeAdapter(int tag, Object target) {
      this.tag = tag;
      this.target = target;
   }

   /**
    * Keeps the app's private preferences as target and uses a marker file in the no-backup
    * directory, which a backup restore does not bring back, to spot restored state.
    */
   public MultiPurposeAdapter(Context context) {
      this.tag = 16;
      this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
      File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
      File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
      if (!marker.exists()) {
         try {
            // A fresh marker file means the preferences were restored from a backup.
            if (marker.createNewFile()) {
               boolean empty;
               // Reads and clears of the preferences synchronize on this instance, so other blocks
               // locking the same adapter cannot interleave with them.
               synchronized (this) {
                  empty = ((SharedPreferences) this.target).getAll().isEmpty();
               }

               // A first install also creates the marker, but its preferences are empty, so
               // nothing is cleared; commit() writes the cleared state synchronously before the
               // constructor returns.
               if (!empty) {
                  Log.i("FirebaseMessaging", "App restored, clearing state");
                  synchronized (this) {
                     ((SharedPreferences) this.target).edit().clear().commit();
                  }
               }
            }
         } catch (IOException e) {
            // A failed marker creation is only logged, and only when debug logging is enabled; the
            // preferences are kept as they are.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
               Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
         }
      }
   }

   public static MultiPurposeAdapter fromString(String value) {
      CharState state;
      // Only a one-character string is converted; TextUtils.isEmpty treats null as empty, so null,
      // "" and "ab" all give UNINITIALIZED.
      if (!TextUtils.isEmpty(value) && value.length() <= 1) {
         state = CharUtil.fromChar(value.charAt(0));
      } else {
         state = CharState.UNINITIALIZED;
      }

      return new MultiPurposeAdapter(5, state);
   }

   @Override
   public final boolean dismissView(View view) {
      SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
      // When the behavior refuses, the view is left untouched and false is returned.
      if (behavior.canSwipeDismissView(view)) {
         boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
         int direction = behavior.swipeDirection;
         // The offset sign works out as: direction 0 left-to-right gives +width, direction 0
         // right-to-left gives -width, direction 1 left-to-right gives -width, and any other
         // combination gives +width.
         view.offsetLeftAndRight(direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
         // The view is moved and made fully transparent before the listener is told of the
         // dismissal.
         view.setAlpha(0.0F);
         OnDismissListener listener = behavior.listener;
         if (listener != null) {
            listener.onDismiss(view);
         }

         return true;
      }

      return false;
   }

   @Override
   public final Type getType() {
      return (Type) this.target;
   }

   @Override
   public final void logEvent(String name, int status, Throwable error, byte[] body, Map headers) {
      ((Sink) this.target).record(name, status, error, body, headers);
   }

   @Override
   public final void onComplete(Task task) {
      ((CountDownLatch) this.target).countDown();
   }

   @Override
   public final void report(Event event) {
      ((EventHandler) this.target).handle(event);
   }

   // Returns false for the handled tabs and true for any other item.
   @Override
   public final boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item) {
      NavigationHandler handler = ((NavigationHolder) this.target).handler;
      // No handled path changes this, so false is also returned when the holder has no handler.
      boolean result = false;
      if (handler != null) {
         // The handler must be an ActivityHolder whose activity is a HomeActivity.
         HomeActivity activity = (HomeActivity) ((ActivityHolder) handler).activity;
         int itemId = item.getItemId();
         BaseFragment selected;
         View myListFragment;
         // Every tab branch follows one pattern: if its fragment is already current, scroll it to
         // the top and return; otherwise show its container, hide the others and make it current.
         if (itemId == R.id.home) {
            KeyboardUtils.hideKeyboard(activity);
            BaseFragment current = activity.currentFragment;
            PostFragment postFragment = activity.postFragment;
            selected = postFragment;
            if (Intrinsics.areEqual(current, selected)) {
               // Selecting the shown tab again scrolls it back to the top
               NestedScrollView scrollView = postFragment.binding.scrollView;
               // Passing the negated current offsets lands on (0, 0); for example, a scrollY of
               // 350 gives dy = -350.
               scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY(), false);
               return result;
            }

            activity.binding.homeFragment.setVisibility(View.VISIBLE);
            activity.binding.moviesFragment.setVisibility(View.GONE);
            activity.binding.seriesFragment.setVisibility(View.GONE);
            activity.binding.searchFragment.setVisibility(View.GONE);
            // For home, categories and favorites, the my-list container is hidden after the
            // branches, just before currentFragment is updated.
            myListFragment = activity.binding.myListFragment;
         } else if (itemId == R.id.categories) {
            KeyboardUtils.hideKeyboard(activity);
            BaseFragment current = activity.currentFragment;
            CategoryFragment categoryFragment = activity.categoryFragment;
            selected = categoryFragment;
            if (Intrinsics.areEqual(current, selected)) {
               categoryFragment.binding.postsList.scrollToPosition(0);
               return result;
            }

            activity.binding.homeFragment.setVisibility(View.GONE);
            // The categories tab shows the moviesFragment container, and favorites below shows the
            // seriesFragment container.
            activity.binding.moviesFragment.setVisibility(View.VISIBLE);
            activity.binding.seriesFragment.setVisibility(View.GONE);
            activity.binding.searchFragment.setVisibility(View.GONE);
            myListFragment = activity.binding.myListFragment;
         } else {
            if (itemId != R.id.favorites) {
               BaseFragment shown;
               if (itemId == R.id.search) {
                  SearchFragment searchTab = activity.searchFragment;
                  shown = searchTab;
                  // Focus is requested before the re-selection check and the keyboard is not
                  // hidden, so tapping search again still focuses the field.
                  searchTab.requestSearchFocus();
                  if (Intrinsics.areEqual(activity.currentFragment, shown)) {
                     ((RecyclerView) searchTab.binding.postsRecyclerView).scrollToPosition(0);
                     return result;
                  }

                  activity.binding.homeFragment.setVisibility(View.GONE);
                  activity.binding.moviesFragment.setVisibility(View.GONE);
                  activity.binding.seriesFragment.setVisibility(View.GONE);
                  activity.binding.searchFragment.setVisibility(View.VISIBLE);
                  activity.binding.myListFragment.setVisibility(View.GONE);
               } else {
                  if (itemId != R.id.my_list) {
                     // An unrecognised item id returns true without changing any visibility or the
                     // current fragment.
                     return true;
                  }

                  KeyboardUtils.hideKeyboard(activity);
                  HistoryFragment historyFragment = activity.historyFragment;
                  shown = historyFragment;
                  // Reload the list once if a reload was requested
                  if (historyFragment.viewModel != null) {
                     PrefsHolder prefs = shown.getPrefs();
                     if ((Boolean) PrefsKt.runBlocking(c -> new IsMyListReload(prefs).invoke(c))) {
                        PrefsHolder resetPrefs = shown.getPrefs();
                        PrefsKt.runBlocking(c -> new SetMyListReload(resetPrefs, false).invoke(c));
                        historyFragment.reloadList();
                     }
                  }

                  if (Intrinsics.areEqual(activity.currentFragment, shown)) {
                     historyFragment.binding.recyclerView.scrollToPosition(0);
                     return result;
                  }

                  activity.binding.homeFragment.setVisibility(View.GONE);
                  activity.binding.moviesFragment.setVisibility(View.GONE);
                  activity.binding.seriesFragment.setVisibility(View.GONE);
                  activity.binding.searchFragment.setVisibility(View.GONE);
                  activity.binding.myListFragment.setVisibility(View.VISIBLE);
               }

               // Search and my-list set the current fragment here and return, skipping the shared
               // tail below.
               activity.currentFragment = shown;
               return result;
            }

            KeyboardUtils.hideKeyboard(activity);
            BaseFragment current = activity.currentFragment;
            FavoritePostFragment favoritePostFragment = activity.favoritePostFragment;
            selected = favoritePostFragment;
            if (Intrinsics.areEqual(current, selected)) {
               favoritePostFragment.binding.postsList.scrollToPosition(0);
               return result;
            }

            activity.binding.homeFragment.setVisibility(View.GONE);
            activity.binding.moviesFragment.setVisibility(View.GONE);
            activity.binding.seriesFragment.setVisibility(View.VISIBLE);
            activity.binding.searchFragment.setVisibility(View.GONE);
            myListFragment = activity.binding.myListFragment;
         }

         myListFragment.setVisibility(View.GONE);
         activity.currentFragment = selected;
      }

      return result;
   }

   @Override
   public final void onMenuClosed(MenuBuilder menu) {
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      switch (this.tag) {
      case 9: {
         // Replace the sheet's insets callback with one for the new insets
         BottomSheetDialog dialog = (BottomSheetDialog) this.target;
         // The previous callback is removed first so the sheet behavior does not keep a callback
         // built for outdated insets.
         EdgeToEdgeCallback previous = dialog.edgeToEdgeCallback;
         if (previous != null) {
            dialog.behavior.callbacks.remove(previous);
         }

         dialog.edgeToEdgeCallback = new EdgeToEdgeCallback(dialog.context, insets);
         dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
         BottomSheetBehavior behavior = dialog.behavior;
         EdgeToEdgeCallback listener = dialog.edgeToEdgeCallback;
         ArrayList callbacks = behavior.callbacks;
         // The contains check keeps the callback from being registered twice.
         if (!callbacks.contains(listener)) {
            callbacks.add(listener);
         }

         return insets;
      }
      default:
         InsetsHolder holder = (InsetsHolder) this.target;
         // Only left, top and right system-window insets are copied; the bottom inset is not. The
         // insets are returned unchanged, so they are not consumed.
         holder.left = insets.getSystemWindowInsetLeft();
         holder.top = insets.getSystemWindowInsetTop();
         holder.right = insets.getSystemWindowInsetRight();
         holder.applyInsets();
         return insets;
      }
   }

   @Override
   public final String getLanguage() {
      // Reads the stored language from the OneSignal preferences, falling back to "en" when none
      // is saved.
      return OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_LANGUAGE", "en");
   }

   @Override
   public final Object lookup(Object key) {
      LookupKey lookupKey = (LookupKey) key;
      // The delegated result is wrapped in an Optional, so a null lookup becomes Optional.empty().
      return Optional.ofNullable(((Lookup) this.target).lookup(lookupKey));
   }

   public final Object queryMap() {
      KeyValueContentQuery query = (KeyValueContentQuery) this.target;
      // Each row is read as a string pair: column 0 is the key and column 1 the value.
      Cursor cursor = query.contentResolver.query(query.uri, KeyValueContentQuery.PROJECTION, null, null, null);
      if (cursor == null) {
         // A null cursor and a query with zero rows both give the same immutable empty map.
         return Collections.emptyMap();
      }

      Map map;
      try {
         int count = cursor.getCount();
         if (count == 0) {
            return Collections.emptyMap();
         }

         // Small results use the compact map
         if (count <= 256) {
            map = new ArrayMap(count);
         } else {
            map = new HashMap(count, 1.0F);
         }

         while (cursor.moveToNext()) {
            // When two rows share a key, the later row's value replaces the earlier one.
            map.put(cursor.getString(0), cursor.getString(1));
         }
      } finally {
         // The cursor is closed on every exit from the try block, including the early return for
         // zero rows and any exception.
         cursor.close();
      }

      return map;
   }

   public final void logMessage(int level, String message, List args, boolean flagged, boolean paired) {
      Logger logger;
      // The level is resolved and then mapped to a case: 1 and 4 pick single loggers, 2 and 3 pick
      // between three variants, and any other value picks the fallback logger.
      switch (LogLevelMap.map[LevelType.resolve(level)]) {
      case 1:
         logger = ((LoggerProvider) this.target).getLoggers().primary;
         break;
      case 2: {
         LoggerSet loggers = ((LoggerProvider) this.target).getLoggers();
         // The flagged variant takes precedence over the paired one.
         if (flagged) {
            logger = loggers.flaggedA;
         } else if (!paired) {
            logger = loggers.plainA;
         } else {
            logger = loggers.pairedA;
         }
         break;
      }
      case 3: {
         LoggerSet loggers = ((LoggerProvider) this.target).getLoggers();
         if (flagged) {
            logger = loggers.flaggedB;
         } else if (!paired) {
            logger = loggers.plainB;
         } else {
            logger = loggers.pairedB;
         }
         break;
      }
      case 4:
         logger = ((LoggerProvider) this.target).getLoggers().secondary;
         break;
      default:
         logger = ((LoggerProvider) this.target).getLoggers().fallback;
      }

      // The argument count picks the overload; with none or more than three arguments, only the
      // message is logged and the arguments are dropped.
      int size = args.size();
      if (size != 1) {
         if (size != 2) {
            if (size != 3) {
               logger.log(message);
            } else {
               logger.logThree(message, args.get(0), args.get(1), args.get(2));
            }
         } else {
            // logOne and logTwo take the message last, while logThree takes it first.
            logger.logTwo(args.get(0), args.get(1), message);
         }
      } else {
         logger.logOne(args.get(0), message);
      }
   }

   @Override
   public final Object subscribe(Subscriber subscriber) {
      // The subscriber gets a RegisterTask wrapping this adapter and the new emitter, and the same
      // emitter is returned to the caller.
      Emitter emitter = new Emitter(subscriber);
      subscriber.register(new RegisterTask(this, 0, emitter));
      return emitter;
   }
}
