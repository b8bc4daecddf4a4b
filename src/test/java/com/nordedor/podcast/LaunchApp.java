package com.nordedor.podcast;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nordedor.podcast.fragment.LounchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's host here (README's start): launches MainActivity under Robolectric and prints each
 * screen it shows until the launch chain ends.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws InterruptedException {
        show(Robolectric.buildActivity(MainActivity.class).setup().get(), Fragment.class);
    }

    /**
     * Runs the main looper, printing each new screen, until the chain ends (another screen, or
     * no_data) on one of the given class, or for 10 s; returns the last one.
     */
    public static String show(MainActivity activity, Class<?> screen) throws InterruptedException {
        String shown = null;
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
            String texts = fragment.getClass().getSimpleName() + ":" + texts(fragment.getView());
            if (!texts.equals(shown)) {
                System.out.println(shown = texts);
            }
            if (screen.isInstance(fragment) && !(fragment instanceof LounchFragment && !activity.findViewById(R.id.no_data).isShown())) {
                break;
            }
            Thread.sleep(10);
        }
        return shown;
    }

    private static String texts(View view) {
        String texts = view instanceof TextView && view.isShown() ? " [" + ((TextView) view).getText() + "]" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
