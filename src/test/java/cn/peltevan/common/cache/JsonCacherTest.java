/*
 * Checks that JsonCacher stores a list under a string key and reads it back as objects of the
 * class it is given, and that a key never cached or one holding a non-list value reads back as
 * null. setUp must run first so that Common.context is set before any cache call.
 */
package cn.peltevan.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.base.IdNameModel;

@RunWith(RobolectricTestRunner.class)
public class JsonCacherTest {

    @Before
    public void setUp() {
        Common.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listIsReadBackAsItsType() {
        IdNameModel section = new IdNameModel();
        section.setId("7");
        section.setName("推荐");
        // Arrays.asList gives a fixed-size one-element list. The key is only a string, so any name
        // works as long as the read uses the same one.
        JsonCacher.cacheJson("HomePresenter", Arrays.asList(section));

        List<IdNameModel> cached = JsonCacher.getDataList("HomePresenter", IdNameModel.class);
        assertEquals(1, cached.size());
        assertEquals("推荐", cached.get(0).getName());
    }

    @Test
    public void nothingOrNoListReadsAsNull() {
        assertNull(JsonCacher.getDataList("never_cached", IdNameModel.class));
        // A plain string stored under a key is not a JSON list, so getDataList is expected to give
        // null here rather than throw.
        JsonCacher.cacheJson("not_a_list", "text");
        assertNull(JsonCacher.getDataList("not_a_list", IdNameModel.class));
    }
}
