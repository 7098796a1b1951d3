/*
 * Shows a list of task categories as cards, each with a name and an image resource.
 * onCreateViewHolder inflates the card layout, and onBindViewHolder fills it from the category at
 * that position and attaches a TaskCategoryClickListener. That listener reads the same public
 * categories list and calls back into showFragment to swap what the earn frame shows.
 */
package app.earn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrono.cashnepapp.Earn.models.TaskCategory;
import com.zalrono.cashnepapp.R;

import java.util.List;

public class TaskCategoryAdapter extends RecyclerView.Adapter {

    public List<TaskCategory> categories;

    public TaskCategoryAdapter(Context context, List<TaskCategory> categories) {
        this.categories = categories;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false lets the parent's layout params apply while
        // RecyclerView adds the view itself.
        View v = layoutInflater.inflate(R.layout.task_category_view, parent, false);

        return new TaskCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates TaskCategoryViewHolder.
        TaskCategoryViewHolder viewHolder = (TaskCategoryViewHolder) holder;
        viewHolder.categoryName.setText(this.categories.get(position).getName());
        viewHolder.cardImage.setImageResource(this.categories.get(position).getImageId());
        // Each bind replaces the recycled view's listener, so the stored position matches the item
        // now shown.
        viewHolder.itemView.setOnClickListener(new TaskCategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public class TaskCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView cardImage;
        public TextView categoryName;

        public TaskCategoryViewHolder(View itemView) {
            super(itemView);
            this.cardImage = itemView.findViewById(R.id.task_card_image);
            this.categoryName = itemView.findViewById(R.id.task_cat_name);
        }
    }

    // Shows the fragment in the earn frame and adds the change to the back stack.
    public void showFragment(View view, Fragment fragment) {

        // Requires the view's context to be an AppCompatActivity, otherwise this cast throws
        // ClassCastException.
        FragmentManager fragmentManager = ((AppCompatActivity) view.getContext()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.earn_frame_layout, fragment);
        // With a null back stack name, Back pops this replace and shows the previous fragment
        // again.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
