/*
 * Holds four string credential fields, each starting as an empty string and visible only within
 * this package.
 */
package com.peltevan.gulutool.gulugulu.video.entity;

public class VideoKeyModel {
    String accessKeyId="";
    String accessKeySecret="";
    String expiration="";
    String securityToken="";
}
