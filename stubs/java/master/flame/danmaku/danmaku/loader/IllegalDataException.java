/* Stand-in for DanmakuFlameMaster (not served by any registry): danmaku data that can't be read. */
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(String message) {
        super(message);
    }
}
