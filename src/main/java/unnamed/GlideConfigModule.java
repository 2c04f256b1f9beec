package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * 内部Glide配置选项
 */
@Deprecated
interface GlideConfigModule {

    /**
     * @param context 应用上下文
     * @param registry 注册表
     */
    void configure(@NonNull Context context, @NonNull GlideBuilder builder, @NonNull Registry registry);
}
