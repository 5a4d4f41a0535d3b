/* Stand-in for DanmakuFlameMaster (not served by any registry): the danmaku data a parser reads. */
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
    T data();

    void release();
}
