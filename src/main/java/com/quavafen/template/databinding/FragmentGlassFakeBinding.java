/*
 * Binds the fragment_glass_fake layout's calendar entry, recycler view and refresh layout to typed
 * fields under a FrameLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each view by id and builds the binding only when all three are found;
 * getRoot returns that same root.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGlassFakeBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final View calendarEntry;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SmartRefreshLayout refreshLayout;

   private FragmentGlassFakeBinding(@NonNull FrameLayout rootView, @NonNull View calendarEntry, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
      this.rootView = rootView;
      this.calendarEntry = calendarEntry;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }

   @NonNull
   public static FragmentGlassFakeBinding bind(@NonNull View rootView) {
      // id always holds the id of the view being looked up, so a null result reports that view.
      // For example, with calendar_entry present but recycler_view absent, id is
      // R.id.recycler_view when control falls through to the throw.
      int id = R.id.calendar_entry;
      View calendarEntry = rootView.findViewById(R.id.calendar_entry);
      if (calendarEntry != null) {
         id = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
         if (recyclerView != null) {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout)rootView.findViewById(R.id.refresh_layout);
            if (refreshLayout != null) {
               // The layout's root has to be a FrameLayout, or this cast throws
               // ClassCastException.
               return new FragmentGlassFakeBinding((FrameLayout)rootView, calendarEntry, recyclerView, refreshLayout);
            }
         }
      }

      // getResourceName gives the full package:type/entry name, which is the name the exception
      // message carries.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentGlassFakeBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the root's layout_ attributes have no parent to be read against.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentGlassFakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the parent only supplies layout params. The view is added by
      // hand when attachToParent is true, and that needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_glass_fake, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
