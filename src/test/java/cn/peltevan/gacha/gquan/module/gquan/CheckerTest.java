package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.peltevan.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckerTest {

    /**
     * A comment on a topic is refused (with the length toast) under two bytes of text: empty and
     * one Latin letter are refused, one Chinese character (three bytes) passes.
     */
    @Test
    public void commentUnderTwoBytesIsRefused() {
        Common.context = RuntimeEnvironment.getApplication();
        assertFalse(Checker.checkContent(""));
        assertFalse(Checker.checkContent("a"));
        assertTrue(Checker.checkContent("好"));
        assertTrue(Checker.checkContent("ok"));
    }
}
