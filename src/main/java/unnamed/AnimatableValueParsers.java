package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;
import java.util.List;

public class AnimatableValueParsers {

    private AnimatableValueParsers() {
    }

    /**
     * 按给定比例解析关键帧
     * @param jsonReader json数据源
     * @param scale 放大比例
     * @param composition Lottie的解析json的模型
     * @param valueParser json的数据解析器， 例如:{@link ScaleXyParser} ，解析后的数据就是类型T
     * @param <T> Json 数据解析的类型T， 在数据解析器中已被指定
     * @return 返回当前动画对应的所有关键帧数据
     */
    @Nullable
    private static <T> List<Keyframe<T>> parseKeyframes(
            JsonReader jsonReader, float scale, LottieComposition composition,
            ValueParser<T> valueParser) throws IOException {
        return KeyframeParser2.parse(jsonReader, composition, scale, valueParser);
    }

    /**
     * 解析未被缩放的关键帧
     * @param jsonReader json数据源
     * @param composition Lottie的解析json的模型
     * @param valueParser json的数据解析器， 例如:{@link ScaleXyParser} ，解析后的数据就是类型T
     * @param <T> Json 数据解析的类型T， 在数据解析器中已被指定
     * @return 返回当前动画对应的所有关键帧数据
     */
    @Nullable
    private static <T> List<Keyframe<T>> parseUnscaledKeyframes(
            JsonReader jsonReader, LottieComposition composition,
            ValueParser<T> valueParser) throws IOException {
        return KeyframeParser2.parse(jsonReader, composition, 1f, valueParser);
    }

    /**
     * 用 {@link ScaleValueParser} 解析未缩放的关键帧
     */
    static IntegerKeyframeProvider parseInteger(
            JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new IntegerKeyframeProvider(parseUnscaledKeyframes(jsonReader, composition, ScaleValueParser.INSTANCE));
    }

    /**
     * 用 {@link DocumentDataParser} 解析未缩放的关键帧
     */
    static DocumentDataKeyframeAnimation parseDocumentData(
            JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new DocumentDataKeyframeAnimation(parseUnscaledKeyframes(jsonReader, composition, DocumentDataParser.INSTANCE));
    }

    /**
     * 获取按 dpScale 缩放的关键帧动画
     * @param jsonReader 封装了json数据源
     * @param composition Lottie解析json后数据的模型
     * @return 返回一个{@link FloatKeyframeAnimation3}，内部包含了所有关键帧数据
     * @throws IOException 数据源的解析异常
     */
    public static FloatKeyframeAnimation3 parseFloat(
            JsonReader jsonReader, LottieComposition composition) throws IOException {
        return parseFloat(jsonReader, composition, true);
    }


    /**
     * 用 {@link OpacityValueParser} 解析关键帧
     * @param scale 是否按 dpScale 缩放
     */
    public static FloatKeyframeAnimation3 parseFloat(
            JsonReader jsonReader, LottieComposition composition, boolean scale) throws IOException {
        return new FloatKeyframeAnimation3(
                parseKeyframes(jsonReader, scale ? Utils.dpScale() : 1f, composition, OpacityValueParser.INSTANCE)
        );
    }

    /**
     * 获取渐变颜色关键帧的动画
     */
    static GradientColorModel parseGradientColor(
            JsonReader jsonReader, LottieComposition composition, int points) throws IOException {
        return new GradientColorModel(parseUnscaledKeyframes(jsonReader, composition, new GradientColorParser(points)));
    }

    /**
     * 用 {@link ColorValueParser} 解析未缩放的关键帧
     * @param jsonReader 封装了json数据源
     * @param composition Lottie解析json后数据的模型
     * @return 解析json的参数集合，包含了所有关键帧的数据
     * @throws IOException 数据源解析异常
     */
    static OpacityValue parseColor(
            JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new OpacityValue(parseUnscaledKeyframes(jsonReader, composition, ColorValueParser.INSTANCE));
    }

    /**
     * 用 {@link PointParser} 解析按 dpScale 缩放的关键帧
     */
    static PointKeyframeAnimation parsePoint(
            JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new PointKeyframeAnimation(parseKeyframes(jsonReader, Utils.dpScale(), composition, PointParser.INSTANCE));
    }

    /**
     * 用 {@link ScaleXyParser} 解析未缩放的关键帧
     * @param jsonReader 封装的json的数据源
     * @param composition Lottie解析json后数据的模型
     * @return 返回关键帧集合
     * @throws IOException 解析json异常
     */
    static ColorKeyframeAnimation parseScale(
            JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new ColorKeyframeAnimation(parseUnscaledKeyframes(jsonReader, composition, ScaleXyParser.PARSER));
    }

    /**
     * 用 {@link ShapePathParser} 解析按 dpScale 缩放的关键帧
     * @param jsonReader 封装了json数据源
     * @param composition Lottie解析json后数据的模型
     * @return 解析json的参数动画模型
     * @throws IOException 数据源解析异常
     */
    static ShapePathValue parseShapeData(
            JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new ShapePathValue(parseKeyframes(jsonReader, Utils.dpScale(), composition, ShapePathParser.INSTANCE));
    }

}
