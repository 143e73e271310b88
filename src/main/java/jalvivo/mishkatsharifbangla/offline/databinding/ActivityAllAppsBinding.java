/*
 * Binds the activity_all_apps layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which looks up the toolbar by ID and wraps both in one instance, or throws an
 * exception naming the view it could not find.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ActivityAllAppsBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;

    private ActivityAllAppsBinding(
        CoordinatorLayout rootView,

        Toolbar toolbar) {
        this.rootView = rootView;

        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityAllAppsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllAppsBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching happens on
        // the next lines, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_all_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAllAppsBinding bind(View rootView) {

        int id;
        // A failed lookup breaks out of this block past the return, so only the throw below runs,
        // with id still holding the ID that was not found.
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws.
            return new ActivityAllAppsBinding(((CoordinatorLayout) rootView),
                toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
