/** Stand-in for ButterKnife's Unbinder (com.jakewharton:butterknife); unbind() has a default body since some bindings don't declare it. */
package butterknife;

public interface Unbinder {
    default void unbind() {
    }
}
