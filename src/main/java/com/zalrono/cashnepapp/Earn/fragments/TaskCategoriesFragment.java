/*
 * Shows a two-column grid of task categories and ties the screen to the signed-in user's wallet
 * document. onCreate resolves that document's reference and builds the fixed category list once
 * per fragment instance. onCreateView binds the grid, then starts a one-time read and a live
 * snapshot listener on the document, passing this fragment to both handlers and to the balance
 * card's click handler. The live registration is kept in a field so onDestroyView can remove it,
 * so onCreateView must have run before that.
 */
package com.zalrono.cashnepapp.Earn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.earn.adapter.TaskCategoryAdapter;
import app.callbacks.UserSubcollection;
import app.callbacks.ViewClickListener;
import app.tasks.ResultHandler;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zalrono.cashnepapp.R;
import com.zalrono.cashnepapp.Earn.activities.DocumentSnapshotListener;
import com.zalrono.cashnepapp.Earn.models.TaskCategory;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskCategoriesFragment extends Fragment {

    /**
     * Both view fields are assigned in onCreateView and point at the current view, so they are
     * replaced whenever the view is recreated.
     */
    public RecyclerView categoriesList;
    public TextView totalBalanceText;

    public DocumentReference walletSource;
    /**
     * Assigned in onCreateView and removed in onDestroyView; each rebuilt view makes a new
     * registration, so the old one has to be removed before it is overwritten.
     */
    public ListenerRegistration walletListener;

    /**
     * Built in onCreate, so it outlives view recreation and is handed to the new adapter in each
     * onCreateView.
     */
    public List<TaskCategory> categories;

    public FirebaseAuth auth;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
        // auth.currentUser is dereferenced below, so it must be non-null whenever this fragment is created.
        com.google.firebase.firestore.CollectionReference users = FirebaseFirestore.getInstance().collection("Users");
        // wallet document of the signed-in user
        walletSource = UserSubcollection.userCollection(
                auth.currentUser,
                users,
                "Wallet").document(auth.currentUser.getUid());
        categories = new ArrayList<>();

        categories.add(new TaskCategory("Youtube",R.drawable.youtube,"youtube"));
        categories.add(new TaskCategory("Facebook",R.drawable.facebook,"facebook"));
        categories.add(new TaskCategory("Videos", R.drawable.video,"video"));
        categories.add(new TaskCategory("Survey",R.drawable.survey,"survey"));
        categories.add(new TaskCategory("App Install",R.drawable.playstore,"playstore"));
        categories.add(new TaskCategory("Google Search",R.drawable.google,"google"));
        categories.add(new TaskCategory("Visit Website",R.drawable.web,"web"));
        categories.add(new TaskCategory("Watch TV",R.drawable.tv,"tv"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_task_categories,container,false);
        TaskCategoryAdapter taskCategoryAdapter;
        categoriesList = view.findViewById(R.id.earning_tasks_lists);
        // A span count of 2 lays the categories out two per row.
        categoriesList.setLayoutManager(new GridLayoutManager(getActivity(),2));
        taskCategoryAdapter = new TaskCategoryAdapter(getActivity(),categories);
        categoriesList.setAdapter(taskCategoryAdapter);

        totalBalanceText = view.findViewById(R.id.earn_total_coin_balance);

        // walletSource gets two separate handlers here, and both hold this fragment. The one-shot
        // read ends by itself; the snapshot listener is removed in onDestroyView.
        Task walletRead = walletSource.get();
        // MAIN_THREAD makes the success handler run on the UI thread; only success is listened for
        // on this read.
        walletRead.addOnSuccessListener(TaskExecutors.MAIN_THREAD,new ResultHandler(TaskCategoriesFragment.this));

        // Firestore calls the listener with the document's current state, then again on each
        // change until it is removed.
        walletListener = walletSource.addSnapshotListener(new DocumentSnapshotListener(TaskCategoriesFragment.this));

        CardView balanceCard = view.findViewById(R.id.task_home_blc_card);
        balanceCard.setOnClickListener(new ViewClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        walletListener.remove();
    }

}
