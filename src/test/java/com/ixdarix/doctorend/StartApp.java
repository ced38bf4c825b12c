package com.ixdarix.doctorend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-in backend on 127.0.0.1, points the app's api.base.url setting at
 * it, launches the app the way a phone does (the manifest's launcher activity, through MyApplications) and prints
 * what the screen shows. -Dtap=id1,id2=text,... taps views by their resource id name, or types the text into the view
 * with that id, one after the other; a step that is no id name taps the shown view with that text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The backend must be listening before the app starts, because the app is pointed at it on
        // launch.
        TestBackend.server();
        Phone phone = Phone.launch();
        System.out.println("\n== " + phone.describe());
        String taps = System.getProperty("tap", "");
        for (String step : taps.split(",")) {
            // With no tap property the split yields one empty step, which is skipped here.
            if (step.trim().isEmpty()) continue;
            // Only the first "=" splits the step, so typed text may itself contain "=".
            String name = step.split("=", 2)[0].trim();
            // getIdentifier returns 0 when no id has that name; the step is then taken as the text
            // of a shown view.
            int id = phone.top().getResources().getIdentifier(name, "id", phone.top().getPackageName());
            if (step.contains("=")) phone.type(id, step.split("=", 2)[1]);
            else if (id == 0) phone.tap(name);
            else phone.tap(id);
            System.out.println("\n== after " + (step.contains("=") ? "typing into " : "tapping ") + step.trim() + ":\n" + phone.describe());
        }
    }
}
