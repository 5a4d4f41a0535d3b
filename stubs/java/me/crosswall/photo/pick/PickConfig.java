/* Stand-in for the crosswall photo picker (me.crosswall.photo.pick), which no registry serves: the
   pictures are picked through the system's own picker (ACTION_GET_CONTENT). */
package me.crosswall.photo.pick;

import android.app.Activity;
import android.content.Intent;

/** What to pick; startPick() opens the picker, which answers the activity's onActivityResult with
    PICK_REQUEST_CODE and the files' paths under EXTRA_STRING_ARRAYLIST. */
public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
    public static final int MODE_MULTIP_PICK = 2;
    public static final int PICK_REQUEST_CODE = 10607;
    public static final String EXTRA_STRING_ARRAYLIST = "extra_string_array_list";
    static final String EXTRA_MAX_SIZE = "extra_max_size";

    private final Activity activity;
    private final int mode;
    private final int maxPickSize;

    private PickConfig(Builder builder) {
        activity = builder.activity;
        mode = builder.mode;
        maxPickSize = Math.max(1, builder.maxPickSize - builder.existPicCount);
    }

    public void startPick() {
        Intent intent = new Intent(activity, PickPhotosActivity.class);
        intent.putExtra(EXTRA_MAX_SIZE, mode == MODE_SINGLE_PICK ? 1 : maxPickSize);
        activity.startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    public static class Builder {
        private final Activity activity;
        private int mode = MODE_SINGLE_PICK;
        private int maxPickSize = 9;
        private int existPicCount;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder pickMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder setExistPicCount(int existPicCount) {
            this.existPicCount = existPicCount;
            return this;
        }

        /** The picker is the system's: its grid, colours and file types are its own. */
        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder showGif(boolean showGif) {
            return this;
        }

        public Builder checkImage(boolean checkImage) {
            return this;
        }

        public Builder useCursorLoader(boolean useCursorLoader) {
            return this;
        }

        public Builder toolbarColor(int toolbarColor) {
            return this;
        }

        public PickConfig build() {
            return new PickConfig(this);
        }
    }
}
