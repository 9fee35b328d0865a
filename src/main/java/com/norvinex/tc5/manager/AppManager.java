package com.norvinex.tc5.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. BaseActivity adds itself when created and calls
 * pop() from finish().
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Pruning before each add keeps finished activities from piling up in the list.
     */
    public synchronized void put(Activity activity) {
        prune();
        activities.add(activity);
    }

    /**
     * Called from an activity's finish(), before it is marked finishing; so the finishing
     * activity, wherever it is in the stack, is dropped once that call has returned.
     */
    public void pop() {
        // Posted to the main looper, so the prune runs only after finish() has returned and marked
        // the activity finishing.
        handler.post(this::prune);
    }

    /**
     * The newest activity that is not finishing or destroyed, or null.
     */
    public synchronized Activity getTop() {
        // Walks back from the newest entry and skips finishing activities that the pending prune
        // has not removed yet.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    public synchronized boolean isHasActivity(Class<? extends Activity> cls) {
        for (Activity a : activities) {
            // Matches the exact class only; subclasses of cls do not count.
            if (a.getClass() == cls && !a.isFinishing() && !a.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open activity of that class.
     */
    public void killActivity(Class<? extends Activity> cls) {
        // Iterates a copy, so finish() runs without holding the lock.
        for (Activity a : snapshot()) {
            if (a.getClass() == cls && !a.isFinishing()) {
                a.finish();
            }
        }
    }

    /**
     * Leaves the app: finishes every open activity.
     */
    public void termilate() {
        for (Activity a : snapshot()) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        synchronized (this) {
            // Cleared after every finish() call, so the prunes those calls post find an empty
            // list.
            activities.clear();
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }

    private synchronized void prune() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (a.isFinishing() || a.isDestroyed()) {
                activities.remove(i);
            }
        }
    }
}
