/*
 * Binds the activity_all_apps_details layout so callers reach its app bar and toolbar through
 * fields instead of repeated lookups. Both inflate forms end in bind, which finds the app bar,
 * then the toolbar, under the given root and returns an instance holding them with the root. A
 * view that is absent ends the lookups with an exception naming it.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ActivityAllAppsDetailsBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final AppBarLayout appbarLayout;

    public final Toolbar toolbar;

    private ActivityAllAppsDetailsBinding(
        CoordinatorLayout rootView,

        AppBarLayout appbarLayout,

        Toolbar toolbar) {
        this.rootView = rootView;

        this.appbarLayout = appbarLayout;

        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityAllAppsDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllAppsDetailsBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent) {
        // Passing the parent with false lets it supply layout params without attaching;
        // attachToParent true then adds the root itself, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_all_apps_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAllAppsDetailsBinding bind(View rootView) {

        int id;
        // Lookups run in field order and stop at the first miss; id is reassigned before each one,
        // so if the app bar is found but the toolbar is not, id equals R.id.toolbar and the
        // message ends with that ID's full name in the form package:id/toolbar.
        missingId:
        {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = rootView.findViewById(id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout's root must be a CoordinatorLayout, or this cast throws
            // ClassCastException.
            return new ActivityAllAppsDetailsBinding(((CoordinatorLayout) rootView),
                appbarLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
