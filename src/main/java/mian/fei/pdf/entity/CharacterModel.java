/*
 * Plain holder for one sign's five display texts, with a factory that builds all twelve as new
 * objects on each call. Since getModels never reuses an object, a caller that changes a public
 * field changes only its own copy, and the next call returns the original texts again.
 */
package mian.fei.pdf.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One zodiac sign's texts for the character page. The fields are public and mutable.
 */
public class CharacterModel {
    /**
     * All five parameters are Strings, so the compiler will not catch swapped arguments. The
     * order is name, des, character, love, advantagesAndDisadvantages.
     */
    public CharacterModel(String name, String des, String character, String love, String advantagesAndDisadvantages) {
        this.name = name;
        this.des = des;
        this.character = character;
        this.love = love;
        this.advantagesAndDisadvantages = advantagesAndDisadvantages;
    }

    /**
     * Declared after the constructor but set only there. Nothing checks them for null, so a null
     * passed in stays null.
     */
    public String name, des, character, love, advantagesAndDisadvantages;

    /**
     * The 12 signs from 白羊 to 双鱼, in the order of ConstellationUtils.getConstellations1().
     * Builds a new list on each call.
     */
    public static List<CharacterModel> getModels() {
        // An ArrayList, so callers may add or remove entries, unlike the fixed-size Arrays.asList
        // list from ConstellationUtils.
        List<CharacterModel> list = new ArrayList<>();
        // Index 0 is 白羊座, so position 0 pairs this entry with constellation_01 in the image list.
        list.add(new CharacterModel("白羊座", "3月21日至4月19日出生，火象星座，黄道第一宫。",
                "热情冲动，行动力强，做事总想抢先一步。",
                "爱得直接坦率，喜欢主动追求，来得快去得也快。",
                "优点是勇敢积极、充满活力，缺点是急躁任性、缺乏耐心。"));
        list.add(new CharacterModel("金牛座", "4月20日至5月20日出生，土象星座。",
                "稳重踏实，看重安全感，做事很有耐心。",
                "慢热而专一，一旦认定就会长久守护。",
                "优点是可靠务实，缺点是固执、占有欲强。"));
        list.add(new CharacterModel("双子座", "5月21日至6月21日出生，风象星座。",
                "机智灵活，好奇心强，善于沟通。",
                "喜欢有趣的灵魂，恋爱中需要交流和新鲜感。",
                "优点是聪明幽默，缺点是善变、缺少定性。"));
        list.add(new CharacterModel("巨蟹座", "6月22日至7月22日出生，水象星座。",
                "温柔敏感，顾家念旧，富有同情心。",
                "重感情，愿意为爱人付出，渴望稳定的家。",
                "优点是体贴细心，缺点是情绪化、容易多虑。"));
        list.add(new CharacterModel("狮子座", "7月23日至8月22日出生，火象星座。",
                "自信大方，热情慷慨，天生有领导气质。",
                "爱得轰轰烈烈，喜欢被欣赏和崇拜。",
                "优点是乐观有担当，缺点是爱面子、有些自我。"));
        list.add(new CharacterModel("处女座", "8月23日至9月22日出生，土象星座。",
                "细心谨慎，追求完美，做事有条理。",
                "含蓄内敛，习惯用行动默默照顾对方。",
                "优点是认真负责，缺点是挑剔、容易焦虑。"));
        list.add(new CharacterModel("天秤座", "9月23日至10月23日出生，风象星座。",
                "优雅随和，看重公平，擅长协调关系。",
                "追求浪漫和谐的感情，讨厌争吵。",
                "优点是善解人意，缺点是犹豫不决。"));
        list.add(new CharacterModel("天蝎座", "10月24日至11月22日出生，水象星座。",
                "深沉神秘，意志坚定，洞察力强。",
                "爱恨分明，全心投入，也要求对方忠诚。",
                "优点是专注执着，缺点是多疑、记仇。"));
        list.add(new CharacterModel("射手座", "11月23日至12月21日出生，火象星座。",
                "乐观开朗，热爱自由，喜欢探索未知。",
                "需要足够的空间，喜欢能一起冒险的伴侣。",
                "优点是豁达真诚，缺点是粗心、不爱受约束。"));
        list.add(new CharacterModel("摩羯座", "12月22日至1月19日出生，土象星座。",
                "踏实勤奋，目标明确，责任心强。",
                "外表冷静，内心专一，非常看重承诺。",
                "优点是坚韧可靠，缺点是过于严肃、不善表达。"));
        list.add(new CharacterModel("水瓶座", "1月20日至2月18日出生，风象星座。",
                "独立理性，思想前卫，重视友情。",
                "喜欢先做朋友再做恋人，需要精神上的共鸣。",
                "优点是富有创意、待人博爱，缺点是难以捉摸、有些疏离。"));
        // Index 11, the last. Both lists hold indexes 0 to 11, so a position of 12 is out of range
        // in either.
        list.add(new CharacterModel("双鱼座", "2月19日至3月20日出生，水象星座，黄道最后一宫。",
                "温柔浪漫，想象力丰富，容易共情。",
                "爱得梦幻而投入，愿意为爱付出一切。",
                "优点是善良包容，缺点是优柔寡断、容易逃避现实。"));
        // Holds exactly 12 entries, one for each of the 12 images, which keeps positions aligned
        // with the image list.
        return list;
    }
}
