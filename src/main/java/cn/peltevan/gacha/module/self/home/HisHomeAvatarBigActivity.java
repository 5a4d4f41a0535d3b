/*
 * Activity whose onCreate only calls the superclass, so it sets no content view and shows nothing
 * itself.
 */
package cn.peltevan.gacha.module.self.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class HisHomeAvatarBigActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
