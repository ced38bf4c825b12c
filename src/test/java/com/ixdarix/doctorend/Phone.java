package com.ixdarix.doctorend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app on Robolectric's phone, started the way a phone starts it: the manifest's launcher activity through
 * the application, against the stand-in backend. It follows the activities the app starts and finishes, and
 * reads and touches the screen (the top activity, or the dialog over it).
 */
public final class Phone {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Launches the app (the stand-in backend must be up: TestBackend.server()). */
    public static Phone launch() {
        Phone phone = new Phone();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        phone.start(intent);
        phone.settle();
        return phone;
    }

    /** A fresh install with the privacy terms agreed, logged in as the seeded doctor: the Home tab. */
    public static Phone loggedIn() {
        return launch().tap(R.id.tv_agree).tap(R.id.bt_login)
                .type(R.id.et_phone, "13912345678").type(R.id.et_password, "doctor123").tap(R.id.bt_login);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(c, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run: delayed posts, backend replies, started and finished activities, for a short while. */
    public Phone settle() {
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next);
                end = System.currentTimeMillis() + 700;
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).resume();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** The activity on top, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog over the screen, if one shows. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Taps the view with this id on the dialog or the screen. */
    public Phone tap(int id) {
        View v = root().findViewById(id);
        if (v == null) throw new AssertionError("no view " + top().getResources().getResourceEntryName(id) + " on " + describe());
        v.performClick();
        return settle();
    }

    /** Taps the shown view whose text is exactly this. */
    public Phone tap(String text) {
        View v = find(root(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + describe());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Presses the back key: closes the dialog, or leaves the screen. */
    public Phone back() {
        if (dialog() != null) dialog().onBackPressed();
        else top().onBackPressed();
        return settle();
    }

    /** Types into the field with this id. */
    public Phone type(int id, String text) {
        ((EditText) root().findViewById(id)).setText(text);
        return settle();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on the screen (and its dialog), in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        if (dialog() != null) collect(dialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (t.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** What the screen shows: the activity, its visible fragments, the dialog, the texts. */
    public String describe() {
        if (top() == null) return "(the app has closed)";
        StringBuilder sb = new StringBuilder("activity: ").append(top().getClass().getSimpleName());
        if (top() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) sb.append("\nfragment: ").append(f.getClass().getSimpleName());
            }
        }
        if (dialog() != null) sb.append("\ndialog: shown");
        sb.append("\ntexts: ").append(String.join(" | ", texts()));
        return sb.toString();
    }
}
