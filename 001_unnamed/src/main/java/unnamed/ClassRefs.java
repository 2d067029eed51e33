package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A Java class as the Kotlin KClass the lifecycle library takes. */
public final class ClassRefs {
    public static KClass of(Class cls) {
        return JvmClassMappingKt.getKotlinClass(cls);
    }
}
