/*
 * Level progress kept as three plain int fields that default to 0. Nothing here checks the fields
 * against one another.
 */
package cn.peltevan.common.model;

import java.io.Serializable;

public class Growth implements Serializable {

    int level;//等级
    int current;//当前经验值
    int remain;//到下一等级的值

    public int getLevel() {
        return level;
    }

    public int getCurrent() {
        return current;
    }

    public int getRemain() {
        return remain;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

}
