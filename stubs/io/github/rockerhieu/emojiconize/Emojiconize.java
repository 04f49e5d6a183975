// Stand-in for Emojiconize (not served on Maven): would swap in emoji-aware views; here the views stay as they are.
package io.github.rockerhieu.emojiconize;

import android.app.Activity;

public class Emojiconize {

    public static Emojiconize activity(Activity activity) {
        return new Emojiconize();
    }

    public void go() {
    }
}
