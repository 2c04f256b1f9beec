/*
 * Gives typed access to a LinearLayout-rooted layout holding a FrameLayout and a WebView; inflate
 * passes the new root to bind, which looks both up by ID and throws NullPointerException naming
 * the first one missing.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class ActivityHotWordDetailBinding implements ViewBinding {
   @NonNull
   public final FrameLayout backContainer;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final WebView webView;

   private ActivityHotWordDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backContainer, @NonNull WebView webView) {
      this.rootView = rootView;
      this.backContainer = backContainer;
      this.webView = webView;
   }

   @NonNull
   public static ActivityHotWordDetailBinding bind(@NonNull View rootView) {
      // The ll_back ID is cast to FrameLayout here, so the layout must hold a FrameLayout under
      // it, and any other view class there throws ClassCastException; id is updated first so that
      // the failure message names the WebView only when this lookup passed.
      int id = R.id.ll_back;
      FrameLayout backContainer = (FrameLayout)rootView.findViewById(R.id.ll_back);
      if (backContainer != null) {
         id = R.id.web_view;
         WebView webView = (WebView)rootView.findViewById(R.id.web_view);
         if (webView != null) {
            return new ActivityHotWordDetailBinding((LinearLayout)rootView, backContainer, webView);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityHotWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityHotWordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that bind receives the new root rather than parent; addView then
      // attaches it, which needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_hot_word_detail, parent, false);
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
