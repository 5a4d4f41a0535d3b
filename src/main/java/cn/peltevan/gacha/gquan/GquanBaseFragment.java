package cn.peltevan.gacha.gquan;

/**
 * The forum's BaseFragment under the name the user pages use.
 */
public class GquanBaseFragment extends BaseFragment {
}
