/** Stand-in for ButterKnife's ButterKnife (com.jakewharton:butterknife): binds a target through its generated *_ViewBinding class. */
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Binds the activity's fields and listeners to the views of its window. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * Builds {@code <class of target>_ViewBinding(target, source)}, looking at the superclasses when the class
     * itself has none. A target with no binding class gets an Unbinder that does nothing.
     */
    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.") || name.startsWith("androidx.")) {
                break;
            }
            Constructor<?> constructor;
            try {
                constructor = Class.forName(name + "_ViewBinding", true, cls.getClassLoader())
                        .getConstructor(cls, View.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            }
        }
        return () -> {
        };
    }
}
