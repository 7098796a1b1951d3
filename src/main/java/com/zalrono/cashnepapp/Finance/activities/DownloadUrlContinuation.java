package com.zalrono.cashnepapp.Finance.activities;

/**
 * Runs after an upload task. Kind 0 is the customer image and any other kind the bill image; both
 * branches behave the same.
 */
public final class DownloadUrlContinuation implements g2.a_2 {
    public final int kind;
    public final o4.i_2 storageRef;

    public DownloadUrlContinuation(o4.i_2 uploadTask, int ordinal) {
        this.kind = ordinal;
        this.storageRef = uploadTask;
    }

    @Override
    public final Object e(g2.g_2 task) throws Exception {
        int i = this.kind;
        if (i == 0) {
            o4.i_2 customerImageRef = this.storageRef;
            int i2 = EditCustomer.DEFAULT_VALUE;
            if (task.n()) {
                return customerImageRef.h();
            }
            // A failed upload rethrows its own exception instead of returning a result.
            throw task.j();
        } else {
            o4.i_2 billImageRef = this.storageRef;
            int i3 = EditMoneyReceived.DEFAULT_VALUE;
            if (task.n()) {
                return billImageRef.h();
            }
            throw task.j();
        }
    }
}
