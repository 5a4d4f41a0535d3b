/*
 * Tells whether a game is listed among the template game ids of the cached overall config. A
 * missing config, a missing list or a null game each give false.
 */
package cn.peltevan.common.util;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.OverAllConfig;

import java.util.List;

public class GameConfig {
    public static boolean isTemplateGame(Game game){
        boolean result=false;
        OverAllConfig config= ConfigCacher.getConfig();
        if (config!=null) {
            List<Long> templateGames = config.getTemplateGames();
            if (templateGames != null && game!=null) {
                result=templateGames.contains(game.getId());
            }
        }


        return result;
    }

    /**
     * Same lookup by raw id; the long is boxed to a Long before contains compares it with the list
     * entries.
     */
    public static boolean isTemplateGame(long gameId){
        boolean result=false;
        OverAllConfig config= ConfigCacher.getConfig();
        if (config!=null) {
            List<Long> templateGames = config.getTemplateGames();
            if (templateGames != null) {
                result=templateGames.contains(gameId);
            }
        }


        return result;
    }
}
