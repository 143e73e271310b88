/*
 * Shows a two-column grid of apps read from the Firebase Realtime Database node allApps/english.
 * onCreateView sets up the grid and spinner, then updateData registers a value listener that fires
 * with the current data and again on each change. Every delivery refills the shared
 * allAppsModelArrayList and rebuilds the adapter, and tapping an app starts AllAppsDetailsActivity
 * with the model's fields as extras. onDestroyView removes the listener through myRef and
 * listener, which updateData must have assigned first.
 */
package com.soldavex.booksapp.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.feature.allApps.AllAppsDetailsActivity;
import com.soldavex.booksapp.adapters.AllAppsAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.AllAppsModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class AllAppsFragment extends Fragment {

    private RecyclerView recyclerView;
    private AllAppsAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    AllAppsAdapter.OnItemClickListener itemClickListener;

    /**
     * Reused across deliveries. onDataChange clears it first, so it holds only the children of the
     * latest snapshot.
     */
    ArrayList<AllAppsModel> allAppsModelArrayList = new ArrayList<>();

    private DatabaseReference mDatabase;
    private DatabaseReference myRef;
    private ValueEventListener listener;

    private SpinKitView spinKitView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_apps_fragment, container, false);
        // Lookup the recyclerview in the fragment layout
        setupRecyclerView(view);
        updateData(view);
        return view;
    }

    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new GridLayoutManager(view.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        spinKitView = view.findViewById(R.id.spin_kit);
        // Hidden here; updateData shows it again at once and hides it on data or on cancellation.
        spinKitView.setVisibility(View.GONE);

    }

    private void updateData(View view) {

        spinKitView.setVisibility(View.VISIBLE);

        mDatabase = FirebaseDatabase.getInstance().getReference();
        myRef = mDatabase.child("allApps").child("english");

        // keepSynced keeps the local cache of this node current, so later reads can be served from
        // the cache.
        myRef.keepSynced(true);

        // The returned listener is stored so that onDestroyView can detach the same instance.
        listener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                allAppsModelArrayList.clear();

                for (DataSnapshot appSnapshot : dataSnapshot.getChildren()) {

                    // getValue maps each child's fields onto AllAppsModel by name.
                    AllAppsModel allAppsModel = appSnapshot.getValue(AllAppsModel.class);
                    allAppsModelArrayList.add(allAppsModel);

                }

                // The view captured from onCreateView supplies the Context used when an item is
                // tapped.
                updateEvents(view, allAppsModelArrayList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

                // Read failed or permission was denied: the spinner is hidden and any list already
                // shown is left as it is.
                System.out.println("The read failed: " + databaseError.getMessage());
                spinKitView.setVisibility(View.GONE);

            }
        });
    }

    private void updateEvents(View view, ArrayList<AllAppsModel> allAppsModelArrayList) {

        mAdapter = new AllAppsAdapter(allAppsModelArrayList, itemClickListener);
        // This adapter is replaced a few lines below, so the lambda adapter is the one that
        // handles clicks.
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();

        spinKitView.setVisibility(View.GONE);

        recyclerView.setAdapter(new AllAppsAdapter(allAppsModelArrayList, (model, position) -> {

            Intent intent = new Intent(view.getContext(), AllAppsDetailsActivity.class);

            // The details screen opens without a transition animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Extras are keyed by GlobalVariable constants, so AllAppsDetailsActivity must read
            // them with the same keys.
            intent.putExtra(GlobalVariable.appName, model.appName);
            intent.putExtra(GlobalVariable.appIcon, model.appIcon);
            intent.putExtra(GlobalVariable.appUrl, model.appUrl);
            intent.putExtra(GlobalVariable.shortDesc, model.shortDesc);
            intent.putExtra(GlobalVariable.detailedDesc, model.detailedDesc);
            intent.putExtra(GlobalVariable.img1, model.img1);
            intent.putExtra(GlobalVariable.img2, model.img2);
            intent.putExtra(GlobalVariable.img3, model.img3);
            intent.putExtra(GlobalVariable.img4, model.img4);
            intent.putExtra(GlobalVariable.img5, model.img5);
            intent.putExtra(GlobalVariable.img6, model.img6);
            intent.putExtra(GlobalVariable.img7, model.img7);
            intent.putExtra(GlobalVariable.img8, model.img8);

            startActivity(intent);

        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops later database changes from rebuilding the adapter of a view that no
        // longer exists.
        myRef.removeEventListener(listener);
    }


}
