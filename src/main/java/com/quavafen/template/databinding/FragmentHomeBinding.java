/*
 * Binds the fragment_home layout, rooted at a MotionLayout, to typed fields: a guide frame, a
 * Lottie view, two images, a refresh layout, the news list, a text view and a nested weather
 * binding. bind looks up eight ids in array order and throws on the first one missing. It then
 * hands the view found at layout_weather to LayoutHomeWeatherBinding.bind, which checks that
 * view's own children the same way. inflate calls bind on the new root, and getRoot returns it.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
   @NonNull
   private final MotionLayout rootView;
   @NonNull
   public final FrameLayout flGuideScroll;
   @NonNull
   public final LottieAnimationView guideAnimView;
   @NonNull
   public final ImageView ivEmoticon;
   @NonNull
   public final ImageView ivMagnifier;
   @NonNull
   public final LayoutHomeWeatherBinding layoutWeather;
   /**
    * motionLayout gets no lookup by id: the constructor sets it to the root, so motionLayout and
    * getRoot() are the same view.
    */
   @NonNull
   public final MotionLayout motionLayout;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final RecyclerView rvNews;
   @NonNull
   public final TextView tvChangeBatch;

   private FragmentHomeBinding(@NonNull MotionLayout rootView, @NonNull FrameLayout flGuideScroll, @NonNull LottieAnimationView guideAnimView, @NonNull ImageView ivEmoticon, @NonNull ImageView ivMagnifier, @NonNull LayoutHomeWeatherBinding layoutWeather, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNews, @NonNull TextView tvChangeBatch) {
      this.rootView = rootView;
      this.flGuideScroll = flGuideScroll;
      this.guideAnimView = guideAnimView;
      this.ivEmoticon = ivEmoticon;
      this.ivMagnifier = ivMagnifier;
      this.layoutWeather = layoutWeather;
      this.motionLayout = rootView;
      this.refreshLayout = refreshLayout;
      this.rvNews = rvNews;
      this.tvChangeBatch = tvChangeBatch;
   }

   @NonNull
   public static FragmentHomeBinding bind(@NonNull View rootView) {
      // Each id's position here is the index of its view in views and in the constructor call
      // below. For example, rv_news sits at position 6, so it becomes views[6]. Inserting an id
      // shifts every later index.
      int[] ids = {R.id.fl_guide_scroll, R.id.guide_anim_view, R.id.iv_emoticon, R.id.iv_magnifier, R.id.layout_weather, R.id.refresh_layout, R.id.rv_news, R.id.tv_change_batch};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         views[i] = rootView.findViewById(ids[i]);
         // The loop ends at the first null, so only the first missing id in array order is
         // reported.
         if (views[i] == null) {
            String missingId = rootView.getResources().getResourceName(ids[i]);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
      // The root must be a MotionLayout and each view must match its field's class, or a cast
      // throws ClassCastException. A missing child inside layout_weather throws from
      // LayoutHomeWeatherBinding.bind instead.
      return new FragmentHomeBinding((MotionLayout)rootView, (FrameLayout)views[0], (LottieAnimationView)views[1], (ImageView)views[2], (ImageView)views[3], LayoutHomeWeatherBinding.bind(views[4]), (SmartRefreshLayout)views[5], (RecyclerView)views[6], (TextView)views[7]);
   }

   @NonNull
   public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated unattached and then added by hand. A true attachToParent therefore
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_home, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public MotionLayout getRoot() {
      return this.rootView;
   }
}
