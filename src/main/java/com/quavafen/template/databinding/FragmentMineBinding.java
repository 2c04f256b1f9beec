/*
 * Binds the fragment_mine layout's ad container, back image and recycler view to typed fields
 * under a LinearLayout root. bind looks each view up in turn and either returns the full binding
 * or throws, naming the first missing id. Both inflate overloads end in bind, and getRoot returns
 * the LinearLayout that bind received.
 */
package com.quavafen.template.databinding;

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

import com.quavafen.template.R;

public final class FragmentMineBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final FrameLayout flAdContainer;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   public final RecyclerView recyclerView;

   private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.flAdContainer = flAdContainer;
      this.ivBack = ivBack;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static FragmentMineBinding bind(@NonNull View rootView) {
      // id follows the lookup chain: it is set to fl_ad_container, then iv_back, then
      // recycler_view just before each search. After a null it therefore still names the view that
      // was not found.
      int id = R.id.fl_ad_container;
      FrameLayout flAdContainer = (FrameLayout)rootView.findViewById(R.id.fl_ad_container);
      if (flAdContainer != null) {
         id = R.id.iv_back;
         ImageView ivBack = (ImageView)rootView.findViewById(R.id.iv_back);
         if (ivBack != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
               // The view passed to bind must be a LinearLayout, or this cast throws
               // ClassCastException.
               return new FragmentMineBinding((LinearLayout)rootView, flAdContainer, ivBack, recyclerView);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attach, so the root's layout_ attributes are not applied against any
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so the parent only supplies layout params. Attaching is done by hand
      // and needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_mine, parent, false);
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
