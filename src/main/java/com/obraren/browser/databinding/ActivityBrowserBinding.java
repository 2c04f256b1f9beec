/*
 * View binding for the activity_browser layout, which holds only its FrameLayout root. Both
 * inflate methods inflate without attaching, add the root to parent when asked, and then pass it
 * to bind.
 */
package com.obraren.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.browser.R;

public final class ActivityBrowserBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   private ActivityBrowserBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ActivityBrowserBinding bind(@NonNull View rootView) {
      // A root that is not a FrameLayout throws ClassCastException here.
      return new ActivityBrowserBinding((FrameLayout)rootView);
   }

   @NonNull
   public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done below, so parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.activity_browser, parent, false);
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
