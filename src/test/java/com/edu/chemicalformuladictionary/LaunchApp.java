/*
 * Runs the app headless under Robolectric. It asks the package manager for the launcher activity,
 * builds that activity and starts it fully, then binds every row of its list by hand. For each row
 * it prints the four text fields, separated by bars.
 */
package com.edu.chemicalformuladictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, in Robolectric: the manifest's launcher activity, then
 * prints each row of the list it shows. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through resume and makes it visible, so the list and its
        // adapter exist by the time they are read.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_data);
        RecyclerView.Adapter<ListHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are created and bound directly rather than read from laid-out children, so rows
            // that would be off screen print as well.
            ListHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            System.out.println(row.txt_main.getText() + " | " + row.txt_shortname.getText() + " | "
                    + row.txt_automicnumber.getText() + " | " + row.txt_automic_mass.getText());
        }
    }
}
