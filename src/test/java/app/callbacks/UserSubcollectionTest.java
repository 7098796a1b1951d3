/*
 * Checks that a per-user subcollection under Users, read through FirestoreArray with a
 * KeysetHandle parser, gives back only the chosen user's documents as Withdrawals objects and
 * keeps them current. Two users each write one withdrawal. The query for the first user must then
 * see one row, and a second row after a new write, ordered by coin_amount.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.firebase.ui.firestore.FirestoreArray;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.Earn.models.Withdrawals;

import keyset.KeysetHandle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSubcollectionTest {

    @Before
    public void fresh() {
        // Both singletons are reset so that users and documents from other tests cannot show up in
        // the rows.
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
    }

    private static Withdrawals withdrawal(String name, int coins) {
        Withdrawals w = new Withdrawals();
        w.setFullName(name);
        w.setCoin_amount(coins);
        return w;
    }

    /** One user's subcollection, read live through the class parser as Withdrawals. */
    @Test
    public void listsOnlyTheSignedInUsersDocumentsAsModelObjects() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        CollectionReference users = FirebaseFirestore.getInstance().collection("Users");
        auth.signIn(auth.newUser("ann@example.com", "secret1", null));
        FirebaseUser ann = auth.currentUser;
        // The first user's FirebaseUser is kept so that later references still point at that
        // user's subcollection after the second user signs in.
        UserSubcollection.userCollection(ann, users, "Withdrawals").document().set(withdrawal("Ann", 500));
        auth.signIn(auth.newUser("bob@example.com", "secret2", null));
        UserSubcollection.userCollection(auth.currentUser, users, "Withdrawals").document().set(withdrawal("Bob", 900));

        Query annQuery = UserSubcollection.userCollection(ann, users, "Withdrawals").orderBy("coin_amount", Query.Direction.ASCENDING);
        FirestoreArray<Withdrawals> rows = new FirestoreArray<>(annQuery, MetadataChanges.EXCLUDE, new KeysetHandle(Withdrawals.class));
        // A change listener is attached so the array starts listening; idling the main looper then
        // delivers the snapshot.
        rows.addChangeEventListener(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.size());
        assertEquals("Ann", rows.get(0).getFullName());
        assertEquals(500, rows.get(0).getCoin_amount());
        // The test never sets a timestamp, so a non-null value shows that one is filled in on the
        // way into or out of the store.
        assertNotNull(rows.get(0).getTimestamp());

        UserSubcollection.userCollection(ann, users, "Withdrawals").document().set(withdrawal("Ann", 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.size());
        // Ascending order on coin_amount puts the new 100-coin entry ahead of the earlier 500-coin
        // one.
        assertEquals(100, rows.get(0).getCoin_amount());
    }
}
