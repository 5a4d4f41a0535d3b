package cn.peltevan.gacha.gquan;

import com.github.mzule.activityrouter.annotation.Module;

/**
 * Registers this class as the ActivityRouter module named "gquan".
 */
@Module("gquan")
public class GquanModule {
}
