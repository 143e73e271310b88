/*
 * Binds activity_app_info_page to its floating action button and toolbar. The one-argument inflate
 * delegates with no parent; the three-argument form inflates, optionally attaches, then calls
 * bind, which checks each required view in turn and either returns a holder with both references
 * and the root or throws naming the first one absent.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ActivityAppInfoPageBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final FloatingActionButton fab;

    public final Toolbar toolbar;

    private ActivityAppInfoPageBinding(
        CoordinatorLayout rootView,

        FloatingActionButton fab,

        Toolbar toolbar) {
        this.rootView = rootView;

        this.fab = fab;

        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityAppInfoPageBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ActivityAppInfoPageBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_app_info_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAppInfoPageBinding bind(View rootView) {

        int id;
        missingId:
        {
            // fab is checked before toolbar, so when both are missing the exception names fab
            // only.
            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAppInfoPageBinding(((CoordinatorLayout) rootView),
                                                  fab,
                                                  toolbar
            );
        }
        // getResourceName turns the integer ID back into its package:type/entry name so the
        // message shows which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
