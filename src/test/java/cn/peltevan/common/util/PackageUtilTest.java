/*
 * Checks PackageUtil's version lookups against Robolectric's package manager. The app's own
 * version name and code are read back after being set on its package info. A package that is not
 * installed gives -1 for its code and false from isQQInstall.
 */
package cn.peltevan.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.peltevan.common.Common;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilTest {

    @Test
    public void versionNameAndCodeComeFromTheInstalledPackage() {
        Context context = RuntimeEnvironment.getApplication();
        Common.context = context;
        // The mutable package info of the app's own package is edited in place, so the lookups
        // below read these values.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "2.3.0";
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 230;

        assertEquals("2.3.0", PackageUtil.getVersionName());
        assertEquals(230, PackageUtil.getVersionCode());
    }

    @Test
    public void aPackageNotInstalledHasNoVersion() {
        Context context = RuntimeEnvironment.getApplication();
        Common.context = context;
        // -1 is the expected code when the package manager has no such package.
        assertEquals(-1, PackageUtil.getVersionCode("com.example.not.installed"));
        assertFalse(PackageUtil.isQQInstall(context, "com.tencent.mobileqq"));
    }
}
