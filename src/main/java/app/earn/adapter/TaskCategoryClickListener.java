/*
 * Opens the task list for a tapped category card. On click it reads the tag of the category at the
 * stored position from the adapter's list. For each recognized tag it asks the adapter to replace
 * the earn frame with a new TaskListFragment. The position is looked up only at click time.
 */
package app.earn.adapter;

import android.view.View;

import com.zalrono.cashnepapp.Earn.fragments.TaskListFragment;

public class TaskCategoryClickListener implements View.OnClickListener {

    public final TaskCategoryAdapter adapter;
    public final int position;

    public TaskCategoryClickListener(TaskCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // A switch on a String throws NullPointerException if the tag is null.
        switch (this.adapter.categories.get(position).getTag()) {
            case "facebook":
                adapter.showFragment(view, new TaskListFragment("facebook"));
                break;
            case "google":
                adapter.showFragment(view, new TaskListFragment("google"));
                break;
            case "tv":
                adapter.showFragment(view, new TaskListFragment("tv"));
                break;
            case "video":
                adapter.showFragment(view, new TaskListFragment("video"));
                break;
            case "playstore":
                adapter.showFragment(view, new TaskListFragment("playstore"));
                break;
            case "survey":
                adapter.showFragment(view, new TaskListFragment("survey"));
                break;
            case "youtube":
                adapter.showFragment(view, new TaskListFragment("youtube"));
                break;
            // Unlike the other cases, the "web" tag passes "website" rather than the tag itself.
            case "web":
                adapter.showFragment(view, new TaskListFragment("website"));
                break;
            // Unknown tags leave the screen unchanged.
            default:
                break;
        }

    }
}
