/*
 * Checks that ViewPager.dispatchApplyWindowInsets passes the pager's own insets unchanged to every
 * child. Each child's listener records what it was given and returns fixed insets, and the pager
 * returns the smallest value on each side of those answers. Insets already consumed come back at
 * once without reaching any child.
 */
package viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerInsetsListenerTest {

    private static WindowInsets insets(int left, int top, int right, int bottom) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build();
    }

    /** A child that records the insets it is given and answers with its own. */
    private static View child(Activity activity, List<WindowInsets> received, WindowInsets answer) {
        View view = new View(activity);
        // The listener ignores the given insets when it answers, so the pager's result depends
        // only on the children's answers.
        view.setOnApplyWindowInsetsListener((v, given) -> {
            received.add(given);
            return answer;
        });
        return view;
    }

    @Test
    public void eachChildGetsThePagerInsetsAndTheSmallestBoundsReturn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity, null);
        List<WindowInsets> first = new ArrayList<>(), second = new ArrayList<>();
        pager.addView(child(activity, first, insets(10, 24, 10, 0)));
        pager.addView(child(activity, second, insets(5, 0, 20, 8)));

        WindowInsets given = insets(12, 30, 15, 10);
        WindowInsets result = pager.dispatchApplyWindowInsets(given);

        assertEquals(Insets.of(12, 30, 15, 10), first.get(0).getSystemWindowInsets());
        // The second child also gets the pager's insets, not what the first child returned.
        assertEquals(Insets.of(12, 30, 15, 10), second.get(0).getSystemWindowInsets());
        // Taking the minimum of each side over the answers (10,24,10,0) and (5,0,20,8) gives left
        // 5, top 0, right 10 and bottom 0; the pager's own 12,30,15,10 does not appear.
        assertEquals(Insets.of(5, 0, 10, 0), result.getSystemWindowInsets());
    }

    @Test
    public void consumedInsetsReturnAtOnceWithoutReachingChildren() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity, null);
        List<WindowInsets> received = new ArrayList<>();
        pager.addView(child(activity, received, insets(1, 1, 1, 1)));

        WindowInsets result = pager.dispatchApplyWindowInsets(WindowInsets.CONSUMED);

        assertTrue(result.isConsumed());
        assertTrue(received.isEmpty());
    }
}
