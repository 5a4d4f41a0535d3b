package cn.peltevan.common.model;

import java.io.Serializable;

public class Event implements Serializable {
}
