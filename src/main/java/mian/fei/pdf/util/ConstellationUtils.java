package mian.fei.pdf.util;

import java.util.ArrayList;
import java.util.List;

import mian.fei.pdf.R;

public class ConstellationUtils {

    /**
     * The 12 sign images, from 白羊 to 双鱼. The order matches CharacterModel.getModels(), so a
     * position means the same sign in both lists. A new list is built on each call.
     */
    public static List<Integer> getConstellations1() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.constellation_01);
        list.add(R.mipmap.constellation_02);
        list.add(R.mipmap.constellation_03);
        list.add(R.mipmap.constellation_04);
        list.add(R.mipmap.constellation_05);
        list.add(R.mipmap.constellation_06);
        list.add(R.mipmap.constellation_07);
        list.add(R.mipmap.constellation_08);
        list.add(R.mipmap.constellation_09);
        list.add(R.mipmap.constellation_10);
        list.add(R.mipmap.constellation_11);
        list.add(R.mipmap.constellation_12);
        return list;
    }
}
