/*
 * Holds a list of Game objects and a list of game id strings together as one Serializable value.
 * The constructor stores both lists as given.
 */
package cn.peltevan.gacha.gquan.module.publish;

import cn.peltevan.common.model.Game;

import java.io.Serializable;
import java.util.ArrayList;

public class PostGameBean implements Serializable {
    public ArrayList<Game> games;
    public ArrayList<String> gameIds;

    public PostGameBean(ArrayList<Game> games, ArrayList<String> gameIds) {
        this.games = games;
        this.gameIds = gameIds;
    }
}
