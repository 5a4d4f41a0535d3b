/*
 * Checks that PluDamuLoader.instance always returns one shared loader. load keeps the given
 * source, so getDataSource returns the very list passed in, and releasing the source clears its
 * data to null. Runs without Robolectric.
 */
package master.flame.danmaku.danmaku.loader.android;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.model.android.PluDanuSource;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class PluDamuLoaderTest {
    @Test
    public void loadedCommentsAreServedUntilReleased() {
        List<String> comments = Arrays.asList("first!", "2333");
        ILoader loader = PluDamuLoader.instance();
        loader.load(new PluDanuSource<>(comments));

        // The loader is shared, so state loaded here stays visible to any other code in the same
        // JVM that calls instance.
        assertSame(loader, PluDamuLoader.instance());
        assertSame(comments, loader.getDataSource().data());
        loader.getDataSource().release();
        assertNull(loader.getDataSource().data());
    }
}
