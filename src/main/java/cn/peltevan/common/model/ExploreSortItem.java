package cn.peltevan.common.model;

import java.io.Serializable;

public class ExploreSortItem implements Serializable {
}
