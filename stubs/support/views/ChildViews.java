// Stand-in for a view-lookup helper (support.views; not served by any registry here), written from its caller,
// permissionx/d/a_2.java; it plays the role of androidx.viewbinding.ViewBindings.findChildViewById.
package support.views;

import android.view.View;
import android.view.ViewGroup;

public final class ChildViews {
    private ChildViews() {
    }

    /** The first view with this id under one of root's children (root itself is not matched), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChild(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }
}
