/*
 * A Serializable type with no fields; Gson ignores every JSON key given to it.
 */
package cn.peltevan.common.model;

import java.io.Serializable;

public class VideoEpisode implements Serializable {
}
