// Stand-in for HeartLayout's AbstractPathAnimator: floats a heart up its parent, tuned by Config.
package tyrantgit.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

public abstract class AbstractPathAnimator {
    protected final Random random = new Random();
    protected final Config mConfig = new Config();

    /**
     * Only three of the library's Config fields exist in this stub.
     */
    public static class Config {
        /** Rise in px, its random extra, and the rise time in ms. */
        public int animLength = 400, animLengthRand = 200, animDuration = 3000;
    }

    public Config getmConfig() {
        return mConfig;
    }

    /** Animates child (already added to parent) and removes it at the end. */
    public abstract void start(View child, ViewGroup parent);
}
