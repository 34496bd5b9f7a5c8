package mian.fei.pdf.util;

import java.util.Arrays;
import java.util.List;

import mian.fei.pdf.R;

public class ConstellationUtils {

    /**
     * The 12 sign images, from 白羊 to 双鱼. The order matches CharacterModel.getModels(), so a
     * position means the same sign in both lists. A new list is built on each call.
     */
    public static List<Integer> getConstellations1() {
        return Arrays.asList(R.mipmap.constellation_01, R.mipmap.constellation_02, R.mipmap.constellation_03,
                R.mipmap.constellation_04, R.mipmap.constellation_05, R.mipmap.constellation_06,
                R.mipmap.constellation_07, R.mipmap.constellation_08, R.mipmap.constellation_09,
                R.mipmap.constellation_10, R.mipmap.constellation_11, R.mipmap.constellation_12);
    }
}
