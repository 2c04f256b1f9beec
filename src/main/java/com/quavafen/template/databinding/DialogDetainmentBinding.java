/*
 * Gives typed access to five views of a LinearLayout-rooted dialog layout: a FrameLayout, two
 * ImageViews and two TextViews. inflate passes the new root to bind, which looks up each view by
 * ID and builds the binding only when all five are found. The first missing one raises a
 * NullPointerException carrying its resource name.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class DialogDetainmentBinding implements ViewBinding {
   @NonNull
   public final FrameLayout adContainer;
   @NonNull
   public final ImageView closeIcon;
   @NonNull
   public final TextView enterText;
   @NonNull
   public final TextView leaveText;
   @NonNull
   public final ImageView pictureImage;
   @NonNull
   private final LinearLayout rootView;

   /**
    * Parameters follow bind's lookup order; leaveText and enterText are both TextView, so swapping
    * them would compile yet wire each field to the other view.
    */
   private DialogDetainmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView closeIcon, @NonNull ImageView pictureImage, @NonNull TextView leaveText, @NonNull TextView enterText) {
      this.rootView = rootView;
      this.adContainer = adContainer;
      this.closeIcon = closeIcon;
      this.pictureImage = pictureImage;
      this.leaveText = leaveText;
      this.enterText = enterText;
   }

   @NonNull
   public static DialogDetainmentBinding bind(@NonNull View rootView) {
      // id always holds the most recently requested ID; for example, if tv_enter is absent, the
      // first four lookups pass, id equals tv_enter's ID, and that name appears in the exception.
      // leaveText is found under the tv_back ID.
      int id = R.id.fl_ad_container;
      FrameLayout adContainer = (FrameLayout)rootView.findViewById(R.id.fl_ad_container);
      if (adContainer != null) {
         id = R.id.iv_close;
         ImageView closeIcon = (ImageView)rootView.findViewById(R.id.iv_close);
         if (closeIcon != null) {
            id = R.id.iv_picture;
            ImageView pictureImage = (ImageView)rootView.findViewById(R.id.iv_picture);
            if (pictureImage != null) {
               id = R.id.tv_back;
               TextView leaveText = (TextView)rootView.findViewById(R.id.tv_back);
               if (leaveText != null) {
                  id = R.id.tv_enter;
                  TextView enterText = (TextView)rootView.findViewById(R.id.tv_enter);
                  if (enterText != null) {
                     return new DialogDetainmentBinding((LinearLayout)rootView, adContainer, closeIcon, pictureImage, leaveText, enterText);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Returns the new root because attachToRoot is false; parent, if given, lends its layout
      // parameters and is attached to below, which requires it to be non-null.
      View root = inflater.inflate(R.layout.dialog_detainment, parent, false);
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
