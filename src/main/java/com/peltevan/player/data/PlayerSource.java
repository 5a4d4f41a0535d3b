/*
 * A playback source that holds a path string, a format string, an optional list of definitions,
 * the chosen definition and a position. It implements Player.DataSource, so a Player reads the
 * path to play through getPath. The String constructor and setPath both write the same data field.
 * Subclasses change what choosing a definition does to the path and format.
 */
package com.peltevan.player.data;

import com.peltevan.player.player.Player;

import java.util.List;

/**
 * 通用播放源表示
 */

public class PlayerSource implements Player.DataSource {
    /**
     * data and format start as empty strings, so getPath and getFormat return "" rather than null
     * until they are set.
     */
    protected String data = "";
    protected String format = "";
    private List<Definition> definitionLis;
    private Definition definition;
    private long position;

    public PlayerSource() {

    }

    public PlayerSource(String data) {
        this.data = data;
    }

    public void setDefinitionLis(List<Definition> definitionLis) {
        this.definitionLis = definitionLis;
    }

    @Override
    public void setPath(String path) {
        data = path;
    }

    @Override
    public String getPath() {
        return data;
    }

    @Override
    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public List<Definition> getDefinitionLis() {
        return definitionLis;
    }

    @Override
    public void setDefinition(Definition def) {
        definition = def;
    }

    @Override
    public Definition getDefinition() {
        return definition;
    }

    public List<Definition> getDefinitionLis(String format) {
        return null;
    }

    public List<Definition> getDefinitionLis(String format, String preferDef) {
        return null;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "PlayerSource{" + "data='" + data + '\'' + ", format='" + format + '\'' + ", position=" + position + '}';
    }
}
