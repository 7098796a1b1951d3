package app.callbacks;

import t3.o_2;

public final class UserSubcollection {

    public static a4.b_2 userCollection(o_2 userInfo, a4.b_2 collection, String subcollectionName) {
        return collection.n(userInfo.B0()).c(subcollectionName);
    }
}
