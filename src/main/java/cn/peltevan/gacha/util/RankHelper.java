/*
 * Maps user rank levels 0 to 18 to a display title, a badge drawable and a progress-bar
 * background. The constructor fills all three SparseArrays, and the getters only read them
 * afterwards. Each getter treats levels outside 0 to 18 in its own way, as noted on each one.
 */
package cn.peltevan.gacha.util;

import android.content.Context;
import android.util.SparseArray;

import cn.peltevan.gacha.R;

public class RankHelper {
  SparseArray<String> rankLevelSpankArray = new SparseArray<>();
  SparseArray<Integer> rankDrawableSpankArray;


  /**
   * The keys here must match the cases in getRankProgressBgDrawable; a new level needs an entry in
   * both per-level tables and a case in that switch.
   */
  public RankHelper(Context cxt) {
    rankLevelSpankArray.put(0, "小小酱油");
    rankLevelSpankArray.put(1, "初入萌新");
    rankLevelSpankArray.put(2, "成为咸鱼");
    rankLevelSpankArray.put(3, "咸鱼之王");
    rankLevelSpankArray.put(4, "老练司机");
    rankLevelSpankArray.put(5, "氪金玩家");
    rankLevelSpankArray.put(6, "非提酋长");
    rankLevelSpankArray.put(7, "脸帝欧皇");
    rankLevelSpankArray.put(8, "人气土豪");
    rankLevelSpankArray.put(9, "次元突破");
    rankLevelSpankArray.put(10, "从零开始");
    rankLevelSpankArray.put(11, "异界绅士");
    rankLevelSpankArray.put(12, "游击士员");
    rankLevelSpankArray.put(13, "远征出洋");
    rankLevelSpankArray.put(14, "命运之人");
    rankLevelSpankArray.put(15, "能力觉醒");
    rankLevelSpankArray.put(16, "极限突破");
    rankLevelSpankArray.put(17, "救世传说");
    rankLevelSpankArray.put(18, "后宫成群");

    rankDrawableSpankArray = new SparseArray<>();
    rankDrawableSpankArray.put(0, R.drawable.rank_0);
    rankDrawableSpankArray.put(1, R.drawable.rank_1);
    rankDrawableSpankArray.put(2, R.drawable.rank_2);
    rankDrawableSpankArray.put(3, R.drawable.rank_3);
    rankDrawableSpankArray.put(4, R.drawable.rank_4);
    rankDrawableSpankArray.put(5, R.drawable.rank_5);
    rankDrawableSpankArray.put(6, R.drawable.rank_6);
    rankDrawableSpankArray.put(7, R.drawable.rank_7);
    rankDrawableSpankArray.put(8, R.drawable.rank_8);
    rankDrawableSpankArray.put(9, R.drawable.rank_9);
    rankDrawableSpankArray.put(10, R.drawable.rank_10);
    rankDrawableSpankArray.put(11, R.drawable.rank_11);
    rankDrawableSpankArray.put(12, R.drawable.rank_12);
    rankDrawableSpankArray.put(13, R.drawable.rank_13);
    rankDrawableSpankArray.put(14, R.drawable.rank_14);
    rankDrawableSpankArray.put(15, R.drawable.rank_15);
    rankDrawableSpankArray.put(16, R.drawable.rank_16);
    rankDrawableSpankArray.put(17, R.drawable.rank_17);
    rankDrawableSpankArray.put(18, R.drawable.rank_18);

    rankBgColor = new SparseArray<>();
    rankBgColor.put(0, R.drawable.bg_rank1);//0 - 4级
    rankBgColor.put(1, R.drawable.bg_rank2);//5 - 9级
    rankBgColor.put(2, R.drawable.bg_rank3);//10 - 15级
    rankBgColor.put(3, R.drawable.bg_rank4);//16 - 18级
  }

  public String getRankName(int level) {
    // Returns null for a level with no entry, such as 19 or -1.
    return rankLevelSpankArray.get(level);
  }

  public int getRankDrawable(int level) {
    // Unknown levels fall back to the rank_0 badge.
    return rankDrawableSpankArray.get(level, R.drawable.rank_0);
  }


  private SparseArray<Integer> rankBgColor;

  public int getRankProgressBgDrawable(int level) {
    // Preset to the first band, so a level outside the switch, such as 19 or -1, gets the 0 to 4
    // background. Example: level 12 falls in the third group and gets rankBgColor.get(2).
    int bgDrawable = rankBgColor.get(0);
    switch (level) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
        bgDrawable = rankBgColor.get(0);
        break;
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
        bgDrawable = rankBgColor.get(1);
        break;
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        bgDrawable = rankBgColor.get(2);
        break;
      case 16:
      case 17:
      case 18:
        bgDrawable = rankBgColor.get(3);
        break;
    }
    return bgDrawable;
  }
}
