/*
 * Builds the feed screen: a horizontal strip of stories, a vertical list of feed posts, a field
 * that opens a post-writing activity and a story tile that opens an image picker. chooseImage
 * launches the picker with imageRequestCode. onActivityResult matches that same code and shows the
 * chosen image in storyIcon, so both methods rely on the field keeping one value. chooseImage
 * starts the chooser through members of the parent fragment manager instead of calling
 * startActivityForResult.
 */
package app.social.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentHostCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrono.cashnepapp.Merry.Activities.MerryPostActivity;
import com.zalrono.cashnepapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import adapters.FeedAdapter;
import adapters.StoryAdapter;
import androidx.core.content.ContextCompat;
import models.FeedItem;
import models.StoryItem;

public class FeedsFragment extends Fragment {

    public RecyclerView feedsRecycler;
    public RecyclerView storyRecycler;
    /**
     * Held as a field because onActivityResult sets the picked image on it after onCreateView has
     * returned.
     */
    public CircleImageView storyIcon;

    public FeedsFragment() {

    }

    /**
     * Starts the picker and matches its result in onActivityResult. Any value other than -1 makes
     * chooseImage throw when the fragment manager's mStartActivityForResult is null.
     */
    public int imageRequestCode = 200;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.merry_feeds_fragment, container, false);
        //get the id
        RelativeLayout createStoryLayout = view.findViewById(R.id.createStoryLayout);
        storyIcon = view.findViewById(R.id.createStoryIcon);
        TextView createStoryTxt = view.findViewById(R.id.createStoryTxt);
        RelativeLayout createStoryLayoutClick = view.findViewById(R.id.createStoryLayout);
        storyRecycler = view.findViewById(R.id.merryStoryRecycler);
        feedsRecycler = view.findViewById(R.id.feedsRecycler);
        TextView writePostEt = view.findViewById(R.id.writePostEt);

        //add on click in write post
        writePostEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go to write post
                Intent intent = new Intent(requireContext(), MerryPostActivity.class);
                // Started without a request code, so nothing from this activity reaches
                // onActivityResult.
                startActivity(intent);
            }
        });

        //add onclick in stories
        createStoryLayoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before chooseImage, so it appears even when chooseImage
                // throws.
                Toast.makeText(requireContext(),"Choose Photos for Story",Toast.LENGTH_SHORT).show();
                chooseImage();
            }
        });

        //set story recycler
        Context context = requireContext();
        // HORIZONTAL with reverseLayout false puts the first story at the start edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        storyRecycler.setLayoutManager(layoutManager);

        //set story array
        ArrayList<StoryItem> storyItemArrayList = new ArrayList<StoryItem>();
        //Add stories
        storyItemArrayList.add(new StoryItem(R.drawable.architecture,"Username1"));
        storyItemArrayList.add(new StoryItem(R.drawable.bikes,"Username2"));
        storyItemArrayList.add(new StoryItem(R.drawable.architecture,"Username2"));
        storyItemArrayList.add(new StoryItem(R.drawable.bikes,"Username4"));
        // StoryAdapter is given only the list, with no context.
        StoryAdapter storyAdapter = new StoryAdapter(storyItemArrayList);
        storyRecycler.setAdapter(storyAdapter);


        //set feed recycler
        Context contextfeed = requireContext();
        LinearLayoutManager layoutManagerfeed = new LinearLayoutManager(contextfeed);
        feedsRecycler.setLayoutManager(layoutManagerfeed);

        ArrayList<FeedItem> feedItemArrayList = new ArrayList<FeedItem>();
        //Add feed list and update adapter
       feedItemArrayList.add(new FeedItem(R.drawable.profile, R.drawable.bikes, "User Full Name 1",
               "20 minutes ago", "Feeling excited"));
        feedItemArrayList.add(new FeedItem(R.drawable.bikes, R.drawable.architecture, "User Full Name 1",
                "10 minutes ago", "My first post on Merry. It is great experince using this app which is built in our own country Nepal."));

        feedItemArrayList.add(new FeedItem(R.drawable.architecture, R.drawable.bikes, "User Full Name 1",
                "18 minutes ago", "Feeling Angry"));
        // FeedAdapter receives the fragment itself rather than a context.
        FeedAdapter feedAdapter = new FeedAdapter(feedItemArrayList,this);
        feedsRecycler.setAdapter(feedAdapter);


        return  view;
        }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass. A cancelled picker, or a result for another code such as 100, is
        // ignored; code 200 with RESULT_OK goes on.
        if(resultCode == Activity.RESULT_OK && requestCode == imageRequestCode){
            Uri uri = data.getData();
            // The returned intent may carry no URI, and in that case storyIcon keeps its current
            // image.
            if(uri != null) {
                //show the chosen image on the story icon
                storyIcon.setImageURI(uri);
            }
        }
    }
    private void chooseImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lets the user pick which app supplies the image, under the title "Select
        // Picture".
        Intent chooser = Intent.createChooser(intent,"Select Picture");

        // start the chooser for a result through the fragment manager
        int requestCode = imageRequestCode;
        // Stops with IllegalStateException when mHost is null, before anything is launched.
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        // The parent fragment manager is the one that holds this fragment, and it is also the one
        // that delivers results back to it.
        FragmentManager fragmentManager = getParentFragmentManager();
        // When mStartActivityForResult exists, a record holding mWho and the request code is appended to
        // mLaunchedFragments before mStartActivityForResult
        // launches the chooser. The record is therefore already queued when the launch happens.
        if (fragmentManager.mStartActivityForResult != null) {
            // The record pairs this fragment's mWho with request code 200, so the returning result
            // can be matched to this fragment.
            FragmentManager.LaunchedFragmentInfo launchedInfo = new FragmentManager.LaunchedFragmentInfo(mWho, requestCode);
            fragmentManager.mLaunchedFragments.addLast(launchedInfo);
            fragmentManager.mStartActivityForResult.launch(chooser, null);
        } else {
            // Reached only when the manager has no mStartActivityForResult launcher.
            FragmentHostCallback host = fragmentManager.mHost;
            if (requestCode != -1) {
                throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
            }
            Context hostContext = host.mContext;
            // With request code -1 the chooser is started as a plain activity with no options
            // bundle, so no result comes back.
            ContextCompat.Api16Impl.startActivity(hostContext, chooser, null);
        }
    }
}
