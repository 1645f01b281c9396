/** Stand-in for ButterKnife's Unbinder (com.jakewharton:butterknife): releases a target's bound views and listeners. */
package butterknife;

public interface Unbinder {
    void unbind();
}
