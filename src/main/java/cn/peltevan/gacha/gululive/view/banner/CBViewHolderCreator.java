package cn.peltevan.gacha.gululive.view.banner;

/**
 * Makes a new page holder for each banner page.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
