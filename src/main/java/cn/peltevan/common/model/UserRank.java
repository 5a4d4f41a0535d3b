/*
 * Contract that User implements for ranked display: rank constants 1 to 4, verification-type
 * constants 5 to 8, and accessors for rank, position, type and avatar URL.
 */
package cn.peltevan.common.model;

public interface UserRank {

    int V_TYPE_NO_V = 8;
    int V_TYPE_NORMAL = 5;
    int V_TYPE_CELEBRITY = 6;
    int V_TYPE_COMPANY = 7;
    int RANK_FIRST = 1;
    int RANK_SECOND = 2;
    int RANK_THRID = 3;
    int RANK_NORMAL = 4;

    int getUserRank();

    int getUserPosition();

    void setUserPosition(int position);

    int getUserVType();

    String getAvatorUrl();
}
