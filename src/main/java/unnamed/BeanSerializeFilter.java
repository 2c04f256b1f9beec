/*
 * Fastjson property filter: apply returns true, which keeps a property, only when the value is
 * neither null nor the empty string and its name matches a field declared on the given class or
 * one of its superclasses.
 */
package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

import java.lang.reflect.Field;

/**
 * 统计bean的序列化过滤：只输出该类（及其父类）声明的、有值的字段
 */
public class BeanSerializeFilter implements PropertyFilter {

    private final Class<?> beanClass;

    public BeanSerializeFilter(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        if (value == null || "".equals(value)) {
            return false;
        }
        // getDeclaredFields includes private fields. The walk stops before Object, so Object's own
        // fields never match.
        for (Class<?> c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
