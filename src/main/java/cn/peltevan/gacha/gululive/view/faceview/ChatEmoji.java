package cn.peltevan.gacha.gululive.view.faceview;

/**
 * One key of the emoji panel: the text it puts into a message, and its id (the drawable of the
 * delete key, or the emoji's code point).
 */
public class ChatEmoji {
    private final int id;
    private final String character;

    public ChatEmoji(int id, String character) {
        this.id = id;
        this.character = character;
    }

    public int getId() {
        return id;
    }

    public String getCharacter() {
        return character;
    }
}
