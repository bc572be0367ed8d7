package resources;

import android.util.TypedValue;

/** A TypedValue per thread for resource lookups. */
public final class ResourceCache {

    public static final ThreadLocal<TypedValue> threadLocal = ThreadLocal.withInitial(TypedValue::new);
}
