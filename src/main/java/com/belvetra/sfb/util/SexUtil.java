/*
 * Maps a sex code to one of two gender icon resources; only 1 selects a male icon, and every other
 * value, such as 0 or 2, selects female.
 */
package com.belvetra.sfb.util;

import com.belvetra.sfb.R;

import org.jetbrains.annotations.NotNull;

public final class SexUtil {
    @NotNull
    public static final SexUtil INSTANCE = new SexUtil();

    private SexUtil(){

    }

    public static int getSexLogo1(int sex){
        if (sex == 1){
            return R.mipmap.ic_gender_male;
        }
        return R.mipmap.ic_gender_female;
    }

    public static int getSexLogo2(int sex){
        if (sex == 1){
            return R.mipmap.ic_male;
        }
        return R.mipmap.ic_female;
    }
}
