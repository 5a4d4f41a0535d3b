package cn.peltevan.com.umeng.enums;

/**
 * What a search looks for; its name is sent as the "type" of Statistics.searchClick.
 */
public enum SearchTypeEnum {
    game, groupTopic, user
}
