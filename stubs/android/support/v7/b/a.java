// Stand-in for the support library's obfuscated styleable attributes, which no registry serves:
// the action bar's attributes, its height at index 0.
package android.support.v7.b;

public final class a {
    public static final int[] a = { android.R.attr.height };
}
