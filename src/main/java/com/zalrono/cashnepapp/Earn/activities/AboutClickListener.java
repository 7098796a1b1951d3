/*
 * Opens the About screen from the settings activity, passing a "type" string extra chosen by the
 * listener's integer: 0 sends "about", 1 sends "terms", and any other value sends "policy".
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.content.Intent;
import android.view.View;

public final class AboutClickListener implements View.OnClickListener {
    // 0: about, 1: terms, otherwise: policy
    public final int type;
    public final Settings settings;

    /**
     * The type is not range-checked, so for example 2 or -1 both fall through to the policy
     * screen.
     */
    public AboutClickListener(Settings settings, int type) {
        this.type = type;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // Each branch builds the intent from the application context but starts it through the
        // Settings activity, which needs no new-task flag to launch another screen.
        switch (type) {
            case 0:
                Intent aboutIntent = new Intent(settings.getApplicationContext(), About.class);
                aboutIntent.putExtra("type", "about");
                settings.startActivity(aboutIntent);
                return;
            case 1:
                Settings settings2 = this.settings;
                Intent termsIntent = new Intent(settings2.getApplicationContext(), About.class);
                termsIntent.putExtra("type", "terms");
                settings2.startActivity(termsIntent);
                return;
            default:
                Settings settings3 = this.settings;
                Intent policyIntent = new Intent(settings3.getApplicationContext(), About.class);
                policyIntent.putExtra("type", "policy");
                settings3.startActivity(policyIntent);
                return;
        }
    }
}
