/*
 * Converts Java Class objects: of gives the Kotlin KClass through kotlin.jvm's class mapping, and
 * a wraps the class in a new ClassRef on each call.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A Java class as the Kotlin KClass the lifecycle library takes. */
public final class ClassRefs {
    public static KClass of(Class cls) {
        return JvmClassMappingKt.getKotlinClass(cls);
    }

    /** The class as the item page keys its effects by it. */
    public static ClassRef a(Class cls) {
        return new ClassRef(cls);
    }
}
