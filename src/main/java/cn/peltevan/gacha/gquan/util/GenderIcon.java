/*
 * Maps a Gender to a drawable id: male and female get their own icons, and any other value,
 * including null, gets the guess icon.
 */
package cn.peltevan.gacha.gquan.util;

import cn.peltevan.common.model.Enum.Gender;
import cn.peltevan.gacha.R;

public class GenderIcon {
    public static int getIcon(Gender gender) {
        return gender == Gender.male ? R.drawable.icon_male :
                gender == Gender.female ? R.drawable.icon_female :
                        R.drawable.icon_gender_guess;
    }
}
