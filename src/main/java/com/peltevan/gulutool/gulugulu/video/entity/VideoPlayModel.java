/*
 * Declares a public class with no fields or methods, so it has only the implicit default
 * constructor.
 */
package com.peltevan.gulutool.gulugulu.video.entity;

public class VideoPlayModel {
}
