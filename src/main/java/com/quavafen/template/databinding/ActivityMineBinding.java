/*
 * Binds a layout whose root FrameLayout is also its only exposed view; inflate passes the new root
 * to bind, which performs no child lookups.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import java.util.Objects;

public final class ActivityMineBinding implements ViewBinding {
   @NonNull
   public final FrameLayout contentFrame;
   @NonNull
   private final FrameLayout rootView;

   private ActivityMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
      this.rootView = rootView;
      this.contentFrame = contentFrame;
   }

   @NonNull
   public static ActivityMineBinding bind(@NonNull View rootView) {
      // There is no findViewById here: the root is used both as rootView and as contentFrame, so
      // both fields refer to one object. A null root fails with a NullPointerException whose
      // message is "rootView", and a root that is not a FrameLayout fails with ClassCastException.
      Objects.requireNonNull(rootView, "rootView");
      return new ActivityMineBinding((FrameLayout)rootView, (FrameLayout)rootView);
   }

   @NonNull
   public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_mine, parent, false);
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
