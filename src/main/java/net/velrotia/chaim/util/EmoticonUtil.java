/*
 * Maps each emoticon token such as "[微笑]" to its position in emoticonData, building the map once
 * when the class loads.
 */
package net.velrotia.chaim.util;

import java.util.HashMap;
import java.util.Map;

public class EmoticonUtil {

    public static String[] emoticonData = new String[]{
            "[惊讶]","[撇嘴]","[色]","[发呆]","[得意]",
            "[流泪]","[害羞]","[闭嘴]","[睡]","[大哭]",
            "[尴尬]","[发怒]","[调皮]","[龇牙]","[微笑]",
            "[难过]","[酷]","[冷汗]","[抓狂]","[吐]",
            "[偷笑]","[可爱]","[白眼]","[傲慢]","[饿]",
            "[困]","[惊恐]","[流汗]","[憨笑]","[大兵]",
            "[奋斗]","[咒骂]","[疑问]","[嘘]","[晕]"
    };

    public static Map<String, Integer> emoticonDataMap;

    static {
        emoticonDataMap = new HashMap<String, Integer>();

        // A token's value is its array index, so reordering emoticonData changes the numbers
        // tokens map to.
        for(int i=0;i<emoticonData.length;i++){
            emoticonDataMap.put(emoticonData[i], i);
        }
    }
}
