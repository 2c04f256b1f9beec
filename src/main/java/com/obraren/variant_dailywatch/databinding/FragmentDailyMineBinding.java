/*
 * View binding for fragment_daily_mine: a LinearLayout root with an ad container, a back image and
 * a function list, all required. The inflate methods inflate without attaching, add the root to
 * parent when asked, and then call bind. bind looks up the three views in order and fails on the
 * first one that is missing.
 */
package com.obraren.variant_dailywatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.variant_dailywatch.R;

public final class FragmentDailyMineBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final FrameLayout flAdContainer;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   public final RecyclerView rvFunction;

   private FragmentDailyMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBack, @NonNull RecyclerView rvFunction) {
      this.rootView = rootView;
      this.flAdContainer = flAdContainer;
      this.ivBack = ivBack;
      this.rvFunction = rvFunction;
   }

   @NonNull
   public static FragmentDailyMineBinding bind(@NonNull View rootView) {
      // id is moved to each view before its lookup, so when a lookup fails it holds that view's
      // id; if iv_back is missing, the error names iv_back.
      int id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(R.id.fl_ad_container);
      if (flAdContainer != null) {
         id = R.id.iv_back;
         ImageView ivBack = rootView.findViewById(R.id.iv_back);
         if (ivBack != null) {
            id = R.id.rv_function;
            RecyclerView rvFunction = rootView.findViewById(R.id.rv_function);
            if (rvFunction != null) {
               // A root that is not a LinearLayout throws ClassCastException.
               return new FragmentDailyMineBinding((LinearLayout)rootView, flAdContainer, ivBack, rvFunction);
            }
         }
      }

      // The resource name has the package:id/entry form, e.g. ending in id/rv_function.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentDailyMineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDailyMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_daily_mine, parent, false);
      // parent must be non-null whenever attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
