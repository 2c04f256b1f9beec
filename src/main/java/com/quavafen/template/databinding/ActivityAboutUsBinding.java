/*
 * Gives typed access to eight child views of a layout whose root is a ConstraintLayout. Both
 * inflate overloads inflate that layout and pass the new root to bind. bind finds each child by ID
 * in a fixed order and builds an instance through the private constructor only after every lookup
 * succeeds. If any child is absent, bind stops there and throws NullPointerException naming its
 * ID, so a returned binding never has a null field.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class ActivityAboutUsBinding implements ViewBinding {
   @NonNull
   public final TextView activityInfoTitle;
   @NonNull
   public final LinearLayout backContainer;
   @NonNull
   public final Switch logcatSwitch;
   @NonNull
   public final Group groupInfo;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final TextView nameText;
   /**
    * Kept private and exposed only through getRoot; it is the same view object that bind received.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final LinearLayout logContainer;
   @NonNull
   public final TextView versionText;

   private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activityInfoTitle, @NonNull Group groupInfo, @NonNull ImageView iconImage, @NonNull LinearLayout backContainer, @NonNull LinearLayout logContainer, @NonNull Switch logcatSwitch, @NonNull TextView nameText, @NonNull TextView versionText) {
      this.rootView = rootView;
      this.activityInfoTitle = activityInfoTitle;
      this.groupInfo = groupInfo;
      this.iconImage = iconImage;
      this.backContainer = backContainer;
      this.logContainer = logContainer;
      this.logcatSwitch = logcatSwitch;
      this.nameText = nameText;
      this.versionText = versionText;
   }

   /**
    * Before each lookup, id is set to that view's ID, so when a lookup returns null the nesting
    * falls through with id naming it; for example, if the third lookup (the icon) fails, id holds
    * the icon's ID and the two earlier results are discarded.
    */
   @NonNull
   public static ActivityAboutUsBinding bind(@NonNull View rootView) {
      int id = R.id.activity_info_title;
      TextView activityInfoTitle = (TextView)rootView.findViewById(R.id.activity_info_title);
      if (activityInfoTitle != null) {
         id = R.id.group_info;
         Group groupInfo = (Group)rootView.findViewById(R.id.group_info);
         if (groupInfo != null) {
            id = R.id.iv_app_icon;
            ImageView iconImage = (ImageView)rootView.findViewById(R.id.iv_app_icon);
            if (iconImage != null) {
               id = R.id.ll_back;
               LinearLayout backContainer = (LinearLayout)rootView.findViewById(R.id.ll_back);
               if (backContainer != null) {
                  id = R.id.ll_log;
                  LinearLayout logContainer = (LinearLayout)rootView.findViewById(R.id.ll_log);
                  if (logContainer != null) {
                     id = R.id.logcat_switch;
                     Switch logcatSwitch = (Switch)rootView.findViewById(R.id.logcat_switch);
                     if (logcatSwitch != null) {
                        id = R.id.tv_app_name;
                        TextView nameText = (TextView)rootView.findViewById(R.id.tv_app_name);
                        if (nameText != null) {
                           id = R.id.tv_app_version;
                           TextView versionText = (TextView)rootView.findViewById(R.id.tv_app_version);
                           if (versionText != null) {
                              // Reached only when all eight lookups succeed; arguments are
                              // positional and several share a type, such as nameText and
                              // versionText, so swapping two would still compile but bind the
                              // wrong views.
                              return new ActivityAboutUsBinding((ConstraintLayout)rootView, activityInfoTitle, groupInfo, iconImage, backContainer, logContainer, logcatSwitch, nameText, versionText);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so that inflate returns the new root rather than parent, which
      // bind needs; parent only lends its layout parameters, and the addView below does the
      // attaching, throwing NullPointerException if parent is null.
      View root = inflater.inflate(R.layout.activity_about_us, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
