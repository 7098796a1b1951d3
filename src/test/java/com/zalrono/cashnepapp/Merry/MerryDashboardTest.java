/*
 * Checks the Merry dashboard as a set of screens swapped into merryFrame by a bar of chips, with a
 * new activity started before each test. chip clicks a chip and reads back whichever fragment then
 * occupies merryFrame, so one call both switches screens and fetches the new one. text reads a
 * TextView from a list row. pixel samples a single bitmap pixel so that two drawables can be
 * compared by content. The tests cover switching, the feed's stories and posts with the write-post
 * and story-picture flows, the buddies tabs, and the chats, notifications and profile screens.
 */
package com.zalrono.cashnepapp.Merry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.social.ui.BuddiesFragment;
import app.social.ui.ChatsFragment;
import app.social.ui.FeedsFragment;
import app.social.ui.NotificationsFragment;
import app.social.ui.ProfileFragment;

import com.zalrono.cashnepapp.Merry.Activities.MerryPostActivity;
import com.zalrono.cashnepapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MerryDashboardTest {
    private MerryDashboard merry;

    @Before
    public void start() {
        // A new activity for each test means every test starts on the feeds screen.
        merry = Robolectric.buildActivity(MerryDashboard.class).setup().get();
    }

    /**
     * Clicks the view with the given id and returns the fragment that merryFrame holds after the
     * click.
     */
    private Fragment chip(int id) {
        merry.findViewById(id).performClick();
        return merry.getSupportFragmentManager().findFragmentById(R.id.merryFrame);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Feeds first; each chip puts its screen alone into merryFrame. */
    @Test
    public void chipBarSwitchesScreens() {
        assertTrue(merry.getSupportFragmentManager().findFragmentById(R.id.merryFrame) instanceof FeedsFragment);
        assertTrue(merry.findViewById(R.id.merryFeedsMenuItem).isSelected());
        assertTrue(chip(R.id.merryBuddiesMenuItem) instanceof BuddiesFragment);
        assertTrue(chip(R.id.merryChatsMenuItem) instanceof ChatsFragment);
        assertTrue(chip(R.id.merryNotificationsMenuItem) instanceof NotificationsFragment);
        assertTrue(chip(R.id.merryProfileMenuItem) instanceof ProfileFragment);
        assertTrue(chip(R.id.merryFeedsMenuItem) instanceof FeedsFragment);
        // After six switches the frame still has one child, so each fragment replaced the previous
        // one instead of stacking on it.
        assertEquals(1, ((ViewGroup) merry.findViewById(R.id.merryFrame)).getChildCount());
    }

    /** Stories and posts; write a post opens the post screen; a picked picture shows on the story icon. */
    @Test
    public void feedsShowStoriesPostsAndPickStoryPicture() {
        FeedsFragment feeds = (FeedsFragment) merry.getSupportFragmentManager().findFragmentById(R.id.merryFrame);
        // getChildCount on a RecyclerView counts only the row views that are attached, so these
        // counts hold only while every item is laid out.
        assertEquals(4, feeds.storyRecycler.getChildCount());
        assertEquals("Username4", text(feeds.storyRecycler.getChildAt(3), R.id.storyName));
        assertEquals(3, feeds.feedsRecycler.getChildCount());
        View post = feeds.feedsRecycler.getChildAt(2);
        assertEquals("User Full Name 1", text(post, R.id.feedName));
        assertEquals("18 minutes ago", text(post, R.id.feedTime));
        assertEquals("Feeling Angry", text(post, R.id.feedText));

        merry.findViewById(R.id.writePostEt).performClick();
        assertEquals(MerryPostActivity.class.getName(), shadowOf(merry).getNextStartedActivity().getComponent().getClassName());

        merry.findViewById(R.id.createStoryLayout).performClick();
        assertEquals("Choose Photos for Story", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult chooser = shadowOf(merry).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // Pictures are compared by the pixel at (24, 24) rather than by drawable identity; the
        // first check makes sure the icon does not already show bikes.
        int bikes = pixel(merry.getDrawable(R.drawable.bikes));
        assertNotEquals(bikes, pixel(feeds.storyIcon.getDrawable()));
        // An android.resource URI for the bikes drawable is returned as though the user had picked
        // that picture.
        Uri picked = Uri.parse("android.resource://com.zalrono.cashnepapp/" + R.drawable.bikes);
        // receiveResult hands the URI to the activity's result handling as a RESULT_OK answer to
        // the chooser request.
        shadowOf(merry).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(bikes, pixel(feeds.storyIcon.getDrawable()));
    }

    /**
     * The cast requires a BitmapDrawable, and getPixel requires the bitmap to be at least 25
     * pixels wide and high.
     */
    private static int pixel(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(24, 24);
    }

    /** Requests, Suggested and Friends tabs over the pager. */
    @Test
    public void buddiesTabsTurnPages() {
        BuddiesFragment buddies = (BuddiesFragment) chip(R.id.merryBuddiesMenuItem);
        // The three children of tabLayout are read as the three tabs, with the second labelled
        // Suggested; clicking the third must turn the pager to index 2.
        assertEquals(3, buddies.tabLayout.getChildCount());
        assertEquals("Suggested", ((TextView) buddies.tabLayout.getChildAt(1)).getText());
        buddies.tabLayout.getChildAt(2).performClick();
        assertEquals(2, buddies.viewPager.getCurrentItem());
        TextView shown = null;
        // The page whose view is VISIBLE is taken as the one shown; if none is visible, shown
        // stays null and the check below throws.
        for (int i = 0; i < buddies.viewPager.getChildCount(); i++) {
            if (buddies.viewPager.getChildAt(i).getVisibility() == View.VISIBLE) shown = (TextView) buddies.viewPager.getChildAt(i);
        }
        assertEquals("No friends yet", shown.getText().toString());
    }

    /** Six chats, three notices with "mark all read", and the profile. */
    @Test
    public void chatsNoticesAndProfile() {
        ChatsFragment chats = (ChatsFragment) chip(R.id.merryChatsMenuItem);
        assertEquals(6, chats.chatsRecycler.getChildCount());
        assertEquals("Hello K xa khabra?", text(chats.chatsRecycler.getChildAt(5), R.id.chatMessage));

        NotificationsFragment notices = (NotificationsFragment) chip(R.id.merryNotificationsMenuItem);
        assertEquals(3, notices.notificationRecycler.getChildCount());
        assertEquals("Someone sent you a friend request", text(notices.notificationRecycler.getChildAt(0), R.id.notificationText));
        merry.findViewById(R.id.markAllReadIcon).performClick();
        assertEquals("All marked read", ShadowToast.getTextOfLatestToast());

        Fragment profile = chip(R.id.merryProfileMenuItem);
        // The profile fragment's root being the frame's first child shows that the profile is the
        // screen on display.
        assertEquals(profile.getView(), ((ViewGroup) merry.findViewById(R.id.merryFrame)).getChildAt(0));
    }
}
