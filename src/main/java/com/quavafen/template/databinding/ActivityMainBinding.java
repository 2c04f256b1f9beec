/*
 * Keeps the main screen's root LinearLayout, its ViewPager2 and its tab bar. bind looks the views
 * up in order and keeps in id the one being searched, so a missing view ends in a
 * NullPointerException naming that id's resource. inflate builds activity_main without a parent
 * and binds it.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavafen.template.R;

public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ViewPager2 viewPager;
   @NonNull
   public final LinearLayout tabBar;

   private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager, @NonNull LinearLayout tabBar) {
      this.rootView = rootView;
      this.viewPager = viewPager;
      this.tabBar = tabBar;
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      int id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2)rootView.findViewById(R.id.view_pager);
      if (viewPager != null) {
         id = R.id.tab_bar;
         LinearLayout tabBar = (LinearLayout)rootView.findViewById(R.id.tab_bar);
         if (tabBar != null) {
            // The root itself is cast to LinearLayout, so a layout with another root type fails
            // here with ClassCastException.
            return new ActivityMainBinding((LinearLayout)rootView, viewPager, tabBar);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.activity_main, null, false));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
