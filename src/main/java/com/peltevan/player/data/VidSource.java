/*
 * A playback source whose chosen definition updates only the format and leaves the path as it was.
 */
package com.peltevan.player.data;

/**
 * VidSource设置数据源
 */
public class VidSource extends PlayerSource {
    public VidSource() {
        super();
    }

    @Override
    public void setDefinition(Definition definition) {
        super.setDefinition(definition);
        this.format = definition.getFormat();
    }
}
