package com.ixdarix.doctorend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-in backend on 127.0.0.1, points the app's api.base.url setting at
 * it, launches the app the way a phone does (the manifest's launcher activity, through MyApplications) and prints
 * what the screen shows. -Dtap=id1,id2,... taps views by their resource id name, one after the other.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestBackend.server();
        Phone phone = Phone.launch();
        System.out.println("\n== " + phone.describe());
        String taps = System.getProperty("tap", "");
        for (String name : taps.split(",")) {
            if (name.trim().isEmpty()) continue;
            int id = phone.top().getResources().getIdentifier(name.trim(), "id", phone.top().getPackageName());
            phone.tap(id);
            System.out.println("\n== after tapping " + name.trim() + ":\n" + phone.describe());
        }
    }
}
