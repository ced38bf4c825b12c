package com.ixdarix.doctorend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ixdarix.doctorend.util.OnClickFlagUtil;
import com.ixdarix.doctorend.util.OnclickUtil;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app on Robolectric's phone, started the way a phone starts it: the manifest's launcher activity through
 * the application, against the stand-in backend. It follows the activities the app starts and finishes as the
 * system does (the screen below pauses and resumes, results go back to their caller, launch modes bring an
 * existing screen forward), and reads and touches the screen (the top activity, or the dialog over it).
 */
public final class Phone {

    /** An activity on the phone (or an intent that no activity of the app takes), with what started it. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Screen caller;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Screen caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    /**
     * Screens from bottom to top; the last one is the top.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Intents that no activity of the app took, oldest first; answer() takes the newest.
     */
    private final List<Screen> asked = new ArrayList<>();

    /** Launches the app (the stand-in backend must be up: TestBackend.server()). */
    public static Phone launch() {
        // a new process: the fast-click guards have no last click (the phone's clock restarts with each test)
        ReflectionHelpers.setStaticField(OnclickUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(OnClickFlagUtil.class, "lastClickTime", 0L);
        Phone phone = new Phone();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        phone.start(intent);
        // Lets the launcher activity start whatever it starts next before the phone is returned.
        phone.settle();
        return phone;
    }

    /** A fresh install with the privacy terms agreed, logged in as the seeded doctor: the Home tab. */
    public static Phone loggedIn() {
        return launch().tap(R.id.tv_agree).tap(R.id.bt_login)
                .type(R.id.et_phone, "13912345678").type(R.id.et_password, "doctor123").tap(R.id.bt_login);
    }

    /** Starts the activity of the intent as the system does, from the screen on top (the caller of a result). */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // Whatever is on top when the intent is sent gets any result of the new screen.
        Screen caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        int requestCode = requestCode(intent);
        if (intent.getComponent() == null) {
            // the gallery, the camera, sharing: the test answers it, or nobody does
            asked.add(new Screen(null, intent, requestCode, caller));
            return;
        }
        // Every screen is stopped and destroyed, but only the top one is paused first, and the new
        // screen gets no caller to send results to.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // the task goes away whole: nothing below is uncovered on the way
            if (caller != null) caller.controller.pause();
            for (Screen s : stack) s.controller.stop().destroy();
            stack.clear();
            caller = null;
        }
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("not in the manifest: " + intent.getComponent(), e);
        }
        // Searched from the top. singleTask and singleInstance match a screen anywhere in the
        // stack, while singleTop matches only the top one.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            boolean onTop = i == stack.size() - 1;
            if (s.controller.get().getComponentName().equals(intent.getComponent()) && (mode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || mode == ActivityInfo.LAUNCH_SINGLE_TOP && onTop)) {
                // the existing screen comes to the top and gets the intent
                if (onTop) s.controller.pause();
                while (stack.size() - 1 > i) close(stack.size() - 1);
                if (!onTop) s.controller.restart();
                s.controller.newIntent(intent).resume();
                return;
            }
        }
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The caller pauses, then the new screen is created and resumed, and only then is the
            // caller stopped, as on a device.
            if (caller != null) caller.controller.pause();
            stack.add(new Screen(Robolectric.buildActivity(c, intent).setup(), intent, requestCode, caller));
            if (caller != null) caller.controller.stop();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request code the intent was started with (-1: without a result, or not started by the app). */
    private static int requestCode(Intent intent) {
        // Robolectric's own record of startActivityForResult calls, read by field name.
        Map<Intent.FilterComparison, Object> started = ReflectionHelpers.getField(
                Shadow.extract(InstrumentationRegistry.getInstrumentation()), "intentRequestCodeMap");
        // FilterComparison matches on action, data, type, component and categories but not extras,
        // so two intents that differ only in extras share an entry.
        Object target = started.get(new Intent.FilterComparison(intent));
        return target == null ? -1 : ReflectionHelpers.<Integer>getField(target, "requestCode");
    }

    /** Takes away the screen at this place; the top one hands its result to its caller and uncovers the one below. */
    private void close(int i) {
        Screen s = stack.remove(i);
        // After the removal, i equals the size only if the removed screen was the top.
        boolean top = i == stack.size();
        if (top) s.controller.pause();
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top && below != null) below.controller.restart();
        // A result is sent only for a request code of 0 or more, and only to a caller still on the
        // stack.
        if (s.requestCode >= 0 && stack.contains(s.caller)) {
            Activity a = s.controller.get();
            shadowOf(s.caller.controller.get()).receiveResult(s.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        // The screen below gets the result before it resumes, then the closed screen is stopped
        // and destroyed, as on a device.
        if (top && below != null) below.controller.resume();
        s.controller.stop().destroy();
    }

    /** Answers the last intent that no activity of the app takes (the gallery, the camera) with RESULT_OK and this data. */
    public Phone answer(String action, Intent data) {
        if (asked.isEmpty()) throw new AssertionError("nothing asked on " + describe());
        Screen s = asked.remove(asked.size() - 1);
        if (!action.equals(s.intent.getAction())) throw new AssertionError("asked " + s.intent + ", not " + action);
        // The result goes to the screen that was on top when the intent was sent.
        shadowOf(s.caller.controller.get()).receiveResult(s.intent, Activity.RESULT_OK, data);
        return settle();
    }

    /** In the take-photo dialog, picks the album, and the gallery hands back a new picture. */
    public Phone pickPhoto() {
        tap(R.id.pic);
        // The time in the name makes each pick a new file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return answer(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Lets the app run: delayed posts, backend replies, started and finished activities, for a short while. */
    public Phone settle() {
        // Runs until 700 ms pass with no new activity started; each start opens the window again.
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            // Advances the main looper's clock by 300 ms per round, so delayed posts fire faster
            // than in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next);
                end = System.currentTimeMillis() + 700;
            }
            // Goes from the top down, so a removal leaves the indices still to check in place.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (i < stack.size() && stack.get(i).controller.get().isFinishing()) close(i);
            }
            try {
                // Gives backend replies on other threads time to arrive before the looper runs
                // again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** The activity on top, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The dialog over the screen, if one shows. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is showing and is owned by the top screen (or by none) counts; one
        // left over a screen below is ignored.
        return d != null && d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == top()) ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        // A shown dialog takes the touches in place of the screen under it.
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
        // A hidden view and everything under it are skipped.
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

    /** The views of this type under the root, in order (a view of the type is not searched further). */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        else if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** The colour of the view's background shape. */
    public static int backgroundColour(View v) {
        // Throws unless the background is a GradientDrawable.
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    /** Taps this view (a list row, a cell) and lets the app run. */
    public Phone click(View v) {
        v.performClick();
        return settle();
    }

    /** Fails unless the screen (and its dialog) shows each of these texts. */
    public Phone assertShows(String... texts) {
        List<String> shown = texts();
        for (String t : texts) Assert.assertTrue(t + " not in " + shown, shown.contains(t));
        return this;
    }

    /** Fails unless this screen is on top. */
    public Phone assertOn(Class<?> screen) {
        Assert.assertEquals(describe(), screen, top().getClass());
        return this;
    }

    /** Presses the back key: closes the dialog, or leaves the screen. */
    public Phone back() {
        // A shown dialog takes the back key before the activity does.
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
        // The latest toast of the test, even if an earlier step showed it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on the screen (and its dialog), in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        // The screen's texts come first, then the dialog's.
        collect(top().getWindow().getDecorView(), out);
        if (dialog() != null) collect(dialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            // An empty field is listed by its hint in brackets, so empty inputs still show.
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
