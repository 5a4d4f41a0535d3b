/*
 * Mode constants and a switch method shared by collection screens.
 */
package cn.peltevan.gacha.module.self.collect;

public interface IEditMode {
    int EDIT_MODE = 1;
    int NORMAL_MODE = 2;

    void changeMode(int mode);
}
